/*
 * Drives a handheld scanner by sending command broadcasts, each with a fresh random id, through
 * the shared ScanEventManager, and turns the replies it receives into calls on the listeners
 * inherited from BaseDevice. init must run before the auto-scan methods, because it creates
 * mAutoScan and registers the reply callback; destroy undoes this. The public isScanning flag is
 * shared state: startAutoScan, stopAutoScan and destroy set it, and the key handlers read it to
 * decide whether a trigger key starts or stops continuous scanning. Trigger keys tell a short
 * press from a long press through the shortPress flag, kept across keyDown, keyLongPress and
 * keyUp.
 */
package com.brivitro.pda.device.common;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.brivitro.pda.device.api.AutoScanListener;
import com.brivitro.pda.device.api.LogHelper;
import com.brivitro.pda.device.api.device.BaseDevice;
import com.brivitro.pda.device.api.utils.DeviceAutoScan;
import com.brivitro.pda.device.common.base.OnScanCallback;
import com.brivitro.pda.device.common.base.ScanEventManager;

import java.util.UUID;

public class ZTOCommonDevice_2_1 extends BaseDevice {
    private static final String TAG = "ZTOCommonDevice_2_1";
    private DeviceAutoScan mAutoScan;
    private ScanEventManager scanEventManager;

    public ZTOCommonDevice_2_1() {
        // The manager is a process-wide instance, so the same object is configured in init and
        // closed in destroy.
        this.scanEventManager = ScanEventManager.getInstance();
        LogHelper.d(TAG, "初始化中通PDA 2.1 协议");
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // mAutoScan exists only from here on; setAutoScanSpeed, startAutoScan and stopAutoScan
        // dereference it without a null check, so calling them before init throws.
        mAutoScan = new DeviceAutoScan(this);
        scanEventManager.init(context);
        // The callback is registered before any command goes out, so replies to the two broadcasts
        // below can reach it, including the OCR-support answer that sets ocrState.
        scanEventManager.registerScanCallback(callback);
        // Model 1 asks the device to append a carriage return to each scan result.
        setScanOutputModel(1);
        sendOcrStateBroadcast();
    }

    @Override
    public void onPause() {

    }

    @Override
    public boolean checkConnect() {
        // No connection step exists for this device; it is always reported as connected, and
        // connect and disconnect do nothing.
        return true;
    }

    @Override
    public void connect() {

    }


    @Override
    public void onResume(Context context) {

    }

    @Override
    public boolean getAutoScanState() {
        return isScanning;
    }



    @Override
    public void disconnect() {

    }

    @Override
    public void destroy() {
        // Unregistering first stops replies that arrive during shutdown from reaching a
        // half-torn-down device; mAutoScan is null-checked because destroy may run without a prior
        // init.
        scanEventManager.unregisterScanCallback(callback);
        if (mAutoScan != null) {
            mAutoScan.stop();
        }
        isScanning = false;
        scanEventManager.close();
    }



    /**
     * Extra keys shared by the command intents: cmd_id carries the per-command UUID, cmd_value the
     * argument.
     */
    private final String cmdId = "cmd_id";
    private final String cmdValue = "cmd_value";
    private final String scanContinueTime = "scan_continue_time";
    private final String ocrScan = "ocr_scan";


    /**
     * 判断是否支持OCR识别
     */
    private boolean ocrState = false;

    @Override
    public boolean getOcrState() {
        return ocrState;
    }

    /**
     * 设置OCR开关
     */
    private boolean openOcr = false;

    @Override
    public void setOpenOcr(boolean openOcr) {
        // The flag is kept locally for later startScan intents and also pushed to the device at
        // once.
        this.openOcr = openOcr;
        sendOcrFlag(openOcr);
    }


    @Override
    public void startScan() {
        Intent intent = new Intent("com.android.zto.pda.action.start_scan");
        intent.putExtra(cmdId, UUID.randomUUID().toString()); // 生成唯一表识
        // 3001 ms is how long the single scan may keep decoding before it gives up.
        intent.putExtra(scanContinueTime, 3001); // 默认3秒
        Log.d("ScanEventManager", "openOcr=" + this.openOcr);
        // OCR is requested per scan from the last value given to setOpenOcr, false until then.
        intent.putExtra(ocrScan, this.openOcr); // 是否开启OCR扫描

        scanEventManager.sendBroadcast(intent);
    }

