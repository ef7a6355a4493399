/*
 * Holds typed references to the salesman-list screen's included toolbar binding, its RecyclerView
 * and the included search binding, each stored once under the field of the same role.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSalesmanListBinding extends ViewDataBinding {
    @NonNull
    public final com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.welretro.common.databinding.IncludeSearchBinding searchLayout;

    /**
     * toolbar and searchLayout are bindings of included layouts, not views, so their widgets are
     * reached through those objects.
     */
    public FragmentSalesmanListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.welretro.common.databinding.IncludeSearchBinding searchLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.searchLayout = searchLayout;
    }

}
