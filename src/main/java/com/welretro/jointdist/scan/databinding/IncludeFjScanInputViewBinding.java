/*
 * Declares the view holder for a scan input block with two lock item views, a car sign item and a
 * next site item, inside a root linear layout. It also holds the bindable scan view model that
 * decides whether the block shows. Both items are also kept under their id names, which refer to
 * the same objects.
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

public abstract class IncludeFjScanInputViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Set only through setViewModel; null is allowed.
   */
  @Bindable
  public ScanViewModel mViewModel;

  @NonNull
  public final ScanItemLockView carSignView;

  @NonNull
  public final ScanItemLockView nextSiteView;

    // Views under the names of their ids, as the screens read them.
  public final ScanItemLockView scanItemCarSign;
  public final ScanItemLockView scanItemNextSite;

public IncludeFjScanInputViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, ScanItemLockView carSignView,
      ScanItemLockView nextSiteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.carSignView = carSignView;
    this.nextSiteView = nextSiteView;
    this.scanItemCarSign = carSignView;
    this.scanItemNextSite = nextSiteView;
  }

  public abstract void setViewModel(@Nullable ScanViewModel viewModel);
}
