/*
 * Holds six views of a scan item layout and has no bindable variables. chkPhone is an
 * AppCompatImageButton here, and there is no tvFullScreen field. The parameters come in
 * alphabetical order of the view names rather than field order, and IncludeScanPjItemBindingImpl
 * passes its slots to match.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeScanPjItemBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View cameraBg;
    @NonNull
    public final android.widget.LinearLayout llChkPhone;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton chkPhone;
    @NonNull
    public final android.view.View editOrderBg;
    @NonNull
    public final android.view.View flashBg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRescan;

    /**
     * cameraBg, editOrderBg and flashBg share the type View, so the compiler cannot catch a swap
     * in their order.
     */
    public IncludeScanPjItemBinding(Object bindingComponent, View root, int localFieldCount, View cameraBg,
                                    AppCompatImageButton chkPhone, View editOrderBg, View flashBg,
                                    LinearLayout llChkPhone, AppCompatTextView tvRescan) {
        super(bindingComponent, root, localFieldCount);

        this.cameraBg = cameraBg;
        this.llChkPhone = llChkPhone;
        this.chkPhone = chkPhone;
        this.editOrderBg = editOrderBg;
        this.flashBg = flashBg;
        this.tvRescan = tvRescan;
    }
}
