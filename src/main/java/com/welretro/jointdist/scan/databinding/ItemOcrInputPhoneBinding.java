/*
 * Holds a ClearableEditText and two AppCompatTextViews for one item layout, with no bindable
 * variables. The constructor stores each argument in exactly one field.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.welretro.common.widget.ClearableEditText;

public abstract class ItemOcrInputPhoneBinding extends ViewDataBinding {

    @NonNull
    public final com.welretro.common.widget.ClearableEditText edPhone;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBillCode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFinish;

    /**
     * edPhone comes first even though its id is in slot 2, so ItemOcrInputPhoneBindingImpl passes
     * slots 2, 1 and 3.
     */
    public ItemOcrInputPhoneBinding(Object bindingComponent, View root, int localFieldCount, ClearableEditText edPhone,
                                    AppCompatTextView tvBillCode, AppCompatTextView tvFinish) {
        super(bindingComponent, root, localFieldCount);

        this.edPhone = edPhone;
        this.tvBillCode = tvBillCode;
        this.tvFinish = tvFinish;
    }
}
