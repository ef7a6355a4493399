/*
 * Bridge handler "openWindow" that parses the JSON request into an OpenWindowInfo. It builds a
 * loopback URL from the appKey and path and asks ConfigHolder to open it.
 */
package app.bridge.handler;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivitro.framework.webapp.bridge.bean.request.OpenWindowInfo;

import config.ConfigHolder;
import webapp.BridgeCallback;

/**
 * 打开新窗口
 */
@NBSInstrumented
public class OpenWindowHandler extends AbstractBridgeHandler {

    @Override
    public void handle(String data, BridgeCallback callback) {
        OpenWindowInfo openWindowInfo = NBSGsonInstrumentation.fromJson(new Gson(), data, OpenWindowInfo.class);
        // A null parse result, or an empty appKey or path, is rejected with code 1004, and nothing
        // is opened.
        if(openWindowInfo == null || TextUtils.isEmpty(openWindowInfo.getAppKey()) || TextUtils.isEmpty(openWindowInfo.getPath()) ){
            // 参数解析异常
            callback.onCallback(response.onFail("1004", "\u53c2\u6570\u89e3\u6790\u5f02\u5e38"));
            return;
        }
        String appKey = openWindowInfo.getAppKey();
        String path = openWindowInfo.getPath();
        // No escaping or slash trimming is done. For example, appKey "demo" with path
        // "pages/index" gives the fixed prefix followed by "demo/pages/index".
        String url = "http://127.0.0.1/" + appKey + "/" + path;
        ConfigHolder.getInstance().openUrl(url);
        // Success is reported right after openUrl returns.
        callback.onCallback(response.onSuccess());
    }

    @Override
    public String getName() {
        return "openWindow";
    }
}
