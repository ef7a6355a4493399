/*
 * Module ZRNCat forwards analytics from JavaScript to ZMASCat. eventTrack sends a named event with
 * its args map for the current activity. pageTrack updates page args together with the appKey
 * taken from the activity's launch option. Both read name and args from the params map with empty
 * defaults, and do nothing when no suitable activity is current.
 */
package com.brivitro.framework.zrn.modules;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.brivitro.framework.zmas.ZMASCat;
import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.bean.LaunchOption;
import com.brivitro.framework.zrn.containers.ZRNLaunchOptionOwner;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;

import java.util.HashMap;

public class ZRNCat extends LegoRNJavaModule {

    public ZRNCat(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public @NonNull String getName() {
        return "ZRNCat";
    }

    @ReactMethod
    public void eventTrack(ReadableMap params) {
        LRNLog.d("ZRNCat, eventTrack params=" + ReadableMapUtil.toJson(params));
        Activity activity = getCurrentActivity();
        if (activity != null) {
            String name = ReadableMapUtil.getString(params, "name", "");
            String pageName = ReadableMapUtil.getString(params, "pageName", "");
            // A missing args entry falls back to a fresh empty HashMap.
            HashMap<String, Object> eventArgs = ReadableMapUtil.getHashMap(params, "args", new HashMap<>());
            ZMASCat.event(activity, name, eventArgs);
        }
    }

    @ReactMethod
    public void pageTrack(ReadableMap params) {
        LRNLog.d("ZRNCat, pageTrack params=" + ReadableMapUtil.toJson(params));

        // 如果需要设置页面的 AppKey,可以通过下面方法
        Activity activity = getCurrentActivity();
        // The activity must implement ZRNLaunchOptionOwner. A null activity or a plain activity
        // fails the instanceof test, and nothing is recorded.
        if (activity instanceof ZRNLaunchOptionOwner) {
            String name = ReadableMapUtil.getString(params, "name", "");
            String appKey = "";
            LaunchOption launchOption = ((ZRNLaunchOptionOwner) activity).getLaunchOption();
            if (launchOption != null) {
                // appKey stays empty when the owner has no launch option.
                appKey = launchOption.appKey;
            }
            HashMap<String, Object> eventArgs = ReadableMapUtil.getHashMap(params, "args", new HashMap<>());
            ZMASCat.updateArgs(activity, name, appKey, eventArgs);
        }
    }
}
