/*
 * Exposes the toolbar's nested binding and the SettingView rows of fragment_function_config so
 * code can reach them without looking up ids. The Impl subclass resolves every view and hands them
 * to the constructor in one fixed order. The static inflate and bind methods produce that subclass
 * through DataBindingUtil.
 */
package com.welretro.jointdist.function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.welretro.jointdist.function.R;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_function_config.xml; the list of configuration sections
 */
public abstract class FragmentFunctionConfigBinding extends ViewDataBinding {
    /**
     * This is a nested binding rather than a view, and the toolbar's own views are reached through
     * it. The Impl subclass keeps its rebinds and lifecycle owner in step with this binding.
     */
    @NonNull public final com.welretro.lib_base.databinding.LayoutCommonToolbarBinding commonToolbar;
    @NonNull public final com.welretro.lib_base.widget.SettingView configMain;
    @NonNull public final com.welretro.lib_base.widget.SettingView patchArrival;
    @NonNull public final com.welretro.lib_base.widget.SettingView repeatDaoPai;
    @NonNull public final com.welretro.lib_base.widget.SettingView sendSomeoneElse;
    @NonNull public final com.welretro.lib_base.widget.SettingView singVerify;
    @NonNull public final com.welretro.lib_base.widget.SettingView uploadTimeSetting;

    /**
     * The parameter order must match the casts in FragmentFunctionConfigBindingImpl: slot 1 for
     * the toolbar, then slots 2 to 7 for the rows. Swapping two SettingView arguments would still
     * compile but would bind the wrong rows to the fields.
     */
    protected FragmentFunctionConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.welretro.lib_base.databinding.LayoutCommonToolbarBinding commonToolbar,
            com.welretro.lib_base.widget.SettingView configMain,
            com.welretro.lib_base.widget.SettingView patchArrival,
            com.welretro.lib_base.widget.SettingView repeatDaoPai,
            com.welretro.lib_base.widget.SettingView sendSomeoneElse,
            com.welretro.lib_base.widget.SettingView singVerify,
            com.welretro.lib_base.widget.SettingView uploadTimeSetting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonToolbar = commonToolbar;
        this.configMain = configMain;
        this.patchArrival = patchArrival;
        this.repeatDaoPai = repeatDaoPai;
        this.sendSomeoneElse = sendSomeoneElse;
        this.singVerify = singVerify;
        this.uploadTimeSetting = uploadTimeSetting;
    }

    @NonNull
    public static FragmentFunctionConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_function_config, root, attachToRoot);
    }

    @NonNull
    public static FragmentFunctionConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller attaches the returned root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_function_config, null, false);
    }

    public static FragmentFunctionConfigBinding bind(@NonNull View view) {
        return (FragmentFunctionConfigBinding) ViewDataBinding.bind(null, view, R.layout.fragment_function_config);
    }
}
