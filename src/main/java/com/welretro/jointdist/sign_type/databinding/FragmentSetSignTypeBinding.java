/*
 * Holds typed references to the views of one inflated fragment_set_sign_type layout and offers
 * three ways to get them: inflating with or without a parent, or binding a view that already
 * exists. All three go through the data-binding library, which picks the concrete subclass from
 * the layout id and the root view's tag. That subclass's constructor sets each field once.
 */
package com.welretro.jointdist.sign_type.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.welretro.jointdist.sign_type.R;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_set_sign_type.xml; the custom sign types and the add button
 */
public abstract class FragmentSetSignTypeBinding extends ViewDataBinding {
    /**
     * This is the binding object of the included toolbar layout rather than a view.
     */
    @NonNull public final com.welretro.lib_base.databinding.LayoutCommonToolbarBinding inclToolbar;
    @NonNull public final android.widget.ImageView ivBottomAdd;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected FragmentSetSignTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.welretro.lib_base.databinding.LayoutCommonToolbarBinding inclToolbar,
            android.widget.ImageView ivBottomAdd,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inclToolbar = inclToolbar;
        this.ivBottomAdd = ivBottomAdd;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentSetSignTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_set_sign_type, root, attachToRoot);
    }

    @NonNull
    public static FragmentSetSignTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the root's layout_ attributes, and the caller must
        // add the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_set_sign_type, null, false);
    }

    public static FragmentSetSignTypeBinding bind(@NonNull View view) {
        return (FragmentSetSignTypeBinding) ViewDataBinding.bind(null, view, R.layout.fragment_set_sign_type);
    }
}
