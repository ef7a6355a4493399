/*
 * Reads the app's own name, package name and version details from its PackageInfo, with each
 * method catching lookup failures and returning a fallback instead of throwing.
 */
package com.brivitro.framework.zmas.window.api.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtils {

    public static String getAppName(Context context) {
        // Stays empty if the package lookup fails.
        String appName = "";
        try {
            PackageInfo packageInfo = getPackageInfo(context);
            // labelRes is 0 when the label is a plain string, in which case the label is
            // taken from the package manager instead.
            int labelRes = packageInfo.applicationInfo.labelRes;
            appName = labelRes != 0 ? context.getResources().getString(labelRes)
                    : context.getPackageManager().getApplicationLabel(packageInfo.applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return appName;
    }

    private static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        // Looks up the calling app's own package; GET_CONFIGURATIONS also fills in configuration
        // preferences, which these methods don't read.
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
    }

    public static String getPackageName(Context context) {
        String packageName = "";
        try {
            PackageInfo packageInfo = getPackageInfo(context);
            packageName = packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return packageName;
    }

    public static String getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = getPackageInfo(context);
            int versionCode = packageInfo.versionCode;
            // Turned into a string, so a version code of 42 becomes "42".
            return versionCode + "";
        } catch (Exception ignored) {
            // Any exception, not just a failed lookup, yields "1" as the version code.
            return "1";
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = getPackageInfo(context);
            return packageInfo.versionName;
        } catch (Exception ignored) {
            // Likewise, any exception yields "1.0.0"; a successful lookup returns versionName as
            // stored.
            return "1.0.0";
        }
    }
}
