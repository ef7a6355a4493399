/*
 * Holds the tab toolbar's back button and TabLayout as final fields, set once by the subclass
 * constructor from the views it finds.
 */
package com.welretro.lib_base.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/** Toolbar with a back button and a tab row (layout_tablayout_toolbar). */
public abstract class LayoutTablayoutToolbarBinding extends ViewDataBinding {
    @NonNull public final ImageView ivBack;
    @NonNull public final TabLayout tabLayout;

    /**
     * _localFieldCount is the number of observed fields; the subclass passes 0.
     */
    protected LayoutTablayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
    }
}
