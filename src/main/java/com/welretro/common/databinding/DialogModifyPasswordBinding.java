/*
 * Abstract base of the password dialog binding: it stores the views, exposes several of them under
 * a second name, and finds the cancel and confirm buttons inside the bottom bar.
 */
package com.welretro.common.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welretro.common.R;

/**
 * Binding for dialog_modify_password (PasswordChangeDialog): verification code and new password
 * inputs, "send code" button, tips, and a bottom bar with tv_cancel / tv_confirm. Views the
 * callers name twice stand under both names.
 */
public abstract class DialogModifyPasswordBinding extends ViewDataBinding {
    @NonNull public final View deliverLine;
    @NonNull public final TextView passwordTipView;
    @NonNull public final TextView phoneNumView;
    @NonNull public final TextView employeeNumFieldTv;
    @NonNull public final TextView enterPasswordTipsTv;
    @NonNull public final LinearLayout layoutBottom;
    @NonNull public final EditText employeeNumView;
    @NonNull public final EditText vertifyCodeEt;
    @NonNull public final EditText newPasswordEt;
    @NonNull public final EditText passwordEt;
    @NonNull public final TextView phoneNumFieldTv;
    @NonNull public final TextView tvSendCode;
    @NonNull public final View tmpLine;
    @NonNull public final TextView vertifyCodeSendTv;
    @NonNull public final TextView tvCancel;
    @NonNull public final TextView tvConfirm;

    /**
     * Bindable texts kept for the subclass; employeeNumText and phoneNumText have abstract setters
     * below, while passwordTipText has no setter or getter here.
     */
    @Bindable
    protected String employeeNumText;
    @Bindable
    protected String passwordTipText;
    @Bindable
    protected String phoneNumText;

    /**
     * The parameter list has no slots for the alias fields; the constructor derives them from the
     * views it is given.
     */
    protected DialogModifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View deliverLine, TextView passwordTipView, TextView phoneNumView, TextView employeeNumFieldTv,
            TextView enterPasswordTipsTv, LinearLayout layoutBottom, EditText employeeNumView,
            EditText passwordEt, TextView phoneNumFieldTv, TextView sendVertifyAbt, View tmpLine,
            TextView vertifyCodeSendTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deliverLine = deliverLine;
        this.passwordTipView = passwordTipView;
        this.phoneNumView = phoneNumView;
        this.employeeNumFieldTv = employeeNumFieldTv;
        this.enterPasswordTipsTv = enterPasswordTipsTv;
        this.layoutBottom = layoutBottom;
        this.employeeNumView = employeeNumView;
        this.vertifyCodeEt = employeeNumView;
        this.passwordEt = passwordEt;
        // newPasswordEt and passwordEt are one EditText, so its text can be read through either
        // name.
        this.newPasswordEt = passwordEt;
        this.phoneNumFieldTv = phoneNumFieldTv;
        // tvSendCode holds the view passed in as sendVertifyAbt.
        this.tvSendCode = sendVertifyAbt;
        this.tmpLine = tmpLine;
        this.vertifyCodeSendTv = vertifyCodeSendTv;
        // Both buttons come from layoutBottom by id when the binding is built, so the bottom bar
        // must contain tv_cancel and tv_confirm.
        this.tvCancel = layoutBottom.findViewById(R.id.tv_cancel);
        this.tvConfirm = layoutBottom.findViewById(R.id.tv_confirm);
    }

    public abstract void setPhoneNumText(@Nullable String phoneNumText);

    public abstract void setEmployeeNumText(@Nullable String employeeNumText);
}
