/*
 * Declares the view holder for a scan input row: one lock item view inside a root linear layout,
 * plus a bindable scan view model that the subclass reads to show or hide the row. The item view
 * is stored under two names that refer to the same object.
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

public abstract class IncludeDjScanInputViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  public ScanViewModel mViewModel;

  @NonNull
  public final ScanItemLockView carSignView;

    // Views under the names of their ids, as the screens read them.
  public final ScanItemLockView scanItemCarSign;

public IncludeDjScanInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ScanItemLockView carSignView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.carSignView = carSignView;
    this.scanItemCarSign = carSignView;
  }

  public abstract void setViewModel(@Nullable ScanViewModel viewModel);
}
