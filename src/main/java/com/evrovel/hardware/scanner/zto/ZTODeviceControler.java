/*
 * Configures a second device family by sending broadcasts to the com.android.service_settings
 * action. It requests the serial number with a separate broadcast, and the reply is caught by
 * ZTOScannerManager's receiver. Each method sends one Intent and returns at once.
 */
package com.evrovel.hardware.scanner.zto;

import android.content.Context;
import android.content.Intent;

public class ZTODeviceControler {
    /**
     * 设置扫描参数
     * <p>
     * 布尔型 false 代表此功能关闭，true 代表此功能打开
     * 扫描提示声音 scanner_sound_play
     * 扫描提示震动 scanner_vibrate
     * 重复扫描 scanner_scan_continue
     * 字符串型
     * 扫描结果的前缀字符串 scanner_prefix
     * 扫描结果的后缀字符串 scanner_suffix
     * 整数型 单位（毫秒）
     * 重复扫描等待间隔 scanner_interval
     * 开关型 on（开启） off（关闭）
     * 状态栏 pda_statusbar
     * home 键 pda_key_home
     */
    public void setScanner(Context activity) {
        // Sends all settings in one broadcast. Sound, vibration and repeat scanning are off, the
        // repeat interval is 1000 ms, prefix and suffix are empty so results arrive unaltered, and
        // the status bar and home key are switched off.
        Intent intent = new Intent("com.android.service_settings");
        intent.putExtra("scanner_sound_play", false);
        intent.putExtra("scanner_vibrate", false);
        intent.putExtra("scanner_scan_continue", false);
        // The interval is sent as an int extra in milliseconds.
        intent.putExtra("scanner_interval", 1000);
        intent.putExtra("scanner_prefix", "");
        intent.putExtra("scanner_suffix", "");
        intent.putExtra("pda_statusbar", "off");
        intent.putExtra("pda_key_home", "off");
        activity.sendBroadcast(intent);
    }

    /**
     * 设置重复扫描，false关闭,true开启
     *
     * @param activity
     * @param ac_scanner_scan_continue
     */
    public void setScanContinue(Context activity, boolean ac_scanner_scan_continue) {
        Intent intent = new Intent("com.android.service_settings");
        intent.putExtra("scanner_scan_continue", ac_scanner_scan_continue);
        activity.sendBroadcast(intent);
    }

    /**
     * 获取SN号
     *
     * @param activity
     */
    public void getSn(Context activity) {
        // This call gets no reply directly. The serial arrives later in a
        // com.android.receive_pda_sn broadcast that ZTOScannerManager handles.
        Intent intent = new Intent("com.android.receive_get_pda_sn");
        activity.sendBroadcast(intent);
    }

    public void setTime(Context activity, String dateTime) {
        Intent intent = new Intent("com.android.service_settings");
        // dateTime is sent as a string under pda_systime, and its format isn't checked here.
        intent.putExtra("pda_systime", dateTime);
        activity.sendBroadcast(intent);
    }
}
