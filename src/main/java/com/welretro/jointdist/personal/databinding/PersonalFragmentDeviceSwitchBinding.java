package com.welretro.jointdist.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.welretro.jointdist.personal.R;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for personal_fragment_device_switch.xml; the phone and the PDA device model choices
 */
public abstract class PersonalFragmentDeviceSwitchBinding extends ViewDataBinding {
    @NonNull public final com.welretro.lib_base.databinding.LayoutCommonToolbarBinding commonToolbar;
    @NonNull public final android.widget.LinearLayout itemMachineModel;
    @NonNull public final android.widget.LinearLayout itemPhoneModel;
    @NonNull public final androidx.appcompat.widget.AppCompatCheckBox machineModelAcb;
    @NonNull public final androidx.appcompat.widget.AppCompatCheckBox phoneModelAcb;

    protected PersonalFragmentDeviceSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.welretro.lib_base.databinding.LayoutCommonToolbarBinding commonToolbar,
            android.widget.LinearLayout itemMachineModel,
            android.widget.LinearLayout itemPhoneModel,
            androidx.appcompat.widget.AppCompatCheckBox machineModelAcb,
            androidx.appcompat.widget.AppCompatCheckBox phoneModelAcb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonToolbar = commonToolbar;
        this.itemMachineModel = itemMachineModel;
        this.itemPhoneModel = itemPhoneModel;
        this.machineModelAcb = machineModelAcb;
        this.phoneModelAcb = phoneModelAcb;
    }

    @NonNull
    public static PersonalFragmentDeviceSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.personal_fragment_device_switch, root, attachToRoot);
    }

    @NonNull
    public static PersonalFragmentDeviceSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.personal_fragment_device_switch, null, false);
    }

    public static PersonalFragmentDeviceSwitchBinding bind(@NonNull View view) {
        return (PersonalFragmentDeviceSwitchBinding) ViewDataBinding.bind(null, view, R.layout.personal_fragment_device_switch);
    }
}
