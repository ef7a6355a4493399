/*
 * Typed read and write helpers for the private preferences file "ScannerConfig". Every call first
 * rejects a null or empty key with IllegalArgumentException, then fetches the SharedPreferences.
 * Writes use commit, which completes before the method returns, so an immediate read sees the
 * value. A key must be read with the same type it was written with.
 */
package com.evrovel.hardware.scanner.ur.tool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

@SuppressLint("CommitPrefEdits")
public class SharedPreferencesHelper {
    private static final String SharedPrefName = "ScannerConfig";

    public static void writeToSharedPref(Context context, String key, String value) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("key\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        }
        SharedPreferences sp = context.getSharedPreferences(SharedPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, unlike apply; its boolean result is
        // not used here.
        editor.commit();
    }

    public static String readFromSharedPref(Context context, String key, String value) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("key\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        }
        SharedPreferences sp = context.getSharedPreferences(SharedPrefName, Context.MODE_PRIVATE);
        // The given default is returned only when the key is absent. A non-String value stored
        // under the key makes getString throw ClassCastException.
        return sp.getString(key, value);
    }

    public static boolean readFromSharedPref(Context context, String key, boolean value) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("key\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        }
        SharedPreferences sp = context.getSharedPreferences(SharedPrefName, Context.MODE_PRIVATE);
        // Returns the default only when the key is missing; a key stored with another type throws
        // ClassCastException.
        return sp.getBoolean(key, value);
    }

    public static void writeToSharedPref(Context context, String key, boolean value) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("key\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        }
        SharedPreferences sp = context.getSharedPreferences(SharedPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static long readFromSharedPref(Context context, String key, long value) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("key\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        }
        SharedPreferences sp = context.getSharedPreferences(SharedPrefName, Context.MODE_PRIVATE);
        // A value stored as an int or any other type makes getLong throw ClassCastException
        // instead of converting it.
        return sp.getLong(key, value);
    }

    public static void writeToSharedPref(Context context, String key, long value) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("key\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        }
        SharedPreferences sp = context.getSharedPreferences(SharedPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // putLong matches the getLong in the reader above; both must agree for the interval key.
        editor.putLong(key, value);
        editor.commit();
    }
}
