/*
 * Declares the view holder for a scan input block: three lock item views in a root linear layout,
 * plus a bindable scan view model that the subclass uses to show or hide the block. Each item view
 * is kept under two field names that refer to the same object, so carSignView and scanItemCarSign,
 * for example, are interchangeable.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welretro.jointdist.scan.viewmodel.ScanViewModel;
import com.welretro.jointdist.scan.widget.ScanItemLockView;

public abstract class IncludeDpScanInputViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Written by setViewModel in the subclass and read when bindings run; null is allowed.
   */
  @Bindable
  public ScanViewModel mViewModel;

  @NonNull
  public final ScanItemLockView carSignView;

  @NonNull
  public final ScanItemLockView dispView;

  @NonNull
  public final ScanItemLockView dispOtherView;

    // Views under the names of their ids, as the screens read them.
  public final ScanItemLockView scanItemCarSign;
  public final ScanItemLockView scanItemDisp;
  public final ScanItemLockView scanItemDispOther;

public IncludeDpScanInputViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, ScanItemLockView carSignView,
      ScanItemLockView dispView, ScanItemLockView dispOtherView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.carSignView = carSignView;
    this.dispView = dispView;
    this.dispOtherView = dispOtherView;
    this.scanItemCarSign = carSignView;
    this.scanItemDisp = dispView;
    this.scanItemDispOther = dispOtherView;
  }

  public abstract void setViewModel(@Nullable ScanViewModel viewModel);
}
