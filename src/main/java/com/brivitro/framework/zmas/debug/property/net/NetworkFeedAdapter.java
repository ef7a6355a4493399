/*
 * Binds recorded requests to list rows. createView inflates the row layout, and bind writes a
 * "METHOD URL" line and a "status  costms  sizeB" line, then colours the second line by status.
 */
package com.brivitro.framework.zmas.debug.property.net;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivitro.framework.zmas.R;
import com.brivitro.framework.zmas.base.net.interceptor.data.NetworkFeedBean;

/**
 * One row per recorded request: status, method, URL, time and size.
 */
public class NetworkFeedAdapter extends BaseRecycleAdapter<NetworkFeedBean> {

    /**
     * Used both to inflate rows and to look up the status colours.
     */
    private final Context context;

    public NetworkFeedAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View createView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_zmas_sdk_network_feed, parent, false);
    }

    /**
     * Only statuses 200 to 299 get the normal colour. For example, 204 is normal, while 304, 404
     * or a status of 0 are shown in red.
     */
    @Override
    protected void bind(View view, NetworkFeedBean item) {
        ((TextView) view.findViewById(R.id.tvNetUrl)).setText(item.getMethod() + " " + item.getUrl());
        ((TextView) view.findViewById(R.id.tvNetInfo)).setText(item.getStatus() + "  " + item.getCostTime() + "ms  " + item.getSize() + "B");
        ((TextView) view.findViewById(R.id.tvNetInfo)).setTextColor(context.getResources().getColor(
                item.getStatus() >= 200 && item.getStatus() < 300 ? R.color.zmas_sdk_trace_normal : R.color.zmas_sdk_red));
    }
}
