/*
 * Holds a single Boolean LiveData of loading state, observed per fragment by the viewer dialog.
 */
package com.brivitro.framework.imageviewer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ImageViewerViewModel extends ViewModel {
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
}
