/*
 * Gives code typed access to the views of fragment_patch_arrival, including the toolbar's nested
 * binding, without looking up ids. The Impl subclass resolves every slot and passes the results
 * here. inflate and bind reach that subclass through DataBindingUtil.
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
 * Binding for fragment_patch_arrival.xml; header text and one group of operations per configuration type
 */
public abstract class FragmentPatchArrivalBinding extends ViewDataBinding {
    @NonNull public final android.widget.FrameLayout contentLayout;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The included toolbar's binding. It is named toolbar rather than commonToolbar and sits in
     * slot 3, between the list and the header.
     */
    @NonNull public final com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbar;
    @NonNull public final android.widget.TextView tvHeader;

    /**
     * Parameters follow slot order 1 to 4 (content, list, toolbar, header) as cast in
     * FragmentPatchArrivalBindingImpl, so both lists must change together.
     */
    protected FragmentPatchArrivalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout contentLayout,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbar,
            android.widget.TextView tvHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvHeader = tvHeader;
    }

    @NonNull
    public static FragmentPatchArrivalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_patch_arrival, root, attachToRoot);
    }

    @NonNull
    public static FragmentPatchArrivalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller adds the root to its parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_patch_arrival, null, false);
    }

    public static FragmentPatchArrivalBinding bind(@NonNull View view) {
        return (FragmentPatchArrivalBinding) ViewDataBinding.bind(null, view, R.layout.fragment_patch_arrival);
    }
}
