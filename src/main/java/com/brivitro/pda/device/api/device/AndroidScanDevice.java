/*
 * Drives scanners that use the generic broadcast protocol of AndroidScan. init registers an inner
 * BroadcastReceiver and sends the starting settings, and scan and serial-number results come back
 * as broadcasts that are routed to the listeners held by BaseDevice. Control calls such as
 * startAutoScan or setTime only send setting broadcasts through AndroidScan. Single-shot scan,
 * connect and the lifecycle hooks do nothing here, and checkConnect always reports true.
 */
package com.brivitro.pda.device.api.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.brivitro.pda.device.api.OnSNListener;
import com.brivitro.pda.device.api.OnScanListener;
import com.brivitro.pda.device.api.model.AndroidScan;
import com.brivitro.pda.device.api.model.DeviceMap;

public class AndroidScanDevice extends BaseDevice {
    private final String TAG = getClass().getSimpleName();

    private PdaDataReceiver mPdaDataReceiver;

    /**
     * Returns null for null or empty input; otherwise it removes every carriage return and line
     * feed anywhere in the value, so "123\r\n" becomes "123" and "1\n2" becomes "12".
     */
    private String cleanCode(String scanValue) {
        if (TextUtils.isEmpty(scanValue)) {
            return null;
        }
        return scanValue.replaceAll("\r|\n", "");
    }

    @Override
    public boolean checkConnect() {
        return true;
    }

    @Override
    public void destroy() {
        // Removes the receiver that init added, using the context super.init stored, so it relies
        // on init having run first.
        mAppContext.unregisterReceiver(mPdaDataReceiver);
    }

    @Override
    public void getSN() {
        // Nothing is returned; the serial number arrives later in the SN branch of
        // PdaDataReceiver.
        AndroidScan.requestSn(mAppContext);
    }

    @Override
    public void init(Context context) {
        // Must run first so that mAppContext is set before any AndroidScan call uses it.
        super.init(context);
        //扫码结果与PDA SN返回广播
        mPdaDataReceiver = new PdaDataReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(AndroidScan.RECEIVE_SCAN_ACTION);
        filter.addAction(AndroidScan.RECEIVE_SN_ACTION);
        filter.addAction("com.yto.action.GET_SCANDATA");
        // The receiver handles only the scan and SN actions, so a broadcast with the third action
        // matches neither branch and is dropped.
        context.registerReceiver(mPdaDataReceiver, filter);
        AndroidScan.setScanPrefix(context, "");
        AndroidScan.setScanSuffix(context, "");
        Intent data = new Intent("com.kaicom.action.scan_active_mode");
        data.putExtra("active_mode", "sys_mode");
        context.sendBroadcast(data);
        Intent intent = new Intent("com.android.service_settings");
        intent.putExtra("scanner_sound_play", false);
        context.sendBroadcast(intent);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume(Context context) {
    }

    public void onSNResult(String sn) {
        if (mOnSNListener != null) {
            // The device string is the DeviceType name for the current model, for example "UROVO"
            // or "UNKNOW".
            mOnSNListener.onSNResult(sn, DeviceMap.getDeviceType().name());
        }
    }

    @Override
    public void startAutoScan() {
        AndroidScan.enableSequenceScan(mAppContext);
    }

    @Override
    public void startScan() {
    }

    @Override
    public void stopAutoScan() {
        AndroidScan.disableSequenceScan(mAppContext);
    }

    @Override
    public void stopScan() {
    }

    @Override
    public void connect() {
    }

    @Override
    public void setAutoScanSpeed(long speed) {
        AndroidScan.setScanInterval(mAppContext, speed);
    }

    @Override
    public void setKeyHomeEnable(boolean enable) {
        AndroidScan.setHomeKeyEnable(mAppContext, enable);
    }

    @Override
    public void setStatusBarEnable(boolean enable) {
        AndroidScan.setStatusBarEnable(mAppContext, enable);
    }

    @Override
    public void setTime(long time) {
        AndroidScan.setTime(mAppContext, time);
    }

    @Override
    public void disconnect() {
    }

    /**
     * Because the class is an inner class, it reads the outer listener fields at delivery time, so
     * listeners set after init still get results.
     */
    public class PdaDataReceiver extends BroadcastReceiver {

        private PdaDataReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //返回result
            if (AndroidScan.RECEIVE_SCAN_ACTION.equals(action) && intent.hasExtra(AndroidScan.RECEIVE_SCAN_DATA)) {
                String scancode = intent.getStringExtra(AndroidScan.RECEIVE_SCAN_DATA);
                if (mScanCallback != null) {
                    mScanCallback.onScanResult(cleanCode(scancode));
                }
            } else if (AndroidScan.RECEIVE_SN_ACTION.equals(action) && intent.hasExtra(AndroidScan.RECEIVE_SN_DATA)) {
                //获取设备sn
                String getSn = intent.getStringExtra(AndroidScan.RECEIVE_SN_DATA);
                if (mOnSNListener != null) {
                    mOnSNListener.onSNResult(getSn, DeviceMap.getDeviceType().name());
                }
            }
        }
    }
}
