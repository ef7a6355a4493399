/*
 * Shared base for vendor devices. It stores the context given to init and every listener in public
 * fields that subclasses read when results arrive. It also turns physical key presses into
 * auto-scan start, stop or lock-key callbacks. Most optional Device features are empty no-ops here
 * and the state queries report false, so a subclass overrides only what its hardware supports.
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

public abstract class BaseDevice implements Device {
    /**
     * Null until init runs; subclasses use it for broadcasts and for registering receivers.
     */
    public Context mAppContext;
    /**
     * The listener fields start null, and each setter replaces the previous listener; every shown
     * use checks for null before calling.
     */
    public OnScanListener mScanCallback;
    public OnSNListener mOnSNListener;
    public OnSettingListener mSettingCallback;
    public OnScanOCRListener mScanOCRListener;
    public OnLockShortKeyListener mOnLockShortKeyListener;
    public AutoScanListener mAutoScanListener;

    @Override
    public void allowRecycleScan(boolean allowScan) {

    }

    @Override
    public boolean getAutoScanState() {
        return false;
    }

    public OnLockShortKeyListener getOnLockShortKeyListener() {
        return mOnLockShortKeyListener;
    }

    public OnSNListener getOnSNListener() {
        return mOnSNListener;
    }

    public OnScanListener getOnScanListener() {
        return mScanCallback;
    }

    public OnSettingListener getOnSettingListener() {
        return mSettingCallback;
    }

    public OnScanOCRListener getScanOCRListener() {
        return mScanOCRListener;
    }

    /**
     * Builds a new two-element array on each call, so a caller can change it without affecting
     * later calls.
     */
    public String[] getLockShortKeyNames() {
        return new String[]{"Fn+1", "1"};
    }

    @Override
    public boolean getOcrState() {
        return false;
    }

    @Override
    public void init(Context context) {
        mAppContext = context;
    }

    @Override
    public boolean keyDown(int keyCode, KeyEvent event) {
        // Returning true marks the key as consumed, and any key not listed returns false as
        // unhandled; for example, KEYCODE_F2 starts auto scan and KEYCODE_F3 stops it.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_BUTTON_B:
            case KeyEvent.KEYCODE_F2:
                onKeyStartAutoScan();
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_EXPLORER:
            case KeyEvent.KEYCODE_F3:
                onKeyStopAutoScan();
                return true;
            // BUTTON_A and F1 each pass their own key code, so the listener can tell them apart.
            case KeyEvent.KEYCODE_BUTTON_A:
                onKeyLock(keyCode);
                return true;
            case KeyEvent.KEYCODE_F1:
                onKeyLock(keyCode);
                return true;
        }
        return false;
    }

    @Override
    public boolean keyLongPress(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean keyUp(int keyCode, KeyEvent event) {
        return false;
    }

    public void onKeyLock(int keyCode) {
        // Does nothing when no lock listener is set, yet keyDown still reports the key as handled.
        if (mOnLockShortKeyListener != null)
            mOnLockShortKeyListener.onLockShortKey(keyCode);
    }

    /**
     * These hooks sit between keyDown and the subclass's startAutoScan and stopAutoScan, so
     * overriding them changes what the keys do without changing the key mapping.
     */
    public void onKeyStartAutoScan() {
        startAutoScan();
    }

    public void onKeyStopAutoScan() {
        stopAutoScan();
    }

    @Override
    public void pauseAutoScan() {
    }

    @Override
    public void setAutoScanListener(AutoScanListener mScanCallback) {
        this.mAutoScanListener = mScanCallback;
    }

    @Override
    public void setKeyTaskEnable(boolean enable) {
    }

    /**
     * This method is not part of Device, so it can be reached only through a BaseDevice reference.
     */
    public void setMultiTouchEnable(boolean enable) {
    }

    @Override
    public void setOnLockShortKeyListener(OnLockShortKeyListener onLockShortKeyListener) {
        mOnLockShortKeyListener = onLockShortKeyListener;
    }

    @Override
    public void setOnSNListener(OnSNListener onSNListener) {
        mOnSNListener = onSNListener;
    }

    @Override
    public void setOnScanListener(OnScanListener callback) {
        this.mScanCallback = callback;
    }

    @Override
    public void setOnScanOCRListener(OnScanOCRListener pCallback) {
        mScanOCRListener = pCallback;
    }

    @Override
    public void setOnSettingListener(OnSettingListener callback) {
        this.mSettingCallback = callback;
    }

    @Override
    public void setOpenOcr(boolean enable) {
    }

    @Override
    public void setScanDelayInterval(long interval) {
    }

    @Override
    public void setScanInterval(long interval) {
    }

    @Override
    public void setScanLight(boolean selection) {
    }

    @Override
    public void setScanOutputModel(int model) {
    }

    @Override
    public void setSysTime(long time) {
    }
}
