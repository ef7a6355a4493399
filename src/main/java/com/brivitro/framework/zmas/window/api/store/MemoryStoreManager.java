/*
 * Process-wide key-value cache held in a HashMap inside a singleton created on the first
 * getInstance call; entries last only as long as the process, and setting an existing key replaces
 * its value.
 */
package com.brivitro.framework.zmas.window.api.store;

import java.util.HashMap;
import java.util.Map;

public class MemoryStoreManager {

    private final Map<String, Object> mCacheMap;
    private static MemoryStoreManager mInstance;

    private MemoryStoreManager() {
        mCacheMap = new HashMap<>();
    }

    public static MemoryStoreManager getInstance() {
        if (mInstance == null) {
            mInstance = new MemoryStoreManager();
        }

        return mInstance;
    }

    public Object get(String key) {
        return mCacheMap.get(key);
    }

    public void remove(String key) {
        mCacheMap.remove(key);
    }

    public void set(String key, Object value) {
        mCacheMap.put(key, value);
    }
}
