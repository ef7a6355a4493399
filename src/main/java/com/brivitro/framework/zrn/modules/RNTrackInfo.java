/*
 * Module ZRNTrackInfo accepts timed begin and end marks and one-off events from JavaScript, and
 * only writes them to the debug log through LRNLog; nothing is forwarded or stored.
 */
package com.brivitro.framework.zrn.modules;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;

public class RNTrackInfo extends LegoRNJavaModule {

    public RNTrackInfo(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public @NonNull String getName() {
        return "ZRNTrackInfo";
    }

    /**
     * The eventId pairs a beginEvent with its endEvent in the log output; no timing is measured
     * here.
     */
    @ReactMethod
    public void beginEvent(String eventId, String eventName) {
        LRNLog.d("RNTrackInfo, beginEvent eventId=" + eventId + " name=" + eventName);
    }

    @ReactMethod
    public void endEvent(String eventId, String eventName) {
        LRNLog.d("RNTrackInfo, endEvent eventId=" + eventId + " name=" + eventName);
    }

    @ReactMethod
    public void event(ReadableMap params) {
        LRNLog.d("RNTrackInfo, event params=" + ReadableMapUtil.toJson(params));
    }
}
