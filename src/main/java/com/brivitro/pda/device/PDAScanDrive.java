/*
 * Wraps one device driver, chosen at init from a system protocol-version property or a device map,
 * behind a lazily created shared instance. It fans the driver's callbacks out to registered
 * listener lists. `init` must run first: until it succeeds every device call is a no-op or returns
 * false/null. Scan results are trimmed, gated by the enable flag, stripped of same-code repeats
 * within one second and delivered on the main thread. OCR, SN, lock-key, setting and auto-scan
 * events go to their listeners on whatever thread the driver calls from.
 */
package com.brivitro.pda.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.brivitro.pda.device.api.AutoScanListener;
import com.brivitro.pda.device.api.OnLockShortKeyListener;
import com.brivitro.pda.device.api.OnSNListener;
import com.brivitro.pda.device.api.OnScanListener;
import com.brivitro.pda.device.api.OnScanOCRListener;
import com.brivitro.pda.device.api.OnSettingListener;
import com.brivitro.pda.device.api.device.Device;
import com.brivitro.pda.device.api.drive.DriveType;
import com.brivitro.pda.device.api.model.DeviceMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于扫描和OCR功能。
 */
public class PDAScanDrive {

    public static final String TAG = "PDAScanDrive";
    /**
     * Created by the first `getInstance` call and reused afterwards; there is no reset.
     */
    private static PDAScanDrive mInstance;
    /**
     * Null until `init` finds a driver; every wrapper method checks it, so a failed init turns
     * them into no-ops.
     */
    private Device mDevice;
    /**
     * Plain lists that accept duplicates: adding the same listener twice makes it fire twice, and
     * each remove drops one occurrence.
     */
    private List<OnScanListener> mScanCallbacks = new ArrayList<>();
    private List<OnScanOCRListener> mScanOCRListeners = new ArrayList<>();
    private List<OnSNListener> mSNCallbacks = new ArrayList<>();
    private List<OnSettingListener> mSettingCallbacks = new ArrayList<>();
    private List<OnLockShortKeyListener> mLockCallbacks = new ArrayList<>();
    private List<AutoScanListener> mAutoScanStateCallbacks = new ArrayList<>();

    /**
     * Gates only scan results in the scan callback; OCR, SN and the other events are dispatched
     * regardless.
     */
    private boolean enable = true;

    public void addAutoScanStateCallback(AutoScanListener listener) {
        this.mAutoScanStateCallbacks.add(listener);
    }

    private void dispatchAutoScanState(boolean autoScanState) {
        for (final AutoScanListener byBoolean : this.mAutoScanStateCallbacks) {
            byBoolean.onAutoScanStateChanged(autoScanState);
        }
    }

    public void addLockShortKeyListener(OnLockShortKeyListener lockListener) {
        this.mLockCallbacks.add(lockListener);
    }

    private void dispatchLockShortKey(int keyCode) {
        for (final OnLockShortKeyListener byInt : this.mLockCallbacks) {
            byInt.onLockShortKey(keyCode);
        }
    }

    public void addSNCallback(OnSNListener sNCallback) {
        this.mSNCallbacks.add(sNCallback);
    }

    public void addScanCallback(OnScanListener scanCallback) {
        this.mScanCallbacks.add(scanCallback);
    }

    /**
     * Registers the scan and OCR listeners as a pair; `removeScanWithOcrPhoneCallback` undoes
     * both.
     */
    public void addScanWithOcrPhoneCallback(OnScanListener callback, OnScanOCRListener ocrListener) {
        this.mScanCallbacks.add(callback);
        this.mScanOCRListeners.add(ocrListener);
    }

    public void addSettingCallback(OnSettingListener settingCallback) {
        this.mSettingCallbacks.add(settingCallback);
    }

    public void allowRecycleScan(boolean allowScan) {
        if (mDevice != null) {
            mDevice.allowRecycleScan(allowScan);
        }
    }

    /**
     * Reconnects only when a driver exists and reports it is not connected; with no driver nothing
     * happens.
     */
    public void checkConnection() {
        if (mDevice != null && !mDevice.checkConnect()) {
            Log.e(TAG, "重新连接");
            mDevice.connect();
        }
    }

    public void destroy() {
        if (mDevice != null) {
            mDevice.destroy();
        }
    }

    private void dispatchOCRPhoneNumber(String phone) {
        for (final OnScanOCRListener next : this.mScanOCRListeners) {
            next.onOCRPhone(phone);
        }
    }

    private void dispatchOcrPath(String ocrPath) {
        for (final OnScanOCRListener next : this.mScanOCRListeners) {
            next.onOCRPath(ocrPath);
        }
    }

    public static PDAScanDrive getInstance() {
        if (mInstance == null) {
            mInstance = new PDAScanDrive();
        }
        return mInstance;
    }

    public String getProtocolVersion() {
        // Falls back to "UNKNOW" when the property is absent, which matches no case in `init`, so
        // the device map decides.
        return SystemProperties.get("sys.zto.pda.action.version", "UNKNOW");
    }

