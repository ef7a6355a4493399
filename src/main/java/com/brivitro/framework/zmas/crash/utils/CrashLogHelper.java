/*
 * Wraps debug and warning logging so that nothing prints unless isEnableDebug is set.
 * String.valueOf turns a null message into the text "null".
 */
package com.brivitro.framework.zmas.crash.utils;

import android.util.Log;

/**
 * 崩溃模块日志，调试模式下打印
 */
public class CrashLogHelper {

    public static boolean isEnableDebug = false;

    public static void d(String tag, String msg) {
        if (isEnableDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (isEnableDebug) {
            Log.w(tag, String.valueOf(msg));
        }
    }
}
