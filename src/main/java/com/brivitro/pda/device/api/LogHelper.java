/*
 * Passes the tag and message unchanged to Log.d at debug level.
 */
package com.brivitro.pda.device.api;

import android.util.Log;

/**
 * Debug log of the PDA drivers.
 */
public class LogHelper {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
