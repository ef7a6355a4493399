/*
 * Declares the fields and abstract setters for a scan input row: a root LinearLayout and three
 * ScanItemLockView children, each stored under two names. The view model is bindable.
 * IncludeScanInputViewBindingImpl supplies the setters and ties the model's scanType to the row's
 * visibility.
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

/**
 * Abstract; IncludeScanInputViewBindingImpl resolves the views and passes them in constructor
 * order.
 */
public abstract class IncludeScanInputViewBinding extends ViewDataBinding {

    @Nullable
    @Bindable
    public ScanViewModel viewModel;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final ScanItemLockView lockDisp;

    @NonNull
    public final ScanItemLockView lockSms;

    @NonNull
    public final ScanItemLockView lockDispOther;

    /**
     * The parameter order is disp, disp_other, sms, while the fields are declared as disp, sms,
     * disp_other. Callers must follow the parameter order.
     */
      // Views under the names of their ids, as the screens read them.
  public final ScanItemLockView scanItemLockDisp;
  /**
   * scanItemLockDisp, scanItemLockDispOther and scanItemLockSms are the same objects as lockDisp,
   * lockDispOther and lockSms.
   */
  public final ScanItemLockView scanItemLockDispOther;
  public final ScanItemLockView scanItemLockSms;

/**
 * Each lock view goes into two final fields, so both names always point to one object. The Impl
 * passes slots 1, 3 and 2 to match this parameter list.
 */
public IncludeScanInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llRoot,
                                          ScanItemLockView lock_disp, ScanItemLockView lock_disp_other, ScanItemLockView lock_sms) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.lockDisp = lock_disp;
        this.lockSms = lock_sms;
        this.lockDispOther = lock_disp_other;
    this.scanItemLockDisp = lock_disp;
    this.scanItemLockDispOther = lock_disp_other;
    this.scanItemLockSms = lock_sms;
  }

    /**
     * Takes null; in the Impl a null model reads as scanType 0, which hides the row.
     */
    public abstract void setViewModel(@Nullable ScanViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener listener);
}
