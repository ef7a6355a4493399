/*
 * Abstract holder for the views of a phone input dialog, with no bindable variables. It keeps
 * final references to the two buttons, the phone field, two lines and two text views so callers
 * can reach them as fields.
 */
package com.welretro.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.welretro.common.widget.ClearableEditText;

public abstract class DialogInputPhoneBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView cancelButton;
    @NonNull
    public final AppCompatTextView confirmButton;
    @NonNull
    public final ClearableEditText phoneEdit;
    @NonNull
    public final View tmpLine;
    @NonNull
    public final AppCompatTextView billCodeView;
    @NonNull
    public final AppCompatTextView phoneErrorTipsView;
    @NonNull
    public final View horizontalLine;
    /**
     * Parameter names follow the layout ids while the fields use other names; for example
     * dialogCancelBt becomes cancelButton and viewHorizontal becomes horizontalLine.
     */
    public DialogInputPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView dialogCancelBt, AppCompatTextView dialogConfirmBt,
            ClearableEditText edPhone, View tmpLine, AppCompatTextView tvBillCode,
            AppCompatTextView tvBillCodeDesc, AppCompatTextView tvPhoneDesc,
            AppCompatTextView tvPhoneErrorTips, View viewHorizontal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = dialogCancelBt;
        this.confirmButton = dialogConfirmBt;
        this.phoneEdit = edPhone;
        this.tmpLine = tmpLine;
        this.billCodeView = tvBillCode;
        this.phoneErrorTipsView = tvPhoneErrorTips;
        this.horizontalLine = viewHorizontal;
    }
}
