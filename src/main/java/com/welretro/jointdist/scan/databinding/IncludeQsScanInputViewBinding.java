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
 * Binding for a row of lock items whose root is shown only for one scan type. The Impl shows root
 * visibility driven by viewModel.scanType.
 */
public abstract class IncludeQsScanInputViewBinding extends ViewDataBinding {

    @Nullable
    @Bindable
    public ScanViewModel viewModel;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final ScanItemLockView itemSignType;

    @NonNull
    public final ScanItemLockView itemSms;

    /**
     * The second and third views map to itemSignType and itemSms in that order. Swapping the
     * arguments would silently cross-wire the two fields.
     */
      // Views under the names of their ids, as the screens read them.
  public final ScanItemLockView scanItemSignType;
  public final ScanItemLockView scanItemSms;

public IncludeQsScanInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llRoot,
                                            ScanItemLockView disp_type, ScanItemLockView lock_sms) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.itemSignType = disp_type;
        this.itemSms = lock_sms;
    this.scanItemSignType = disp_type;
    this.scanItemSms = lock_sms;
  }

    /**
     * Setting the model is the only input that changes what this binding shows.
     */
    public abstract void setViewModel(@Nullable ScanViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener listener);
}