    @Override
    public void setTime(long time) {
        // Sends the same action and extras as setSysTime, so both methods have the same effect.
        Intent intent = new Intent("com.android.zto.pda.action.set_systime");

        intent.putExtra(cmdId, UUID.randomUUID().toString());
        intent.putExtra(cmdValue, time);
        scanEventManager.sendBroadcast(intent);
    }

    /**
     * @param timeMillis 时间戳
     */
    @Override
    public void setSysTime(long timeMillis) {
        Intent intent = new Intent("com.android.zto.pda.action.set_systime");

        intent.putExtra(cmdId, UUID.randomUUID().toString());
        intent.putExtra(cmdValue, timeMillis);
        scanEventManager.sendBroadcast(intent);
    }

    /**
     * @param enable true:允许下拉 ，false: 禁止下拉
     */
    @Override
    public void setStatusBarEnable(boolean enable) {
        Intent intent = new Intent("com.android.zto.pda.action.allow_pull_statusbar");

        intent.putExtra(cmdId, UUID.randomUUID().toString());
        intent.putExtra(cmdValue, enable);

        scanEventManager.sendBroadcast(intent);
    }

    /**
     * @param enable true:允许点击Home键 ，false: 禁止点击Home键
     */
    @Override
    public void setKeyHomeEnable(boolean enable) {
        Intent intent = new Intent("com.android.zto.pda.action.allow_click_home_key");

        intent.putExtra(cmdId, UUID.randomUUID().toString());
        intent.putExtra(cmdValue, enable);
        scanEventManager.sendBroadcast(intent);
    }

    /**
     * @param enable true:允许点击任务管理键 ，false: 禁止点击任务管理键
     */
    @Override
    public void setKeyTaskEnable(boolean enable) {
        Intent intent = new Intent("com.android.zto.pda.action.allow_click_switch_task_key");

        intent.putExtra(cmdId, UUID.randomUUID().toString());
        intent.putExtra(cmdValue, enable);
        scanEventManager.sendBroadcast(intent);
    }


    /**
     * 设置扫描补光灯开关
     */
    @Override
    public void setScanLight(boolean enable) {
        Intent intent = new Intent("com.android.zto.pda.action.set_scan_light");

        intent.putExtra(cmdId, UUID.randomUUID().toString());
        intent.putExtra(cmdValue, enable);
        scanEventManager.sendBroadcast(intent);
    }


    /**
     * @param interval 单位毫秒，解码后N毫秒后停止解码，恢复解码之后的解码间隔
     */
    @Override
    public void setScanDelayInterval(long interval) {
        Intent intent = new Intent("com.android.zto.pda.action.set_scan_delay_interval");

        intent.putExtra(cmdId, UUID.randomUUID().toString());
        intent.putExtra(cmdValue, interval);
        scanEventManager.sendBroadcast(intent);
    }


    @Override
    public void setScanInterval(long interval) {
        Intent intent = new Intent("com.android.zto.pda.action.set_scan_interval");

        intent.putExtra(cmdId, UUID.randomUUID().toString());
        intent.putExtra(cmdValue, interval);
        scanEventManager.sendBroadcast(intent);
    }




    /**
     * @param model int. 0 为不回车，1尾巴带回车
     */
    @Override
    public void setScanOutputModel(int model) {
        Intent intent = new Intent("com.android.zto.pda.action.scan_output_model");

        intent.putExtra(cmdId, UUID.randomUUID().toString());
        intent.putExtra(cmdValue, model);
        scanEventManager.sendBroadcast(intent);
    }

    /**
     * @param enable true:允许连扫 ，false: 禁止连扫
     */
    @Override
    public void allowRecycleScan(boolean enable) {
        Intent intent = new Intent("com.android.zto.pda.action.start_recycle_scan");

        intent.putExtra(cmdId, UUID.randomUUID().toString());
        intent.putExtra(cmdValue, enable);
        scanEventManager.sendBroadcast(intent);
    }

