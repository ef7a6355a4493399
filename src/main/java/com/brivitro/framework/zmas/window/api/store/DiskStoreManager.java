/*
 * Keeps a key-value map on disk by serializing the whole map to one JSON string, stored under a
 * single key in a private SharedPreferences file. Every get, set and remove first reads and parses
 * the full map through getBaseData. Set and remove then write the whole map back through
 * updateBaseData. init must supply the Application before the first read or write, because the
 * preferences are opened from it on demand.
 */
package com.brivitro.framework.zmas.window.api.store;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brivitro.framework.zmas.base.util.GsonUtil;

import java.util.HashMap;
import java.util.Map;

public class DiskStoreManager {

    private static volatile DiskStoreManager mInstance;
    private SharedPreferences mSharedPrefs;
    private static final String DISK_STORE_NAME = "ZMASDiskStore";
    private static final String DATA_KEY = "_DATA";
    private Application mApplication;

    private DiskStoreManager() {
    }

    private Map<String, Object> getBaseData() {
        Map<String, Object> result = new HashMap<>();
        String jsonString = getSharedPreferences().getString(DATA_KEY, null);
        if (TextUtils.isEmpty(jsonString)) {
            return result;
        }

        // A missing or empty string, or a null parse result, leaves the map empty, so callers get
        // a fresh mutable map in every case.
        Map jsonResult = GsonUtil.parse(jsonString, Map.class);
        if (jsonResult != null) {
            result.putAll(jsonResult);
        }
        return result;
    }

    /**
     * Double-checked locking on the volatile field means only one instance is built, even when
     * several threads call this at once.
     */
    public static DiskStoreManager getInstance() {
        if (mInstance == null) {
            synchronized (DiskStoreManager.class) {
                if (mInstance == null) {
                    mInstance = new DiskStoreManager();
                }
            }
        }

        return mInstance;
    }

    private synchronized SharedPreferences getSharedPreferences() {
        if (mSharedPrefs == null) {
            mSharedPrefs = mApplication.getSharedPreferences(DISK_STORE_NAME, Context.MODE_PRIVATE);
        }
        return mSharedPrefs;
    }

    private void updateBaseData(Map<String, Object> baseData) {
        String jsonString = GsonUtil.toJson(baseData);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a get right after set sees the new value.
        getSharedPreferences().edit().putString(DATA_KEY, jsonString).apply();
    }

    public Object get(String key) {
        Map<String, Object> baseData = getBaseData();
        return baseData.get(key);
    }

    public void init(Application application) {
        mApplication = application;
    }

    public void remove(String key) {
        Map<String, Object> baseData = getBaseData();
        baseData.remove(key);
        updateBaseData(baseData);
    }

    public void set(String key, Object value) {
        Map<String, Object> baseData = getBaseData();
        baseData.put(key, value);
        updateBaseData(baseData);
    }
}
