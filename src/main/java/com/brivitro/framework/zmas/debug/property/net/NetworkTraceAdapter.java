/*
 * Binds traced calls to list rows. Each row shows "METHOD URL  statusCode" and a NetTraceView
 * built from the call's event map, which NetworkUtil converts into trace details.
 */
package com.brivitro.framework.zmas.debug.property.net;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivitro.framework.zmas.R;
import com.brivitro.framework.zmas.base.net.interceptor.data.NetworkTraceBean;
import com.brivitro.framework.zmas.base.util.NetworkUtil;

/**
 * One row per traced call: URL and the time of each phase.
 */
public class NetworkTraceAdapter extends BaseRecycleAdapter<NetworkTraceBean> {

    private final Context context;

    public NetworkTraceAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View createView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_zmas_sdk_network_trace, parent, false);
    }

    @Override
    protected void bind(View view, NetworkTraceBean item) {
        ((TextView) view.findViewById(R.id.tvNetUrl)).setText(item.getMethod() + " " + item.getUrl() + "  " + item.getStatusCode());
        NetTraceView traceView = view.findViewById(R.id.traceView);
        // A view bound before still holds the previous item's trace rows, so it is cleared first.
        // Otherwise the new phases would be appended under the old ones.
        traceView.removeAllViews();
        traceView.addTraceDetail(NetworkUtil.transformToTraceDetail(item.getNetworkEventsMap()));
    }
}