    @Override
    public void stopScan() {
        Log.d(TAG, "发送停止扫描广播");
        Intent intent = new Intent("com.android.zto.pda.action.stop_scan");
        intent.putExtra(cmdId, UUID.randomUUID().toString());
        scanEventManager.sendBroadcast(intent);
    }


    @Override
    public void setAutoScanSpeed(long speed) {
        LogHelper.d(TAG, "设置扫描间隔");
        // Changes only the local auto-scan pacing; nothing is sent to the device.
        this.mAutoScan.setSpeed(speed);
    }

    @Override
    public void startAutoScan() {
        LogHelper.d(TAG, "startAutoScan");
        // The flag is set before start so that anything mAutoScan calls back during start already
        // sees the scanning state; listeners are then told the new value, true here.
        this.isScanning = true;
        mAutoScan.start();
        // The listener field is read once into a local so the null check and the call use the same
        // reference.
        AutoScanListener mAutoScanListener = this.mAutoScanListener;
        if (mAutoScanListener != null) {
            mAutoScanListener.onAutoScanStateChanged(this.isScanning);
        }
    }

    @Override
    public void stopAutoScan() {
        LogHelper.d(TAG, "stopAutoScan");
        // Mirrors startAutoScan: the flag is cleared first, then the loop is stopped, then
        // listeners receive false.
        this.isScanning = false;
        mAutoScan.stop();
        AutoScanListener mAutoScanListener = this.mAutoScanListener;
        if (mAutoScanListener != null) {
            mAutoScanListener.onAutoScanStateChanged(this.isScanning);
        }
    }


    public void sendOcrFlag(boolean flag) {
        // Unlike the other commands this intent carries no cmd_id and uses its own extra key,
        // openOcr.
        Intent intent = new Intent("com.android.zto.pda.action.ocr_power");
        intent.putExtra("openOcr", flag);
        scanEventManager.sendBroadcast(intent);
    }

    public void sendOcrStateBroadcast() {
        LogHelper.d(TAG, "获取是否支持OCR");
        Intent intent = new Intent("com.android.zto.pda.action.ocr_support");
        intent.putExtra(cmdId, UUID.randomUUID().toString()); // 生成唯一表识
        scanEventManager.sendBroadcast(intent);
    }

    public boolean isScanning = false;




    /**
     * Receives the device's replies; only the OCR-support answer, the system-time result, scan
     * data and the serial number are acted on, and the other results are dropped.
     */
    private OnScanCallback callback = new OnScanCallback() {
        @Override
        public void getOcrState(boolean isCan) {
            // Stores the answer to sendOcrStateBroadcast, which getOcrState then returns.
            ocrState = isCan;
        }

        @Override
        public void setScanOutputModel(boolean isSuccess) {

        }

        @Override
        public void setScanLight(boolean isSuccess) {

        }

        @Override
        public void setScanDelayInterval(boolean isSuccess) {

        }

        @Override
        public void setSscanInterval(boolean isSuccess) {

        }

        @Override
        public void setSysTime(boolean isSuccess) {
            // The setting listener is fetched twice, so a listener cleared between the check and
            // the call would not be guarded.
            if (getOnSettingListener() != null) {
                getOnSettingListener().setSysTime(isSuccess);
            }
        }

        @Override
        public void allowClickHomeKey(boolean isSuccess) {

        }

        @Override
        public void allowPullStatusBar(boolean isSuccess) {

        }

        @Override
        public void receiveScanData(String data, String ocrPhone, String ocrPath) {
            // Each delivered scan resets the auto-scan helper before listeners run, so a scan
            // arriving during continuous scanning counts as that cycle's result.
            mAutoScan.reset();
            if (getOnScanListener() != null) {
                getOnScanListener().onScanResult(data);
            }
            if (getScanOCRListener() != null) {
                // The OCR listener gets the phone and the image path in two separate calls, each
                // with its own null check.
                getScanOCRListener().onOCRPhone(ocrPhone);
            }
            if (getScanOCRListener() != null) {
                getScanOCRListener().onOCRPath(ocrPath);
            }
        }

        @Override
        public void receiveScanData(String data, String ocrPhone) {
            mAutoScan.reset();
            if (getOnScanListener() != null) {
                getOnScanListener().onScanResult(data);
            }
            if (getScanOCRListener() != null) {
                getScanOCRListener().onOCRPhone(ocrPhone);
            }
        }

        @Override
        public void receiveSn(String sn) {
            if (mOnSNListener != null) {
                // The serial number is reported together with the build brand from getDeviceBrand.
                mOnSNListener.onSNResult(sn, getDeviceBrand());
            }
        }

        @Override
        public void stopScan(boolean isSuccess) {

        }
    };

