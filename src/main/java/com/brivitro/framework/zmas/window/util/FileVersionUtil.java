/*
 * Decides whether the app's version differs from the one recorded at the last rebuild, and records
 * the current one. isNewVersion compares the installed versionName and versionCode with the values
 * stored in private preferences. updateVersion overwrites those values. isNewVersion keeps
 * returning true until updateVersion is called, so it belongs after the rebuild has finished.
 */
package com.brivitro.framework.zmas.window.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

/**
 * 记录上次建立 API 表时的应用版本，版本变化（新安装或升级）时需要重新扫描
 */
public class FileVersionUtil {

    private static final String SP_NAME = "SP_ZTO_WINDOW_CACHE";
    private static final String KEY_VERSION_NAME = "LAST_VERSION_NAME";
    private static final String KEY_VERSION_CODE = "LAST_VERSION_CODE";

    public static boolean isNewVersion(Context context) {
        PackageInfo info = packageInfo(context);
        // When the package info can't be read, the answer is "new", so the caller rebuilds.
        if (info == null) {
            return true;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // String.valueOf turns a null versionName into "null", the same text updateVersion stores,
        // so a null name still matches after an update. An empty store yields null, which never
        // equals that string, so a first run always reads as new.
        return !String.valueOf(info.versionName).equals(sp.getString(KEY_VERSION_NAME, null))
                || info.versionCode != sp.getInt(KEY_VERSION_CODE, -1);
    }

    public static void updateVersion(Context context) {
        PackageInfo info = packageInfo(context);
        if (info == null) {
            return;
        }
        // apply writes the values in the background, without blocking the caller.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_VERSION_NAME, String.valueOf(info.versionName))
                .putInt(KEY_VERSION_CODE, info.versionCode)
                .apply();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
