/*
 * Abstract scan-activity binding base that declares no views or variables and only passes its
 * constructor arguments to ViewDataBinding.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * @Description 扫单页
 */
public abstract class ActivityScanBinding extends ViewDataBinding {
  public ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
