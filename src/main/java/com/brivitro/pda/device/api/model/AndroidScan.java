/*
 * Static helpers that control a scanner service only by broadcasting intents. Settings go out on
 * SEND_SETTING_ACTION with one extra, and the extra's name selects the setting. The serial-number
 * request goes out on SEND_PDA_ACTION, and results come back on the RECEIVE_ actions with the
 * RECEIVE_SN_DATA and RECEIVE_SCAN_DATA extras. Nothing is returned or awaited, so a receiver such
 * as the one in AndroidScanDevice must be registered to see replies. The type of the extra depends
 * on the setting: a boolean, the strings "on" or "off", a decimal string, or an int for the Seuic
 * variant.
 */
package com.brivitro.pda.device.api.model;

import android.content.Context;
import android.content.Intent;

/**
 * 通用Api接口
 */

@Deprecated
public class AndroidScan {
    /**
     * 系统广播发送
     */
    public static final String SEND_PDA_ACTION = "com.android.receive_get_pda_sn";
    /**
     * 系统设置广播
     */
    public static final String SEND_SETTING_ACTION = "com.android.service_settings";
    /**
     * sn Returns the action
     */
    public static final String RECEIVE_SN_ACTION = "com.android.receive_pda_sn";
    /**
     * Extra key that holds the serial number in RECEIVE_SN_ACTION broadcasts.
     */
    public static final String RECEIVE_SN_DATA = "pda_sn";
    /**
     * Scan result Returns the action
     */
    public static final String RECEIVE_SCAN_ACTION = "com.android.receive_scan_action";
    public static final String RECEIVE_SCAN_DATA = "data";
    public static final String SETTING_STATUSBAR = "pda_statusbar";
    public static final String SETTING_HOME = "pda_key_home";
    public static final String SETTING_SCAN_VIBRATE = "scanner_vibrate";
    public static final String SETTING_SCAN_SOUND = "scanner_sound_play";
    public static final String SETTING_SCAN_INTERVAL = "scanner_interval";
    public static final String SETTING_SCAN_PREFIX = "scanner_prefix";
    public static final String SETTING_SCAN_SUFFIX = "scanner_suffix";
    public static final String SETTING_TIME = "pda_systime";
    public static final String SCAN_KEY_ACTION = "android.intent.action.SCANNER_BUTTON_DOWN";
    public static final String SETTING_SCAN_CONTINUE = "scanner_scan_continue";
    /**
     * The same action string that AndroidScanDevice registers as a literal.
     */
    public static final String YTO_SCAN_ACTION = "com.yto.action.GET_SCANDATA";
    /**
     * Sequence scan sends these boolean values, while the home key and status bar send the ON and
     * OFF strings below.
     */
    private static final boolean ON_SCAN = true;
    private static final boolean OFF_SCAN = false;
    private static final String ON = "on";
    private static final String OFF = "off";

    public static void disableSequenceScan(Context context) {
        sendBroadcast(context, SEND_SETTING_ACTION, SETTING_SCAN_CONTINUE, OFF_SCAN);
    }

    public static void enableSequenceScan(Context context) {
        sendBroadcast(context, SEND_SETTING_ACTION, SETTING_SCAN_CONTINUE, ON_SCAN);
    }

    /**
     * Sends the request and returns at once; the reply is a RECEIVE_SN_ACTION broadcast.
     */
    public static void requestSn(Context context) {
        sendBroadcast(context, SEND_PDA_ACTION);
    }

    /**
     * The overload is chosen by the Java type of extraValue, which sets the type stored in the
     * Intent extra.
     */
    private static void sendBroadcast(Context context, String action) {
        context.sendBroadcast(new Intent(action));
    }

    private static void sendBroadcast(Context context, String action, String extraName, String extraValue) {
        context.sendBroadcast(new Intent(action).putExtra(extraName, extraValue));
    }

    private static void sendBroadcast(Context context, String action, String extraName, boolean extraValue) {
        context.sendBroadcast(new Intent(action).putExtra(extraName, extraValue));
    }

    /**
     * Same as the boolean form but stores an int; only setScanIntervalForSeuic uses it.
     */
    private static void sendBroadcastForSeuic(Context context, String action, String extraName, int extraValue) {
        context.sendBroadcast(new Intent(action).putExtra(extraName, extraValue));
    }

    public static void setHomeKeyEnable(Context context, boolean enable) {
        sendBroadcast(context, SEND_SETTING_ACTION, SETTING_HOME, enable ? ON : OFF);
    }

    /**
     * Converts the value to a decimal string, so 500 becomes "500"; setScanIntervalForSeuic sends
     * the raw int instead.
     */
    public static void setScanInterval(Context context, long interval) {
        sendBroadcast(context, SEND_SETTING_ACTION, SETTING_SCAN_INTERVAL, "" + interval);
    }

    public static void setScanIntervalForSeuic(Context context, int interval) {
        sendBroadcastForSeuic(context, SEND_SETTING_ACTION, SETTING_SCAN_INTERVAL, interval);
    }

    public static void setScanPrefix(Context context, String prefix) {
        sendBroadcast(context, SEND_SETTING_ACTION, SETTING_SCAN_PREFIX, prefix);
    }

    public static void setScanSuffix(Context context, String suffix) {
        sendBroadcast(context, SEND_SETTING_ACTION, SETTING_SCAN_SUFFIX, suffix);
    }

    public static void setStatusBarEnable(Context context, boolean enable) {
        sendBroadcast(context, SEND_SETTING_ACTION, SETTING_STATUSBAR, enable ? ON : OFF);
    }

    /**
     * Uses the same decimal-string conversion as setScanInterval, sent under SETTING_TIME.
     */
    public static void setTime(Context context, long time) {
        sendBroadcast(context, SEND_SETTING_ACTION, SETTING_TIME, "" + time);
    }
}