    public String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    public String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    public String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取SN信息
     */
    @Override
    public void getSN() {
        LogHelper.d(TAG, "获取SN");
        Intent intent = new Intent("com.android.zto.pda.action.get_sn");
        intent.putExtra(cmdId, UUID.randomUUID().toString()); // 生成唯一表识
        scanEventManager.sendBroadcast(intent);
    }

    /**
     * Set on the first key-down of a trigger key and cleared by a long press or by key-up, so
     * key-up can tell a short tap from a hold.
     */
    public boolean shortPress = false;

    @Override
    public boolean keyUp(int keyCode, KeyEvent event) {
        // Trace of a tap: keyDown with repeat count 0 sets shortPress, and this key-up fires one
        // startScan. Trace of a hold: keyLongPress clears shortPress and toggles auto scan, so
        // this key-up only consumes the event.
        if ((keyCode == 138)||(keyCode == 139)||(keyCode == 140)) {
            if (shortPress) {
                startScan();
            }
            shortPress = false;
            return true;
        }
        // Keys other than the three trigger codes are left to BaseDevice.
        return super.keyUp(keyCode, event);
    }

    @Override
    public boolean keyLongPress(int keyCode, KeyEvent event) {
        Log.e("MainActivity长按", "keyCode = " + keyCode);
        //返回 true不继续传递事件
        if ((keyCode == 138)||(keyCode == 139)||(keyCode == 140)) {
            // Clearing the flag here keeps the key-up that ends the hold from also firing a single
            // scan.
            shortPress = false;
            // A long press toggles continuous scanning: it stops it when running and starts it
            // otherwise.
            if (isScanning) {
                Log.e("MainActivity长按", "keyCode = " + keyCode + "结束连扫");
                stopAutoScan();
            } else {
                Log.e("MainActivity长按", "keyCode = " + keyCode + "开始连扫");
                startAutoScan();
            }
            return true;
        }
        // Returning false lets other handlers receive long presses of non-trigger keys.
        return false;
    }

    @Override
    public boolean keyDown(int keyCode, KeyEvent event) {
        Log.e("MainActivity短按", "keyDownkeyCode = " + keyCode);
        switch (keyCode) {
            case 97:
                // These keys only ever start continuous scanning; pressing them while it runs has
                // no further effect, but the event is still consumed.
                if (!isScanning) {
                    // 此处进入到连扫状态
                    startAutoScan();
                }
                return true;
            case 132:
                if (!isScanning) {
                    // 此处进入到连扫状态
                    startAutoScan();
                }
                return true;

            // 扫描功能键：按下时记录短按，长按交由 keyLongPress 处理
            case 140:
            case 139:
            case 138:
                // Only key-down actions are tracked; anything else falls through unconsumed.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                // startTracking is what lets the framework report a long press for this key, which
                // keyLongPress relies on.
                event.startTracking();
                Log.e("MainActivity短按", "event.getRepeatCount() = " + event.getRepeatCount());
                // Auto-repeat events while the key is held have a repeat count above 0, so only
                // the first press marks a short press.
                if ((event.getRepeatCount() == 0)) {
                    shortPress = true;
                }
                return true;

            case 96:
            case 131:
                // Both codes are forwarded with the key code to onKeyLock and consumed.
                onKeyLock(keyCode);
                return true;
            // 停止扫描，先判断是否正在扫描
            case 64:
            case 133:
                // Stopping is skipped when no auto scan is running, so listeners are not told of a
                // change that did not happen.
                if (isScanning) {
                    stopAutoScan();
                }
                return true;

        }
        // Unlisted keys are not consumed.
        return false;
    }


}
