/*
 * Gives typed access to the inflated activity_function_config layout, which exposes no views or
 * variables. The inflate overloads go through DataBindingUtil, which creates the matching Impl
 * class. bind wraps a view that has already been inflated.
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
 * Binding for activity_function_config.xml; the host of the function configuration graph
 */
public abstract class ActivityFunctionConfigBinding extends ViewDataBinding {

    protected ActivityFunctionConfigBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityFunctionConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_function_config, root, attachToRoot);
    }

    @NonNull
    public static ActivityFunctionConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_function_config, null, false);
    }

    public static ActivityFunctionConfigBinding bind(@NonNull View view) {
        // Passes a null binding component. The cast holds only when the view is the root of this
        // layout.
        return (ActivityFunctionConfigBinding) ViewDataBinding.bind(null, view, R.layout.activity_function_config);
    }
}
