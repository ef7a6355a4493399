/*
 * Module ZRNStore keeps JavaScript maps in RNDataManager as JSON strings under the caller's key.
 * set serializes the map, get turns the stored string back into a map for the callback, and clear
 * deletes the entry.
 */
package com.brivitro.framework.zrn.modules;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.utils.RNDataManager;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;

public class RNStore extends LegoRNJavaModule {

    public RNStore(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public @NonNull
    String getName() {
        return "ZRNStore";
    }

    @ReactMethod
    public void clear(String key) {
        LRNLog.d("RNStore, clear key=" + key);
        RNDataManager.getInstance().remove(key);
    }

    @ReactMethod
    public void get(String key, Callback callback) {
        LRNLog.d("RNStore, get key=" + key);
        // Without a callback the store is not read at all, since there is nowhere to return the
        // value.
        if (callback != null) {
            String cacheData = RNDataManager.getInstance().getString(key);
            callback.invoke(ReadableMapUtil.toWritableMap(cacheData));
        }
    }

    @ReactMethod
    public void set(String key, ReadableMap data) {
        LRNLog.d("RNStore, set key=" + key + " data=" + ReadableMapUtil.toJson(data));
        // Only what survives JSON serialization is kept; get rebuilds the map from this string.
        RNDataManager.getInstance().putString(key, ReadableMapUtil.toJson(data));
    }
}
