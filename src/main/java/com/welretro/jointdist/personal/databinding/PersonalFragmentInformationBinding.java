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
 * Binding for personal_fragment_information.xml; name and phone rows, change-password and logout buttons
 */
public abstract class PersonalFragmentInformationBinding extends ViewDataBinding {
    @NonNull public final android.widget.Button btnLogout;
    @NonNull public final android.widget.Button btnModifyPassword;
    @NonNull public final com.welretro.lib_base.databinding.LayoutCommonToolbarBinding commonToolbar;
    @NonNull public final com.welretro.lib_base.widget.SettingView infoItemName;
    @NonNull public final com.welretro.lib_base.widget.SettingView infoItemPhone;
    @Nullable protected android.view.View.OnClickListener mClickListener;
    @Nullable protected com.welretro.jointdist.personal.viewmodel.PersonalViewModel mViewModel;

    protected PersonalFragmentInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btnLogout,
            android.widget.Button btnModifyPassword,
            com.welretro.lib_base.databinding.LayoutCommonToolbarBinding commonToolbar,
            com.welretro.lib_base.widget.SettingView infoItemName,
            com.welretro.lib_base.widget.SettingView infoItemPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogout = btnLogout;
        this.btnModifyPassword = btnModifyPassword;
        this.commonToolbar = commonToolbar;
        this.infoItemName = infoItemName;
        this.infoItemPhone = infoItemPhone;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setViewModel(@Nullable com.welretro.jointdist.personal.viewmodel.PersonalViewModel viewModel);

    @Nullable
    public com.welretro.jointdist.personal.viewmodel.PersonalViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PersonalFragmentInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.personal_fragment_information, root, attachToRoot);
    }

    @NonNull
    public static PersonalFragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.personal_fragment_information, null, false);
    }

    public static PersonalFragmentInformationBinding bind(@NonNull View view) {
        return (PersonalFragmentInformationBinding) ViewDataBinding.bind(null, view, R.layout.personal_fragment_information);
    }
}
