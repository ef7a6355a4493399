/*
 * Named getters and setters for scanner settings. Sound, vibrate, prefix, suffix and interval are
 * kept through SharedPreferencesHelper, with defaults false, false, "", "" and 0. Continuous mode
 * is not stored: it is read from and written to ScanModuleEx's scan mode, and those two methods
 * ignore their Context.
 */
package com.evrovel.hardware.scanner.ur.tool;

import android.content.Context;

import com.evrovel.hardware.scanner.ur.module.ScanModuleEx;

public class SettingHelper {
    public static boolean isScanSounds(Context context) {
        return SharedPreferencesHelper.readFromSharedPref(context, "scanner_sound_play", false);
    }

    public static void setScanSounds(Context context, boolean scanSounds) {
        SharedPreferencesHelper.writeToSharedPref(context, "scanner_sound_play", scanSounds);
    }

    public static boolean isScanVibrate(Context context) {
        return SharedPreferencesHelper.readFromSharedPref(context, "scanner_vibrate", false);
    }

    public static void setScanVibrate(Context context, boolean scanVibrate) {
        SharedPreferencesHelper.writeToSharedPref(context, "scanner_vibrate", scanVibrate);
    }

    public static String getScanPrefix(Context context) {
        return SharedPreferencesHelper.readFromSharedPref(context, "scanner_prefix", "");
    }

    public static void setScanPrefix(Context context, String scanPrefix) {
        // A null prefix is skipped, so the previously stored prefix stays in place.
        if (scanPrefix != null) {
            SharedPreferencesHelper.writeToSharedPref(context, "scanner_prefix", scanPrefix);
        }
    }

    public static String getScanSuffix(Context context) {
        return SharedPreferencesHelper.readFromSharedPref(context, "scanner_suffix", "");
    }

    public static void setScanSuffix(Context context, String scanSuffix) {
        // A null suffix is skipped in the same way, so the earlier suffix remains.
        if (scanSuffix != null) {
            SharedPreferencesHelper.writeToSharedPref(context, "scanner_suffix", scanSuffix);
        }
    }

    public static boolean isScanContinue(Context context) {
        // Only mode 1 counts as continuous; 0 or any other mode reads as false.
        return ScanModuleEx.getInstance().getScanMode() == 1;
    }

    public static void setScanContinue(Context context, boolean scanContinue) {
        // true maps to 1 and false to 0, which matches the check in isScanContinue.
        ScanModuleEx.getInstance().setScanMode(scanContinue ? 1 : 0);
    }

    public static long getScanInterval(Context context) {
        // The literal 0l selects the long overload. If a value of another type was stored under
        // this key, getLong throws ClassCastException.
        return SharedPreferencesHelper.readFromSharedPref(context, "scanner_interval", 0l);
    }

    public static void setScanInterval(Context context, long scanInterval) {
        SharedPreferencesHelper.writeToSharedPref(context, "scanner_interval", scanInterval);
    }


}
