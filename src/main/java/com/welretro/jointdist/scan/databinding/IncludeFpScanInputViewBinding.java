/*
 * Declares the view holder for the largest scan input block: five lock item views and an expand
 * row with a text and an arrow icon, all under a root linear layout, plus the bindable scan view
 * model. The subclass fills every field from its mapped views and uses the view model only to show
 * or hide the root. Each view is held by two fields, a descriptive name and its id name, both
 * assigned from the same constructor argument, so either name gives the same object.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welretro.jointdist.scan.viewmodel.ScanViewModel;
import com.welretro.jointdist.scan.widget.ScanItemLockView;

public abstract class IncludeFpScanInputViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ScanItemLockView carSignView;

  @NonNull
  public final ScanItemLockView dispView;

  @NonNull
  public final ScanItemLockView dispOtherView;

  @NonNull
  public final ScanItemLockView nextSiteView;

  @NonNull
  public final ScanItemLockView sendBrandView;

  /**
   * Public and non-final; setViewModel in the subclass writes it before requesting a rebind.
   */
  @Bindable
  public ScanViewModel mViewModel;

  @NonNull
  public final AppCompatTextView expandText;

  /**
   * Each view is stored once here; none of these fields is reassigned later.
   */
    // Views under the names of their ids, as the screens read them.
  public final LinearLayout flExpand;
  public final AppCompatImageView ivArrow;
  public final ScanItemLockView scanItemCarSign;
  public final ScanItemLockView scanItemDisp;
  public final ScanItemLockView scanItemDispOther;
  public final ScanItemLockView scanItemNextSite;
  public final ScanItemLockView scanItemSendBrand;
  public final AppCompatTextView tvExpand;

/**
 * Parameters arrive in this fixed order from the subclass, which casts each mapped slot to the
 * matching type; a mismatch in order would store the wrong view under a name.
 */
public IncludeFpScanInputViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout expandLayout, AppCompatImageView arrowIcon,
      LinearLayout rootLayout, ScanItemLockView carSignView, ScanItemLockView dispView,
      ScanItemLockView dispOtherView, ScanItemLockView nextSiteView, ScanItemLockView sendBrandView,
      AppCompatTextView expandText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandLayout = expandLayout;
    this.arrowIcon = arrowIcon;
    this.rootLayout = rootLayout;
    this.carSignView = carSignView;
    this.dispView = dispView;
    this.dispOtherView = dispOtherView;
    this.nextSiteView = nextSiteView;
    this.sendBrandView = sendBrandView;
    this.expandText = expandText;
    this.flExpand = expandLayout;
    this.ivArrow = arrowIcon;
    this.scanItemCarSign = carSignView;
    this.scanItemDisp = dispView;
    this.scanItemDispOther = dispOtherView;
    this.scanItemNextSite = nextSiteView;
    this.scanItemSendBrand = sendBrandView;
    this.tvExpand = expandText;
  }

  public abstract void setViewModel(@Nullable ScanViewModel viewModel);
}
