/*
 * Holds one process-wide debug session and sends debug events to the fixed WEB_SOCKET_NETWORK_URL
 * endpoint. Setters store the app key, type and environment ("pro" until changed), and enable
 * flips the session flag. network, socket and post all funnel into postData, which drops events
 * while the session is off. Otherwise, 300 ms later on the main thread, it wraps the event in a
 * JSON envelope carrying the current session fields, posts it and only logs the outcome.
 */
package com.brivitro.framework.zmas.debug;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.brivitro.framework.network.ZNet;
import com.brivitro.framework.network.callback.Callback;
import com.brivitro.framework.zmas.base.util.GsonUtil;

import java.util.HashMap;
import java.util.Map;

public class WebDebugManager {
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile    WebDebugManager webDebugManager;
    /**
     * Bound to the main looper, so every delayed send runs on the main thread.
     */
    private final              Handler         handler            = new Handler(Looper.getMainLooper());
    public                     String          debugEnv           = "pro";
    /**
     * Web socket
     */
    public static final        String          WEB_SOCKET_TYPE    = "type";
    public static final        String          WEB_SOCKET_APPKEY  = "appKey";
    public static final        String          WEB_SOCKET_ENV     = "env";
    /**
     * This and WEB_SOCKET_ENV_ROUTER are the scan-result prefixes that ZDebugModuleActivity
     * accepts as debug links.
     */
    public static final        String          WEB_SOCKET_ROUTER    = "https://console.example/debug/index.html";
    public static final        String          WEB_SOCKET_ENV_ROUTER   = "https://console.example/debugger/index.html";
    public static final        String          WEB_SOCKET_TYPE_SOCKET = "socket";
    public static final        String          WEB_SOCKET_TYPE_NETWORK = "network";
    public static final        String          WEB_SOCKET_NETWORK_URL = "https://devops-api.example/ws/post";
    private                    boolean         debugIng;
    public String debugType;
    public String appKey;

    private WebDebugManager() {
    }

    public static WebDebugManager getInstance() {
        if (webDebugManager == null) {
            synchronized (WebDebugManager.class) {
                if (webDebugManager == null) {
                    webDebugManager = new WebDebugManager();
                }
            }
        }
        return webDebugManager;
    }

    private void postData(String type, Map<String, Object> value) {
        //未开启调试模式则不上报
        if (!isDebugIng()) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // appKey, debugType and debugEnv are read when the task runs, not when it is
                // queued, so setters called within the 300 ms change the payload.
                Map<String, Object> map = new HashMap<>(3);
                map.put(WEB_SOCKET_APPKEY, appKey);
                map.put(WEB_SOCKET_TYPE, debugType);
                map.put(WEB_SOCKET_ENV, debugEnv);
                Map<String, Object> contentMap = new HashMap<>(2);
                contentMap.put("type", type);
                contentMap.put("value", value);
                // content is a JSON string nested inside the outer JSON, e.g.
                // "content":"{\"type\":\"network\",\"value\":{...}}".
                map.put("content", GsonUtil.toJson(contentMap));
                ZNet.postString().url(WEB_SOCKET_NETWORK_URL).content(GsonUtil.toJson(map))
                        .execute(new Callback<Object>() {
                    @Override
                    public void onError(Exception e) {
                        Log.i("postData", "失败" + (e.getMessage()));
                    }

                    @Override
                    public void onResponse(Object response) {
                        Log.i("postData", "成功" + response.toString());
                    }
                });
            }
        }, 300);//延时300ms发送
    }

    public void enable(boolean enable) {
        this.debugIng = enable;
    }

    public boolean isDebugIng() {
        return debugIng;
    }

    public void network(Map<String, Object> value) {
        postData(WEB_SOCKET_TYPE_NETWORK, value);
    }

    public void post(String type, Map<String, Object> value) {
        postData(type, value);
    }

    public void setDebugAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setDebugEnv(String debugEnv) {
        this.debugEnv = debugEnv;
    }

    public void setDebugType(String debugType) {
        this.debugType = debugType;
    }

    public void socket(Map<String, Object> value) {
        postData(WEB_SOCKET_TYPE_SOCKET, value);
    }
}
