/*
 * Bridge handler that answers getAppInfo with the package name, version name and version code from
 * PackageManager; activity, response and callback handling come from AbstractBridgeHandler.
 */
package handler;

import android.content.pm.PackageInfo;

import java.util.HashMap;
import java.util.Map;

import app.bridge.handler.AbstractBridgeHandler;
import webapp.BridgeCallback;

/**
 * Bridge call getAppInfo.
 */
public class GetAppInfoHandler extends AbstractBridgeHandler<Object, Object> {
    @Override
    public void invoke(Object data, BridgeCallback callback) {
        Map<String, Object> result = new HashMap<>();
        try {
            // Flags 0 ask for the basic package data only. A lookup failure, or any other
            // exception, answers with fail code 1004 and the exception message.
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            result.put("packageName", activity.getPackageName());
            result.put("versionName", info.versionName);
            result.put("versionCode", info.versionCode);
            callback.respond(response.onSuccess(result));
        } catch (Exception e) {
            callback.respond(response.onFail("1004", e.getMessage()));
        }
    }

    @Override
    public String getName() {
        return "getAppInfo";
    }
}
