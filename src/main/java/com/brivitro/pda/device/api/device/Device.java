/*
 * The contract every vendor device implements. A caller runs init with a context, registers
 * listeners, and then drives scanning, settings and key handling. Results such as scans and serial
 * numbers come back through the listeners, not as return values. destroy ends the lifecycle and
 * undoes what init set up.
 */
package com.brivitro.pda.device.api.device;

import android.content.Context;
import android.view.KeyEvent;

import com.brivitro.pda.device.api.AutoScanListener;
import com.brivitro.pda.device.api.OnLockShortKeyListener;
import com.brivitro.pda.device.api.OnSNListener;
import com.brivitro.pda.device.api.OnScanListener;
import com.brivitro.pda.device.api.OnScanOCRListener;
import com.brivitro.pda.device.api.OnSettingListener;

/**
 * 厂商与设备的通讯接口
 */
public interface Device {

    /**
     * 使能扫描循环
     */
    void allowRecycleScan(boolean allowScan);

    /**
     * 检查连接状态
     */
    boolean checkConnect();

    /**
     * 释放设备
     * 做取消广播等操作
     */
    void destroy();

    /**
     * 断开连接
     */
    void disconnect();

    /**
     * @return 自动扫码状态
     */
    boolean getAutoScanState();

    /**
     * Labels for the lock short keys; BaseDevice returns "Fn+1" and "1".
     */
    String[] getLockShortKeyNames();

    /**
     * @return T打开了OCR识别
     */
    boolean getOcrState();

    /**
     * Requests the serial number; the value is delivered later to the OnSNListener and is not
     * returned.
     */
    void getSN();

    /**
     * 初始化设备信息
     */
    void init(Context context);

    /**
     * 连接
     */
    void connect();

    /**
     * 物理按键是否按下
     */
    boolean keyDown(int keyCode, KeyEvent event);

    /**
     * 物理按键是否长按
     */
    boolean keyLongPress(int keyCode, KeyEvent event);

    /**
     * 物理按键抬起
     */
    boolean keyUp(int keyCode, KeyEvent event);

    /**
     * Lifecycle hook paired with onResume; the implementations shown do nothing in it.
     */
    void onPause();

    /**
     * 监听注册
     */
    void onResume(Context context);

    /**
     * 停止自动扫码（短按或长按）
     */
    void pauseAutoScan();

    void setAutoScanListener(AutoScanListener mScanCallback);

    /**
     * Auto-scan interval; AndroidScanDevice forwards it unchanged as a decimal string setting.
     */
    void setAutoScanSpeed(long mScanInterval);

    void setKeyHomeEnable(boolean enable);

    void setKeyTaskEnable(boolean enable);

    void setOnLockShortKeyListener(OnLockShortKeyListener onLockShortKeyListener);

    void setOnSNListener(OnSNListener onSNListener);

    void setOnScanListener(OnScanListener callback);

    void setOnScanOCRListener(OnScanOCRListener callback);

    void setOnSettingListener(OnSettingListener callback);

    void setOpenOcr(boolean toCancel);

    void setScanDelayInterval(long interval);

    void setScanInterval(long scanSpeed);

    void setScanLight(boolean selection);

    void setScanOutputModel(int model);

    void setStatusBarEnable(boolean enable);

    /**
     * 自动获取时间
     *
     * @param sysTime 系统时间同步
     */
    void setSysTime(long sysTime);

    /**
     * Sets the device clock from a long value; AndroidScanDevice sends it as a decimal string.
     */
    void setTime(long systime);

    /**
     * 长按物理扫码键开启扫码
     */
    void startAutoScan();

    /**
     * 单次开启扫码,确定
     */
    void startScan();

    /**
     * 长按物理按键或停止扫码
     */
    void stopAutoScan();

    /**
     * 单次关闭扫码，取消
     */
    void stopScan();
}
