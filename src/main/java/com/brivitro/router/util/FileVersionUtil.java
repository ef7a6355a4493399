/*
 * Compares the installed version name and code with the pair last saved in its own preferences
 * file. isNewVersion only reads the saved pair, and updateVersion writes the current one. Until
 * updateVersion has run for the installed build, every check returns true.
 */
package com.brivitro.router.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Tells whether the installed app version differs from the one the route table cache was built for.
 */
public class FileVersionUtil {
    private static final String SP_NAME = "SP_ZTO_ROUTER_CACHE";
    private static final String KEY_VERSION_NAME = "LAST_VERSION_NAME";
    private static final String KEY_VERSION_CODE = "LAST_VERSION_CODE";

    public static boolean isNewVersion(Context context) {
        PackageInfo info = packageInfo(context);
        // When the package info can't be read, the version is treated as new.
        if (info == null) return true;
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Either field differing counts as new. On a first run the stored name is null and the
        // stored code is -1, so the answer is true. A null versionName is compared as the text
        // "null", which matches what updateVersion stores.
        return !String.valueOf(info.versionName).equals(sp.getString(KEY_VERSION_NAME, null))
                || info.versionCode != sp.getInt(KEY_VERSION_CODE, -1);
    }

    public static void updateVersion(Context context) {
        PackageInfo info = packageInfo(context);
        if (info == null) return;
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_VERSION_NAME, String.valueOf(info.versionName))
                .putInt(KEY_VERSION_CODE, info.versionCode)
                .apply();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
