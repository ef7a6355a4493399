/*
 * Shows one recorded request as text. start() puts the request id into the intent, and info()
 * looks that id up in the shared data pool. It then formats the method, URL, status, cost, size,
 * both header maps and the body. The base page rebuilds this text on each resume, and because
 * refreshing stays off it is not updated while the page is showing.
 */
package com.brivitro.framework.zmas.debug.property.net;

import android.content.Context;
import android.content.Intent;

import com.brivitro.framework.zmas.base.net.interceptor.data.IDataPoolHandleImpl;
import com.brivitro.framework.zmas.base.net.interceptor.data.NetworkFeedBean;
import com.brivitro.framework.zmas.debug.tools.DebugInfoActivity;

import java.util.Map;

/**
 * One recorded request: URL, headers, body and response.
 */
public class NetworkDetailActivity extends DebugInfoActivity {

    /**
     * Intent extra key written by start() and read back by info().
     */
    private static final String REQUEST_ID = "REQUEST_ID";

    public static void start(Context context, String requestId) {
        Intent intent = new Intent(context, NetworkDetailActivity.class);
        intent.putExtra(REQUEST_ID, requestId);
        context.startActivity(intent);
    }

    @Override
    protected String title() {
        return "请求详情";
    }

    @Override
    protected String info() {
        NetworkFeedBean bean = IDataPoolHandleImpl.getInstance().getNetworkFeedModel(getIntent().getStringExtra(REQUEST_ID));
        // A missing or unknown id finds no record, and the page shows a message instead of
        // failing.
        if (bean == null) {
            return "请求记录不存在";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(bean.getMethod()).append(' ').append(bean.getUrl())
                .append("\n状态：").append(bean.getStatus())
                .append("\n耗时：").append(bean.getCostTime()).append("ms，大小：").append(bean.getSize()).append('B')
                .append("\n\n请求头：");
        // Each header is added as its own "\nkey: value" line under the section label.
        appendMap(sb, bean.getRequestHeadersMap());
        sb.append("\n\n响应头：");
        appendMap(sb, bean.getResponseHeadersMap());
        sb.append("\n\n响应：\n").append(bean.getBody());
        return sb.toString();
    }

    private static void appendMap(StringBuilder sb, Map<String, String> map) {
        // A missing header map adds nothing, so the label is left with no lines under it.
        if (map == null) {
            return;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            sb.append('\n').append(entry.getKey()).append(": ").append(entry.getValue());
        }
    }
}
