/*
 * Drives the handheld's scanner and system settings by sending broadcast Intents whose action
 * names and extras are read by another component on the device. No method waits for or receives a
 * result, so success can't be observed from here. Each method builds a fresh Intent, sets one
 * action, adds the extras that action expects and sends it through the caller's Context. The three
 * scanner-switch methods share the SCAN_SWITCH action and the int extra "extra", differing only in
 * the value. setAPN first flattens an APNVO into JSON text with the private helper.
 */
package com.evrovel.hardware.scanner.yto;

import android.content.Context;
import android.content.Intent;

/**
 * 扫描头硬件控制类
 */
public class YTODeviceControler {
    /*扫描头打开*/
    public final int LIAN_SAO_OPEN = 1;
    /*扫描头关闭*/
    public final int LIAN_SAO_CLOSE = 0;
    /*网络类型：WiFi*/
    public final String NET_TYPE_WIFI = "wifi";
    /*网络类型：移动网络*/
    public final String NET_TYPE_MOBILE = "mobile";

    /**
     * APN实体转Json
     *
     * @param apnvo
     * @return
     */
    private String APNVO2Json(APNVO apnvo) {
        // Builds the JSON by plain concatenation in a fixed key order, with each value wrapped in
        // quotes as it comes from the getter. The receiver therefore always gets all sixteen keys,
        // each as a string, followed by a trailing space after the closing brace.
        String json = "{" +
                "\"apn\":" + "\"" + apnvo.getApn() + "\"," +
                "\"authtype\":" + "\"" + apnvo.getAuthtype() + "\"," +
                "\"current\":" + "\"" + apnvo.getCurrent() + "\"," +
                "\"mcc\":" + "\"" + apnvo.getMcc() + "\"," +
                "\"mmsc\":" + "\"" + apnvo.getMmsc() + "\"," +
                "\"mmsport\":" + "\"" + apnvo.getMmsport() + "\"," +
                "\"mmsproxy\":" + "\"" + apnvo.getMmsproxy() + "\"," +
                "\"mnc\":" + "\"" + apnvo.getMnc() + "\"," +
                "\"name\":" + "\"" + apnvo.getName() + "\"," +
                "\"numeric\":" + "\"" + apnvo.getNumeric() + "\"," +
                "\"password\":" + "\"" + apnvo.getPassword() + "\"," +
                "\"port\":" + "\"" + apnvo.getPort() + "\"," +
                "\"proxy\":" + "\"" + apnvo.getProxy() + "\"," +
                "\"server\":" + "\"" + apnvo.getServer() + "\"," +
                "\"type\":" + "\"" + apnvo.getType() + "\"," +
                "\"user\":" + "\"" + apnvo.getUser() + "\"" +
                "} ";
        return json;
    }

    /**
     * 开启扫描
     */
    public void scan(Context context) {
        // No component or package is set on the Intent, so it goes to every receiver registered
        // for this action.
        Intent intent = new Intent();
        intent.setAction("com.yto.action.START_SCAN");
        context.sendBroadcast(intent);
    }

    /**
     * 持续扫描
     *
     * @param status
     */
    public void continuousScan(Context context, int status) {
        Intent intent = new Intent();
        intent.setAction("com.yto.action.CONTINUE_SCAN");
        // status is passed through unchanged under the key extra, and no range is checked here.
        intent.putExtra("extra", status);
        context.sendBroadcast(intent);
    }

    /**
     * 打开激光开关
     */
    public void openScanner(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.yto.action.SCAN_SWITCH");
        // This uses the same action and key as closeScanner and openOrCloseScanner; only the value
        // 1 differs. openOrCloseScanner(context, 1) therefore sends an identical Intent.
        intent.putExtra("extra", LIAN_SAO_OPEN);
        context.sendBroadcast(intent);
    }

    /**
     * 关闭激光开关
     */
    public void closeScanner(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.yto.action.SCAN_SWITCH");
        // Sends the value 0, which gives the same Intent as openOrCloseScanner(context, 0).
        intent.putExtra("extra", LIAN_SAO_CLOSE);
        context.sendBroadcast(intent);
    }

    /**
     * 激光开关操作，1：打开激光扫描头，0：关闭激光扫描头
     *
     * @param status 1：打开激光扫描操作；0：关闭激光扫描操作
     */
    public void openOrCloseScanner(Context context, int status) {
        Intent intent = new Intent();
        intent.setAction("com.yto.action.SCAN_SWITCH");
        intent.putExtra("extra", status);
        context.sendBroadcast(intent);
    }

    /**
     * 操作状态栏（true：下拉可用，false；禁用下拉）
     *
     * @param enable
     */
    public void setStatusbarEnable(Context context, boolean enable) {
        Intent intent = new Intent();
        intent.setAction("com.yto.action.STATUSBAR_SWITCH_STATE");
        // The extra is stored as a boolean, so the receiving side must read this key as a boolean
        // to find it.
        intent.putExtra("enable", enable);
        context.sendBroadcast(intent);
    }

    /**
     * 设置时间
     *
     * @param datetime 与utc时间毫秒单位
     */
    public void setTime(Context context, long datetime) {
        Intent intent = new Intent();
        intent.setAction("com.yto.action.SET_DATETIME");
        // The value is sent as a long extra, unchanged, in milliseconds as the method doc
        // describes.
        intent.putExtra("datetime", datetime);
        context.sendBroadcast(intent);
    }

    /**
     * 接口功能：adb push 生效，adb pull 失效
     *
     * @param enable
     */
    public void setAdbPushEnable(Context context, boolean enable) {
        Intent intent = new Intent();
        intent.setAction("com.yto.action.SET_ADB");
        intent.putExtra("enable", enable);
        context.sendBroadcast(intent);
    }

    /**
     * 配置APN
     */
    public void setAPN(Context context, APNVO apnvo) {
        Intent intent = new Intent();
        intent.setAction("com.yto.action.SET_APN");
        // The whole APN travels as one JSON string under apn_data rather than as separate extras.
        intent.putExtra("apn_data", APNVO2Json(apnvo));
        context.sendBroadcast(intent);
    }

    /**
     * 开启/禁用安装apk
     */
    public void setInstallApkEnable(Context context, boolean enable) {
        Intent intent = new Intent();
        intent.setAction("com.yto.action.APP_INSTALL_ENABLE");
        intent.putExtra("enable", enable);
        context.sendBroadcast(intent);
    }

    /**
     * 设置网络开关
     *
     * @param type   NET_TYPE_WIFI，NET_TYPE_MOBILE
     * @param enable
     */
    public void setNet(Context context, String type, boolean enable) {
        Intent intent = new Intent();
        intent.setAction("com.yto.action.CHANGE_NETWORK_STATE");
        // type is expected to be NET_TYPE_WIFI or NET_TYPE_MOBILE, but any string is sent as
        // given.
        intent.putExtra("type", type);
        intent.putExtra("enable", enable);
        context.sendBroadcast(intent);
    }

    /**
     * 开启、禁用home键
     *
     * @param enable 传true的时候，恢复home按键监听，传false，取消home按键监听
     */
    public void setHomeKeyEnable(Context context, boolean enable) {
        Intent intent = new Intent();
        intent.setAction("com.yto.action.HOMEKEY_SWITCH_STATE");
        intent.putExtra("enable", enable);
        context.sendBroadcast(intent);
    }
}
