/*
 * Serves the module's only bound layout: a view is bound only when both its layout id and the root
 * tag stamped at build time match. Any other layout gets null or 0, so other mappers can answer.
 */
package com.example.dns_network;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.dns_network.databinding.ActivityDnsNetWorkBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the domain switch module's data-binding layout to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TAG_ACTIVITY_DNS_NET_WORK = "layout/activity_dns_net_work_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_dns_net_work) {
            Object tag = view.getTag();
            if (TAG_ACTIVITY_DNS_NET_WORK.equals(tag)) {
                return new ActivityDnsNetWorkBindingImpl(component, view);
            }
            // A matching layout id with a different tag means the inflated view is not this
            // generated layout, so it fails at once rather than binding the wrong views.
            throw new IllegalArgumentException("The tag for activity_dns_net_work is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG_ACTIVITY_DNS_NET_WORK.equals(tag) ? R.layout.activity_dns_net_work : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The base adapters mapper is listed as a dependency so that its bindings are merged with
        // this one.
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
