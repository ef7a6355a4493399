/*
 * Gives code typed access to the views of fragment_main_config, including the toolbar's nested
 * binding, without looking up ids. The Impl subclass resolves each slot and passes the results to
 * the constructor. inflate and bind reach that subclass through DataBindingUtil.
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
 * Binding for fragment_main_config.xml; header tips and the list of operations to tick
 */
public abstract class FragmentMainConfigBinding extends ViewDataBinding {
    /**
     * A nested binding for the included toolbar; the toolbar's own views are reached through it.
     */
    @NonNull public final com.welretro.lib_base.databinding.LayoutCommonToolbarBinding commonToolbar;
    @NonNull public final android.widget.FrameLayout contentLayout;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull public final android.widget.TextView tipsText;

    /**
     * Arguments arrive in slot order 1 to 4 from FragmentMainConfigBindingImpl, so any reordering
     * of these parameters must be mirrored in its casts.
     */
    protected FragmentMainConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.welretro.lib_base.databinding.LayoutCommonToolbarBinding commonToolbar,
            android.widget.FrameLayout contentLayout,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.TextView tipsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonToolbar = commonToolbar;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.tipsText = tipsText;
    }

    @NonNull
    public static FragmentMainConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_main_config, root, attachToRoot);
    }

    @NonNull
    public static FragmentMainConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller attaches the root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_main_config, null, false);
    }

    public static FragmentMainConfigBinding bind(@NonNull View view) {
        return (FragmentMainConfigBinding) ViewDataBinding.bind(null, view, R.layout.fragment_main_config);
    }
}