    /**
     * True only means the request was sent; the SN itself arrives later through `dispatchSN`.
     */
    public boolean getSn() {
        if (mDevice != null) {
            mDevice.getSN();
            return true;
        }
        return false;
    }

    public boolean init(Context context) {
        // Starts from the map's type, then versions "2.0", "2.1", "2.2" and "2.2.1" override it
        // with one shared driver type; any other version keeps the map's value, which may be null.
        DriveType driveType = DeviceMap.getDriveType();
        switch (getProtocolVersion()) {
            case "2.0":
            case "2.1":
            case "2.2":
            case "2.2.1":
                driveType = DriveType.ZTO_COMMON_2_1;
                break;
        }
        Log.e(TAG, "driveType=" + driveType);
        if (driveType == null) {
            Log.e(TAG, "此设备尚未对接扫描协议，不能初始化");
            return false;
        }
        // Assigned before the null check, so a failed lookup leaves `mDevice` null and calling
        // `init` again replaces any earlier driver.
        this.mDevice = DeviceFactory.get(driveType);
        if (mDevice == null) {
            Log.e(TAG, "此设备驱动不存在，不能初始化");
            return false;
        }
        Log.d(TAG, "设备驱动：" + this.mDevice.getClass().getSimpleName());
        // Passes the application context so the driver holds no reference to an activity.
        this.mDevice.init(context.getApplicationContext());
        this.mDevice.setOnScanListener(new OnScanListener() {

            public void onScanResult(String billNo) {
                // Null or empty codes are ignored; trimming happens before the enable check, and a
                // disabled scan returns without touching `lastBill` or `lastTime`.
                if (!TextUtils.isEmpty(billNo)) {
                    String scanValue = billNo.trim();
                    if (!PDAScanDrive.this.isEnable()) {
                        return;
                    }
                    // Drop the same code repeated within one second
                    long currentTime = System.currentTimeMillis();
                    // Example: "A" dispatched at t=0, "A" again at 500 ms is dropped, "B" at 700
                    // ms is dispatched and restarts the window. A dropped repeat does not refresh
                    // `lastTime`, so "A" at 1200 ms after the first "A" passes.
                    if (Math.abs(currentTime - PDAScanDrive.this.lastTime) < 1000) {
                        if (!PDAScanDrive.this.lastBill.equals(scanValue)) {
                            PDAScanDrive.this.lastBill = scanValue;
                            PDAScanDrive.this.lastTime = currentTime;
                            onScan(scanValue);
                            return;
                        }
                        return;
                    }
                    PDAScanDrive.this.lastBill = scanValue;
                    PDAScanDrive.this.lastTime = currentTime;
                    onScan(scanValue);
                }
            }
        });
        // The remaining listeners only forward to the dispatch methods without changing threads,
        // unlike scan results.
        this.mDevice.setOnScanOCRListener(new OnScanOCRListener() {
            public void onOCRPath(String ocrPath) {
                PDAScanDrive.this.dispatchOcrPath(ocrPath);
            }

            public void onOCRPhone(String phone) {
                PDAScanDrive.this.dispatchOCRPhoneNumber(phone);
            }
        });
        this.mDevice.setOnSNListener(new OnSNListener() {
            public void onSNResult(String sn, String device) {
                PDAScanDrive.this.dispatchSN(sn, device);
            }
        });
        this.mDevice.setOnLockShortKeyListener(new OnLockShortKeyListener() {
            public void onLockShortKey(int keyCode) {
                PDAScanDrive.this.dispatchLockShortKey(keyCode);
            }
        });
        this.mDevice.setOnSettingListener(new OnSettingListener() {
            public void setSysTime(boolean autoSetSysTime) {
                PDAScanDrive.this.dispatchSetting(autoSetSysTime);
            }
        });
        this.mDevice.setAutoScanListener(new AutoScanListener() {

            public void onAutoScanStateChanged(boolean autoScan) {
                PDAScanDrive.this.dispatchAutoScanState(autoScan);
            }
        });
        return true;
    }

    public boolean isEnable() {
        return this.enable;
    }

    public boolean keyDown(int keyCode, KeyEvent event) {
        // Returns false when no driver exists, so the caller sees the key as not consumed.
        return mDevice != null && mDevice.keyDown(keyCode, event);
    }

    public boolean keyLongPress(int keyCode, KeyEvent event) {
        return mDevice != null && mDevice.keyLongPress(keyCode, event);
    }

    public boolean keyUp(int keyCode, KeyEvent event) {
        return mDevice != null && mDevice.keyUp(keyCode, event);
    }

    /**
     * Start values make the first scan always pass: the gap since 0 exceeds a second.
     */
    private long lastTime = 0;
    private String lastBill = "";

