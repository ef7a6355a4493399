/*
 * Holds seven views of a scan item layout and has no bindable variables, so it only keeps view
 * references. The constructor takes the views in alphabetical order of their names, which differs
 * from the field order, and IncludeScanItemBindingImpl passes its resolved slots in that order.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeScanItemBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View cameraBg;
    @NonNull
    public final android.widget.LinearLayout llChkPhone;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox chkPhone;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFullScreen;
    @NonNull
    public final android.view.View editOrderBg;
    @NonNull
    public final android.view.View flashBg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRescan;

    /**
     * The arguments bind by position. cameraBg, editOrderBg and flashBg are all plain View, so a
     * swap among them compiles and wires the wrong fields without any error.
     */
    public IncludeScanItemBinding(Object bindingComponent, View root, int localFieldCount, View cameraBg,
                                  AppCompatCheckBox chkPhone, View editOrderBg, View flashBg, LinearLayout llChkPhone,
                                  AppCompatTextView tvFullScreen, AppCompatTextView tvRescan) {
        super(bindingComponent, root, localFieldCount);

        this.cameraBg = cameraBg;
        this.llChkPhone = llChkPhone;
        this.chkPhone = chkPhone;
        this.tvFullScreen = tvFullScreen;
        this.editOrderBg = editOrderBg;
        this.flashBg = flashBg;
        this.tvRescan = tvRescan;
    }
}
