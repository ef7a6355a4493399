/*
 * Gives typed access to the fragment_send_someone_else views: the status check box and the binding
 * of the included toolbar. The static inflate and bind methods hand the layout to the data-binding
 * library, which builds the concrete subclass and calls the protected constructor with the views
 * in parameter order.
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
 * Binding for fragment_send_someone_else.xml; the on/off switch of proxy sending
 */
public abstract class FragmentSendSomeoneElseBinding extends ViewDataBinding {
    @NonNull public final androidx.appcompat.widget.AppCompatCheckBox statusCheckBox;
    /**
     * A binding, not a view: the toolbar's own views are reached through its fields.
     */
    @NonNull public final com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbar;

    protected FragmentSendSomeoneElseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatCheckBox statusCheckBox,
            com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusCheckBox = statusCheckBox;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentSendSomeoneElseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_send_someone_else, root, attachToRoot);
    }

    @NonNull
    public static FragmentSendSomeoneElseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout attributes are not
        // resolved against a container and the caller adds the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_send_someone_else, null, false);
    }

    public static FragmentSendSomeoneElseBinding bind(@NonNull View view) {
        // The view must be the root of this layout; no binding component is passed.
        return (FragmentSendSomeoneElseBinding) ViewDataBinding.bind(null, view, R.layout.fragment_send_someone_else);
    }
}
