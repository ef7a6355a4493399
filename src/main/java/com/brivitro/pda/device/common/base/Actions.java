/*
 * Names the broadcast actions used to talk to the scanner service. The first group are commands a
 * caller puts on an Intent and sends through ScanEventManager.sendBroadcast; the second are the
 * replies that ScanEventManager.init subscribes to. Each reply string is its command string with
 * "rec." inserted before the last segment, so start_scan becomes rec.start_scan. Replies are
 * dispatched by exact string match, so a reply constant that differs by one character from what
 * the service sends is never delivered.
 */
package com.brivitro.pda.device.common.base;

public class Actions {
    //发送指令
    public static final String START_SCAN = "com.android.zto.pda.action.start_scan";
    /**
     * Its reply, RECEIVE_SN, carries the value in the "sn" extra rather than a boolean result.
     */
    public static final String GET_SN = "com.android.zto.pda.action.get_sn";
    public static final String STOP_SCAN = "com.android.zto.pda.action.stop_scan";
    public static final String SET_SYSTEM_TIME = "com.android.zto.pda.action.set_systime";
    public static final String SET_SCAN_INTERVAL = "com.android.zto.pda.action.set_scan_interval";
    public static final String ALLOW_PULL_STATUSBAR = "com.android.zto.pda.action.allow_pull_statusbar";
    public static final String ALLOW_CLICK_HOME_KEY = "com.android.zto.pda.action.allow_click_home_key";
    public static final String ALLOW_CLICK_TASK_KEY = "com.android.zto.pda.action.allow_click_switch_task_key";
    public static final String SEND_OCR_SUPPORT_STATE = "com.android.zto.pda.action.ocr_support";
    public static final String SEND_OCR_POWER_STATE = "com.android.zto.pda.action.ocr_power";
    public static final String SET_SCAN_OUTPUT_MODEL = "com.android.zto.pda.action.scan_output_model";
    public static final String SET_SCAN_LIGHT = "com.android.zto.pda.action.set_scan_light";
    public static final String SET_SCAN_DELAY_INTERVAL = "com.android.zto.pda.action.set_scan_delay_interval";
    //接收反馈
    public static final String RECEIVE_START_SCAN = "com.android.zto.pda.action.rec.start_scan";
    /**
     * ScanEventManager reads each reply below except this one as a boolean "result" extra, which
     * counts as false when it is missing.
     */
    public static final String RECEIVE_SN = "com.android.zto.pda.action.rec.get_sn";
    public static final String RECEIVE_STOP_SCAN = "com.android.zto.pda.action.rec.stop_scan";
    public static final String RECEIVE_SET_SYSTEM_TIME = "com.android.zto.pda.action.rec.set_systime";
    public static final String RECEIVE_SET_SCAN_INTERVAL = "com.android.zto.pda.action.rec.set_scan_interval";
    public static final String RECEIVE_ALLOW_PULL_STATUSBAR = "com.android.zto.pda.action.rec.allow_pull_statusbar";
    public static final String RECEIVE_ALLOW_CLICK_HOME_KEY = "com.android.zto.pda.action.rec.allow_click_home_key";
    public static final String RECEIVE_OCR_SUPPORT_STATE = "com.android.zto.pda.action.rec.ocr_support";
    public static final String RECEIVE_SET_SCAN_OUTPUT_MODEL = "com.android.zto.pda.action.rec.scan_output_model";
    public static final String RECEIVE_SET_SCAN_LIGHT = "com.android.zto.pda.action.rec.set_scan_light";
    public static final String RECEIVE_SET_SCAN_DELAY_INTERVAL = "com.android.zto.pda.action.rec.set_scan_delay_interval";
    //循环扫描
    public static final String START_RECYCLE_SCAN = "com.android.zto.pda.action.start_recycle_scan";
    public static final String RECEIVE_START_RECYCLE_SCAN = "com.android.zto.pda.action.rec.start_recycle_scan";
}
