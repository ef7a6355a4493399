/*
 * Keeps string values by key in a private SharedPreferences file, reached through one shared
 * instance. Each call fetches the preferences from AppContext.application again, so that field
 * must be set before the first call. A key that is absent reads as null, and writes use apply, so
 * they return before they reach disk.
 */
package com.brivitro.framework.zrn.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.util2.AppContext;

/**
 * Disk store behind the ZRNStore module: JSON strings kept in one SharedPreferences file.
 */
public class RNDataManager {

    private static final RNDataManager INSTANCE = new RNDataManager();

    public static RNDataManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return AppContext.application.getSharedPreferences("SP_ZRN_STORE", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences().getString(key, null);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
