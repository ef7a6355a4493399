/*
 * Sends control commands to the device as system broadcasts: each method builds an Intent with a
 * fixed com.evrovel.action name and its extras, then hands it to the given Context. Nothing is
 * returned and no reply is awaited, so a caller cannot tell from these methods whether any
 * receiver acted. The class holds no state beyond its constant fields, so one instance can be
 * shared and the calls may come in any order.
 */
package com.evrovel.device.api;

import android.content.Context;
import android.content.Intent;

public class GKDeviceControler {


    /**
     * 停止连续扫描
     *
     * @param context
     */
    public void stop(Context context) {

        Intent intent = new Intent();
        intent.setAction("com.evrovel.action.STOP_SCAN");
        context.sendBroadcast(intent);
    }

    /**
     * 开始扫描
     *
     * @param context
     */
    public void scan(Context context) {

        Intent intent = new Intent();
        intent.setAction("com.evrovel.action.START_SCAN");
        context.sendBroadcast(intent);
    }

    /**
     * 连续扫描
     *
     * @param context
     * @param delay
     */
    public void continuousScan(Context context, int delay) {

        Intent intent = new Intent();
        intent.setAction("com.evrovel.action.CONTINUE_SCAN");
        // The delay goes under the generic key "extra", the same key the scanner switch uses for
        // its on/off value.
        intent.putExtra("extra", delay);
        context.sendBroadcast(intent);
    }


    /**
     * 打开扫描头
     *
     * @param context
     */
    public void openScanner(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.evrovel.action.SCAN_SWITCH");
        // openScanner and closeScanner send the same SCAN_SWITCH action and differ only in this
        // extra, 1 here and 0 in closeScanner.
        intent.putExtra("extra", 1);
        context.sendBroadcast(intent);
    }

    /**
     * 关闭扫描头
     *
     * @param context
     */
    public void closeScanner(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.evrovel.action.SCAN_SWITCH");
        intent.putExtra("extra", 0);
        context.sendBroadcast(intent);
    }

    /**
     * These are instance fields, not static, so a caller needs an object to read them; their
     * values 1 and 0 match what openScanner and closeScanner put in the extra.
     */
    public final int LIAN_SAO_OPEN = 1;         //连扫打开
    public final int LIAN_SAO_CLOSE = 0;        //连扫关闭

    /**
     * 打开/关闭扫描头
     *
     * @param context
     */
    public void openOrCloseScanner(Context context, int status) {
        Intent intent = new Intent();
        intent.setAction("com.evrovel.action.SCAN_SWITCH");
        // status is passed through unchecked, so any int reaches the receiver, not only
        // LIAN_SAO_OPEN or LIAN_SAO_CLOSE.
        intent.putExtra("extra", status);
        context.sendBroadcast(intent);
    }

    public final String NET_TYPE_WIFI = "wifi";
    public final String NET_TYPE_MOBILE = "mobile";

    /***
     * 设置网络状态接口
     * @param context
     * @param netType  参考:NET_TYPE_WIFI 或 NET_TYPE_MOBILE
     * @param isOpen 是否开启
     */
    public  void setNet(Context context, String netType, boolean isOpen) {
        // netType is not checked against NET_TYPE_WIFI or NET_TYPE_MOBILE; whatever string is
        // given is broadcast.
        Intent mintent = new Intent("com.evrovel.action.CHANGE_NETWORK_STATE");
        mintent.putExtra("type", netType);
        mintent.putExtra("enable", isOpen);
        context.sendBroadcast(mintent);
    }

    /**
     * app静默安装的开关
     * @param context
     * @param isOpen
     */
    public  void setInstallApkEnable(Context context, boolean isOpen) {
        Intent mintent = new Intent("com.evrovel.action.APP_INSTALL_ENABLE");
        mintent.putExtra("enable", isOpen);
        context.sendBroadcast(mintent);
    }

    /**
     * 启用/禁用 ADB
     * @param context
     * @param isOpen
     */
    public  void setAdbPushEnable(Context context, boolean isOpen) {
        Intent mintent = new Intent("com.evrovel.action.SET_ADB");
        mintent.putExtra("enable", isOpen);
        context.sendBroadcast(mintent);
    }

    /***
     * 启用/禁用 home键
     * @param context
     * @param isOpen
     */
    public  void setHomeKeyEnable(Context context, boolean isOpen) {
        Intent mintent = new Intent("com.evrovel.action.HOMEKEY_SWITCH_STATE");
        mintent.putExtra("enable", isOpen);
        context.sendBroadcast(mintent);
    }


    /***
     * 下拉状态栏设置
     * @param context
     * @param isOpen
     */
    public  void setStatusbarEnable(Context context, boolean isOpen) {
        Intent mintent = new Intent("com.evrovel.action.STATUSBAR_SWITCH_STATE");
        mintent.putExtra("enable", isOpen);
        context.sendBroadcast(mintent);
    }



    /**
     * 设置图片接口
     *
     * @param context
     * @param isOpen
     */
    public static void setNeedPicture(Context context, boolean isOpen) {
        // Static, unlike the other commands, so it can be called without an instance.
        Intent mintent = new Intent("com.evrovel.action.GET_PICTURE");
        mintent.putExtra("enable", isOpen);
        context.sendBroadcast(mintent);
    }


    /**
     * 设置系统时间
     */
    public  void setTime(Context context,long time) {
        Intent mintent = new Intent("com.evrovel.action.SET_DATETIME");
        // The value is put as a long extra under "datetime"; no unit conversion is done here.
        mintent.putExtra("datetime", time);
        context.sendBroadcast(mintent);
    }
}
