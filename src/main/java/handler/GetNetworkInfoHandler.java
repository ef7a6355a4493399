/*
 * Bridge handler that answers getNetworkInfo with whether the active network is connected and a
 * coarse type; it always answers success.
 */
package handler;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

import app.bridge.handler.AbstractBridgeHandler;
import webapp.BridgeCallback;

/**
 * Bridge call getNetworkInfo.
 */
public class GetNetworkInfoHandler extends AbstractBridgeHandler<Object, Object> {
    @Override
    public void invoke(Object data, BridgeCallback callback) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        Map<String, Object> result = new HashMap<>();
        boolean connected = info != null && info.isConnected();
        result.put("isConnected", connected);
        // Any connected type other than Wi-Fi, such as ethernet, reports "mobile". A missing
        // service or no active network gives false and "none".
        result.put("networkType", !connected ? "none" : info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile");
        callback.respond(response.onSuccess(result));
    }

    @Override
    public String getName() {
        return "getNetworkInfo";
    }
}
