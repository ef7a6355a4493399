/*
 * Module ZRNLog sends JavaScript log lines to ZMASLog at error, info or warn level, tagged ZRN and
 * carrying the appKey of the hosting container. Every message is first written to the debug log.
 * It reaches ZMASLog only when the current activity implements ZRNLaunchOptionOwner, so lines sent
 * while no such activity is in front go only to the debug log.
 */
package com.brivitro.framework.zrn.modules;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.brivitro.framework.zmas.ZMASLog;
import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.bean.LaunchOption;
import com.brivitro.framework.zrn.containers.ZRNLaunchOptionOwner;

public class ZRNLog extends LegoRNJavaModule {

    public ZRNLog(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public @NonNull String getName() {
        return "ZRNLog";
    }

    @ReactMethod
    public void logE(String data) {
        LRNLog.d("ZRNLog, logE data=" + data);
        Activity activity = getCurrentActivity();
        // The instanceof check also rules out a null activity.
        if (activity instanceof ZRNLaunchOptionOwner) {
            LaunchOption launchOption = ((ZRNLaunchOptionOwner) activity).getLaunchOption();
            // Defaults to empty when getLaunchOption returns null; the message is still sent with
            // that empty key.
            String appKey = "";
            if (launchOption != null) {
                appKey = launchOption.appKey;
            }
            ZMASLog.error(data, appKey, "ZRN");
        }
    }

    @ReactMethod
    public void logI(String data) {
        LRNLog.d("ZRNLog, logI data=" + data);
        Activity activity = getCurrentActivity();
        // Same gating and appKey lookup as logE, at info level.
        if (activity instanceof ZRNLaunchOptionOwner) {
            LaunchOption launchOption = ((ZRNLaunchOptionOwner) activity).getLaunchOption();
            String appKey = "";
            if (launchOption != null) {
                appKey = launchOption.appKey;
            }
            ZMASLog.info(data, appKey, "ZRN");
        }
    }

    @ReactMethod
    public void logW(String data) {
        LRNLog.d("ZRNLog, logW data=" + data);
        Activity activity = getCurrentActivity();
        // Same as logE, at warn level.
        if (activity instanceof ZRNLaunchOptionOwner) {
            LaunchOption launchOption = ((ZRNLaunchOptionOwner) activity).getLaunchOption();
            String appKey = "";
            if (launchOption != null) {
                appKey = launchOption.appKey;
            }
            ZMASLog.warn(data, appKey, "ZRN");
        }
    }
}
