/*
 * Declares the toolbar binding's view fields and the ways to obtain one. Each of the four views a
 * subclass constructor hands in is copied into every alias field, so all aliases read the very
 * same view object. tv_sub_right is not handed in but found on the root. inflate and bind both use
 * the default binding component, and inflate without a parent leaves the view unattached.
 */
package com.welretro.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welretro.lib_base.R;

/**
 * Binding for layout_common_toolbar: back button, title and a right-hand action. The screens name
 * these three views in several ways, so each view stands under every name they use.
 */
public abstract class LayoutCommonToolbarBinding extends ViewDataBinding {
    /**
     * Seven names for one back button, so a click listener set through one name replaces a
     * listener set through another.
     */
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView back;
    @NonNull public final ImageView backView;
    @NonNull public final ImageView backImage;
    @NonNull public final ImageView backButton;
    @NonNull public final ImageView backBtn;
    @NonNull public final ImageView backIv;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView title;
    @NonNull public final TextView titleText;
    @NonNull public final TextView titleView;
    @NonNull public final TextView titleTv;
    @NonNull public final TextView toolbarTitle;
    @NonNull public final TextView tvRight;
    @NonNull public final TextView rightView;
    @NonNull public final ImageView ivSetting;
    /** A second right-hand text (tv_sub_right, e.g. the sign-type screen's cancel), left of tv_right. */
    @NonNull public final TextView tvSubRight;

    protected LayoutCommonToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, TextView tvTitle, TextView tvRight, ImageView ivSetting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.back = ivBack;
        this.backView = ivBack;
        this.backImage = ivBack;
        this.backButton = ivBack;
        this.backBtn = ivBack;
        this.backIv = ivBack;
        this.tvTitle = tvTitle;
        this.title = tvTitle;
        this.titleText = tvTitle;
        this.titleView = tvTitle;
        this.titleTv = tvTitle;
        this.toolbarTitle = tvTitle;
        this.tvRight = tvRight;
        this.rightView = tvRight;
        this.ivSetting = ivSetting;
        // Found by id on the root rather than through the subclass's slot table. It holds a view
        // only if the inflated tree has one with tv_sub_right, which findViewById searches for
        // anywhere under the root.
        this.tvSubRight = _root.findViewById(R.id.tv_sub_right);
    }

    @NonNull
    public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated toolbar to root. With false, root only supplies the
        // layout params.
        return ViewDataBinding.<LayoutCommonToolbarBinding>inflateInternal(inflater, R.layout.layout_common_toolbar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<LayoutCommonToolbarBinding>inflateInternal(inflater, R.layout.layout_common_toolbar, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCommonToolbarBinding bind(@NonNull View view) {
        // Expects a view inflated from layout_common_toolbar, and casts the result to this class.
        return (LayoutCommonToolbarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_common_toolbar);
    }
}