    private void onScan(final String billNo) {
        // Scan listeners always run on the main thread. A call off it is posted to `mainHandler`,
        // so delivery then happens after this method returns.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatchScan(billNo);
                }
            });
        } else {
            dispatchScan(billNo);
        }
    }

    public void onPause() {
        if (this.mDevice != null) {
            this.mDevice.onPause();
        }
    }

    public void onResume(Context context) {
        if (this.mDevice != null) {
            this.mDevice.onResume(context);
        }
    }

    public void removeLockShortKeyListener(OnLockShortKeyListener lockListener) {
        this.mLockCallbacks.remove(lockListener);
    }

    public void removeSNCallback(OnSNListener sNCallback) {
        this.mSNCallbacks.remove(sNCallback);
    }

    public void removeScanCallback(OnScanListener scanCallback) {
        this.mScanCallbacks.remove(scanCallback);
    }

    /**
     * Besides dropping both listeners, switches OCR off on the driver whenever one exists.
     */
    public void removeScanWithOcrPhoneCallback(OnScanListener callback, OnScanOCRListener ocrListener) {
        this.mScanCallbacks.remove(callback);
        this.mScanOCRListeners.remove(ocrListener);
        if (mDevice != null) {
            mDevice.setOpenOcr(false);
        }
    }

    public void removeSettingCallback(OnSettingListener settingCallback) {
        this.mSettingCallbacks.remove(settingCallback);
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Defaults to 100 and is updated only when a driver exists, so a set before `init` is lost and
     * the getter keeps the old value.
     */
    private long mAutoScanSpeed = 100;
    public long getAutoScanSpeed() {
        return mAutoScanSpeed;
    }

    public void setAutoScanSpeed(long mAutoScanSpeed) {
        if (mDevice != null) {
            this.mAutoScanSpeed = mAutoScanSpeed;
            mDevice.setAutoScanSpeed(mAutoScanSpeed);
        }
    }

    /**
     * Asks the driver each time rather than caching; false when there is no driver.
     */
    public boolean getAutoScanState() {
        if (mDevice != null) {
            return mDevice.getAutoScanState();
        }
        return false;
    }

    public void stopAutoScan() {
        if (mDevice != null) {
            mDevice.stopAutoScan();
        }
    }

    public void startAutoScan() {
        if (mDevice != null) {
            mDevice.startAutoScan();
        }
    }

    public void setKeyHomeEnable(boolean enable) {
        if (mDevice == null) return;
        mDevice.setKeyHomeEnable(enable);
    }

    public void setKeyTaskEnable(boolean enable) {
        if (mDevice == null) return;
        mDevice.setKeyTaskEnable(enable);
    }

    public void setScanDelayInterval(long interval) {
        if (mDevice != null) {
            mDevice.setScanDelayInterval(interval);
        }
    }

    public void setScanInterval(long interval) {
        if (mDevice != null) {
            mDevice.setScanInterval(interval);
        }
    }

    public void setScanLight(boolean scanLight) {
        if (mDevice != null) {
            mDevice.setScanLight(scanLight);
        }
    }

    public void setOpenOcr(boolean enable) {
        if (mDevice != null) {
            mDevice.setOpenOcr(enable);
        }
    }

    /**
     * Reads the state from the driver; false when there is no driver.
     */
    public boolean getOcrState() {
        if (mDevice != null) {
            return mDevice.getOcrState();
        }
        return false;
    }

    public void setScanOutputModel(int scanModel) {
        if (mDevice != null) {
            mDevice.setScanOutputModel(scanModel);
        }
    }

    public void setStatusBarEnable(boolean enable) {
        if (mDevice == null) return;
        mDevice.setStatusBarEnable(enable);
    }

    public void setSysTime(long time) {
        if (mDevice != null) {
            mDevice.setSysTime(time);
        }
    }

    public void setTime(long time) {
        if (mDevice != null) {
            mDevice.setTime(time);
        }
    }

    public void startScan() {
        if (mDevice != null) {
            mDevice.startScan();
        }
    }

    public void stopScan() {
        if (mDevice != null) {
            mDevice.stopScan();
        }
    }

    private void dispatchSN(final String sn, final String device) {
        for (final OnSNListener oNSNListener : mSNCallbacks) {
            oNSNListener.onSNResult(sn, device);
        }
    }

    private void dispatchScan(final String billNo) {
        // Iterates the live list; a listener that adds or removes scan listeners during this loop
        // changes the list being walked.
        for (final OnScanListener listener : mScanCallbacks) {
            listener.onScanResult(billNo);
        }
    }

    private void dispatchSetting(final boolean autoSetSysTime) {
        for (final OnSettingListener onSettingListener : mSettingCallbacks) {
            onSettingListener.setSysTime(autoSetSysTime);
        }
    }

    /**
     * Bound to the main looper whatever thread builds the instance; it is created with the shared
     * instance.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public String[] getLockShortKeyNames() {
        // Returns null, not an empty array, when no driver is present.
        if (this.mDevice == null) return null;
        return this.mDevice.getLockShortKeyNames();
    }
}
