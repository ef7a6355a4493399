/*
 * isNewVersion compares the installed versionName and versionCode with those stored under the
 * Consts keys in the ZRN_SP_CACHE_NAME preferences. updateVersion overwrites them, so isNewVersion
 * stays true until updateVersion runs after the rebuild.
 */
package com.brivitro.framework.zrn.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.brivitro.framework.zrn.react.Consts;

/**
 * Whether the app was installed or updated since the RN module map was last built: the version
 * name and code of that build are kept in the map's preferences.
 */
public class PackageUtil {

    public static boolean isNewVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Unreadable package info reads as "new", so the caller rebuilds.
        if (info == null) {
            return true;
        }
        SharedPreferences sp = context.getSharedPreferences(Consts.ZRN_SP_CACHE_NAME, Context.MODE_PRIVATE);
        // TextUtils.equals treats two nulls as equal, so with a null versionName and nothing
        // stored, the versionCode check against -1 alone decides.
        return !TextUtils.equals(info.versionName, sp.getString(Consts.LAST_VERSION_NAME, null))
                || info.versionCode != sp.getInt(Consts.LAST_VERSION_CODE, -1);
    }

    public static void updateVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        if (info == null) {
            return;
        }
        // putString with a null versionName removes the key, which reads back as null, matching a
        // null name next time.
        context.getSharedPreferences(Consts.ZRN_SP_CACHE_NAME, Context.MODE_PRIVATE).edit()
                .putString(Consts.LAST_VERSION_NAME, info.versionName)
                .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                .apply();
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
