/*
 * Gate in front of android.util.Log: debug and error messages reach logcat only after
 * enable(true), under the default tag or a tag the caller gives.
 */
package com.brivitro.framework.zmas.base.util;

import android.util.Log;

/**
 * ZMAS SDK 日志打印，由 ZMASConfig.isEnableLog() 控制开关
 */
public class LogPrintUtil {

    private static final String TAG = "Lego_ZMAS";

    /**
     * volatile so a change made on one thread is seen when logging on others; off by default, so
     * nothing is logged until it is enabled.
     */
    private static volatile boolean enable = false;

    public static void enable(boolean enable) {
        LogPrintUtil.enable = enable;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (enable) {
            // String.valueOf makes a null message print as the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (enable) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
