/*
 * Gives typed access to one item_main_config row: a check box, a logo image and a name text. The
 * row is inflated through the data-binding library, which builds the concrete subclass and hands
 * the three views to the protected constructor in parameter order.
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
 * Binding for item_main_config.xml: the logo, the name and the check box of one operation.
 */
public abstract class ItemMainConfigBinding extends ViewDataBinding {
    @NonNull public final androidx.appcompat.widget.AppCompatCheckBox chkStatus;
    @NonNull public final androidx.appcompat.widget.AppCompatImageView ivLogo;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView tvOperateName;

    protected ItemMainConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatCheckBox chkStatus,
            androidx.appcompat.widget.AppCompatImageView ivLogo,
            androidx.appcompat.widget.AppCompatTextView tvOperateName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chkStatus = chkStatus;
        this.ivLogo = ivLogo;
        this.tvOperateName = tvOperateName;
    }

    /**
     * With a parent and attachToRoot false, the root's layout attributes are read against that
     * parent, but the row is not added to it.
     */
    @NonNull
    public static ItemMainConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_main_config, root, attachToRoot);
    }

    /**
     * The view must be the root of item_main_config; no binding component is passed.
     */
    public static ItemMainConfigBinding bind(@NonNull View view) {
        return (ItemMainConfigBinding) ViewDataBinding.bind(null, view, R.layout.item_main_config);
    }
}
