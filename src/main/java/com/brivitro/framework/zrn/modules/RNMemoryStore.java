/*
 * Exposes the shared MemoryStore singleton to React Native as ZRNMemoryStore, storing and
 * returning ReadableMaps by string key. set and clear forward directly, while get answers through
 * a callback.
 */
package com.brivitro.framework.zrn.modules;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.utils.MemoryStore;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;

/**
 * @ClassName: RNMemoryStore
 * @Description: 内存存储模块
 */
public class RNMemoryStore extends LegoRNJavaModule {

    public RNMemoryStore(ReactApplicationContext context) {
        super(context);
    }

    @NonNull
    @Override
    public String getName() {
        return "ZRNMemoryStore";
    }

    /**
     * 清除缓存
     */
    @ReactMethod
    public void clear(String key) {
        LRNLog.d("RNMemoryStore, clear key=" + key);
        MemoryStore.getInstance().clear(key);
    }

    /**
     * 获取缓存
     */
    @ReactMethod
    public void get(String key, Callback callback) {
        LRNLog.d("RNMemoryStore, get key=" + key);
        ReadableMap map = MemoryStore.getInstance().get(key);
        // A missing key yields null to the callback. A stored map is copied into a new map, so the
        // stored instance itself is never passed over the bridge.
        WritableMap result = null;
        if(map != null) {
            result = Arguments.createMap();
            result.merge(map);
        }
        callback.invoke(result);
    }

    /**
     * 设置值
     */
    @ReactMethod
    public void set(String key, ReadableMap data) {
        LRNLog.d("RNMemoryStore, set key=" + key + " data=" + ReadableMapUtil.toJson(data));
        MemoryStore.getInstance().put(key, data);
    }
}
