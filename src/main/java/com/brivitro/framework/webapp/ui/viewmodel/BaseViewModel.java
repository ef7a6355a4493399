package com.brivitro.framework.webapp.ui.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * View model of the H5 container screens; they keep their state on the screen itself.
 */
public class BaseViewModel extends ViewModel {
}
