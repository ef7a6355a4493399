/*
 * Exposes the two views of the SMS template chip layout, its ConstraintLayout container and the
 * TextView with the template name, so code can reach them without looking up ids. The Impl
 * subclass finds both views and passes them to the constructor, which stores them in final fields
 * that never change afterwards.
 */
package com.welretro.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_sms_module_name (no variables): the template chip and its name.
 */
public abstract class ItemSmsModuleNameBinding extends ViewDataBinding {
    @NonNull public final ConstraintLayout smsModuleCl;
    @NonNull public final TextView tvModuleName;

    protected ItemSmsModuleNameBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout smsModuleCl, TextView tvModuleName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smsModuleCl = smsModuleCl;
        this.tvModuleName = tvModuleName;
    }
}
