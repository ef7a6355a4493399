/*
 * Writes push debug and error messages under one log tag, but only while debugEnabled is true, and
 * it defaults to false.
 */
package com.brivitro.framework.push;

import android.util.Log;

import androidx.annotation.NonNull;

public class PushLogger {

    public static boolean debugEnabled = false;

    public static void logDebug(@NonNull String msg) {
        if (debugEnabled) {
            Log.d("lego-push", msg);
        }
    }

    public static void logError(@NonNull String msg) {
        if (debugEnabled) {
            Log.e("lego-push", msg);
        }
    }
}
