/*
 * Abstract base of the generated binding: it only stores the views found by the implementation,
 * with titleBar held as the nested binding of the included toolbar rather than as a plain view.
 */
package com.example.dns_network.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

/**
 * Binding of activity_dns_net_work: the title bar and the container of the domain switch page.
 */
public abstract class ActivityDnsNetWorkBinding extends ViewDataBinding {
    @NonNull
    public final LayoutCommonToolbarBinding titleBar;
    @NonNull
    public final FrameLayout llFragment;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; the implementation passes 0.
     */
    protected ActivityDnsNetWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutCommonToolbarBinding titleBar, FrameLayout llFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.llFragment = llFragment;
    }
}
