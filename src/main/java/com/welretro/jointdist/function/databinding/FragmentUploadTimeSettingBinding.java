/*
 * Gives typed access to the fragment_upload_time_setting views: the included toolbar's binding,
 * the tips text, the interval row and the interval text. The static inflate and bind methods hand
 * the layout to the data-binding library, which builds the concrete subclass and passes the views
 * to the protected constructor.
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
 * Binding for fragment_upload_time_setting.xml; the current upload interval; a tap opens the choices
 */
public abstract class FragmentUploadTimeSettingBinding extends ViewDataBinding {
    @NonNull public final com.welretro.lib_base.databinding.LayoutCommonToolbarBinding commonToolbar;
    @NonNull public final android.widget.TextView tipsText;
    @NonNull public final com.welretro.lib_base.widget.SettingView uploadTime;
    /** The same row as uploadTime: the fragment sets its tap action under this name. */
    @NonNull public final com.welretro.lib_base.widget.SettingView uploadCl;
    @NonNull public final android.widget.TextView uploadTimeText;

    /**
     * The subclass passes slots 1 to 4 in this parameter order; there are four view parameters for
     * five fields, and no parameter for uploadCl.
     */
    protected FragmentUploadTimeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.welretro.lib_base.databinding.LayoutCommonToolbarBinding commonToolbar,
            android.widget.TextView tipsText,
            com.welretro.lib_base.widget.SettingView uploadTime,
            android.widget.TextView uploadTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonToolbar = commonToolbar;
        this.tipsText = tipsText;
        this.uploadTime = uploadTime;
        this.uploadCl = uploadTime;
        this.uploadTimeText = uploadTimeText;
    }

    @NonNull
    public static FragmentUploadTimeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_upload_time_setting, root, attachToRoot);
    }

    @NonNull
    public static FragmentUploadTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller places the root view.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_upload_time_setting, null, false);
    }

    public static FragmentUploadTimeSettingBinding bind(@NonNull View view) {
        // The view must be the root of fragment_upload_time_setting; no binding component is
        // passed.
        return (FragmentUploadTimeSettingBinding) ViewDataBinding.bind(null, view, R.layout.fragment_upload_time_setting);
    }
}
