/*
 * Reads and writes booleans, strings and boolean arrays in one SharedPreferences file through a
 * single shared instance. Every write goes through the one editor made in the constructor and is
 * committed at once; arrays are stored as one boolean per index under key plus index.
 */
package com.evrovel.hardware.scanner.kuaiShou.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.honeywell.license.ActivationResult;

/**
 * SharedPreferences读写工具类
 *
 */
public class SharedPreferencesUitl {

    private static SharedPreferencesUitl preferencesUitl = null;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor  editor;
    @SuppressLint("WrongConstant")
    public SharedPreferencesUitl(Context context, String name) {
        sharedPreferences = context.getSharedPreferences(name, 32768);
        editor = sharedPreferences.edit();
    }

    /**
     * Only the first call opens a file; later calls return that instance even if fileName differs.
     */
    public static SharedPreferencesUitl getInstance(Context context, String fileName) {

        if (null == preferencesUitl) {
            preferencesUitl = new SharedPreferencesUitl(context, fileName);
        }
        return preferencesUitl;
    }

    public void delete(String key) {
        editor.remove(key);
        editor.commit();
    }

    public boolean read(String key, boolean defValue) {

        return sharedPreferences.getBoolean(key, defValue);

    }


    public void write(String key, boolean value) {

        editor.putBoolean(key, value);
        editor.commit();


    }

    public String read(String key, String defValue) {

        return sharedPreferences.getString(key, defValue);

    }

    /**
     * The length comes from defValue, and each slot falls back to its own default: with key
     * decodeType and a two-element default, keys decodeType0 and decodeType1 are read.
     */
    public boolean[] read(String key, boolean[] defValue) {
        boolean[] decodeType=new boolean[defValue.length];
        for (int i = 0; i <defValue.length ; i++) {
            decodeType[i] =sharedPreferences.getBoolean(key + i, defValue[i]);
        }
        return decodeType;

    }
    public void write(String key, ActivationResult  value) {

        editor.putString(key, String.valueOf(value));
        editor.commit();


    }
    public void write(String key, boolean []   value) {
        for (int i = 0; i <value.length ; i++) {
            editor.putBoolean(key + i, value[i]);
        }
        editor.commit();
        editor.apply();
    }
}
