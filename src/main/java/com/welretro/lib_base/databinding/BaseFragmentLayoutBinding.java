/*
 * Holds the single FrameLayout of base_fragment_layout and creates the binding either by inflating
 * or by binding an existing view. All three helpers pass DataBindingUtil.getDefaultComponent(), so
 * any component the app set as its default is handed to the new binding. The lookup then goes
 * through the library's mapper, where lib_base's DataBinderMapperImpl checks the root tag.
 */
package com.welretro.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welretro.lib_base.R;

/**
 * Binding for base_fragment_layout: the container every BaseFragment puts its own layout into.
 */
public abstract class BaseFragmentLayoutBinding extends ViewDataBinding {
    /**
     * This is the root view itself, taken from slot 0 of the concrete binding.
     */
    @NonNull
    public final FrameLayout frameLayout;

    protected BaseFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }

    @NonNull
    public static BaseFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BaseFragmentLayoutBinding>inflateInternal(inflater, R.layout.base_fragment_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<BaseFragmentLayoutBinding>inflateInternal(inflater, R.layout.base_fragment_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BaseFragmentLayoutBinding bind(@NonNull View view) {
        return (BaseFragmentLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.base_fragment_layout);
    }
}
