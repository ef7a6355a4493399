/*
 * Adapts the Urovo ScanManager to the AndroidScanDevice contract, forwarding scan, auto-scan and
 * system calls to the manager or to DeviceTool. Decoded barcodes arrive asynchronously through
 * ScanDataReceiver, which turns the byte extras into a UTF-8 string, resets the auto-scan helper
 * and passes the text to mScanCallback. init must run before any scan method, because every scan
 * method uses mScanManager or mAutoScan. destroy reverses init: it stops decoding, locks the
 * trigger, closes the scanner and unregisters the receiver.
 */
package com.brivitro.pda.device.urovo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.ScanManager;
import android.device.scanner.configuration.Triggering;
import android.os.Build;
import android.text.format.DateFormat;
import android.util.Log;

import com.brivitro.pda.device.api.LogHelper;
import com.brivitro.pda.device.api.device.AndroidScanDevice;
import com.brivitro.pda.device.api.model.DeviceMap;
import com.brivitro.pda.device.api.utils.DeviceAutoScan;
import com.brivitro.pda.device.urovo.utils.DeviceTool;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class UrovoDevice extends AndroidScanDevice {

    private static final String TAG            = "UrovoDevice";
    private static final String SCAN_ACTION    = "urovo.rcv.message";
    private static final String EXTRA_LENGTH   = "length";
    private static final String EXTRA_BARCODE  = "barocode";
    private static final String EXTRA_BARCODE_TYPE = "barcodeType";
    private static final String charset        = "UTF-8";

    private ScanManager      mScanManager;
    private ScanDataReceiver receiver;
    private DeviceAutoScan mAutoScan;

    public UrovoDevice() {
        // 初始化
        LogHelper.d(TAG,"初始化优博讯SDK");
    }

    /**
     * Decides by the firmware build time. Build.TIME is formatted as yyyy-MM-dd and compared as a
     * string to a fixed cutoff. This ordering is correct because the fields are zero-padded and
     * most significant first, and builds after the cutoff use the hardware continuous trigger.
     */
    private boolean supportContinuousScan() {
        String s = DateFormat.format("yyyy-MM-dd", Build.TIME).toString();
        if (s.compareTo("2014-12-05") > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void setAutoScanSpeed(long speed) {
        // 优博讯不设置速度
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mScanManager != null) {
            mScanManager.stopDecode();
        }
        boolean LockState = mScanManager.getTriggerLockState();
        if (mScanManager != null && LockState ) {
            mScanManager.lockTriggler();
        }
        boolean scannerState=mScanManager.getScannerState();
        if (mScanManager !=null&&scannerState) {
            mScanManager.closeScanner();
        }
        mAppContext.unregisterReceiver(receiver);
    }

    @Override
    public void getSN() {
        LogHelper.d(TAG,"获取SN");
        // Reports the identifier synchronously, and the receiver may call the same listener again
        // when an SN broadcast arrives.
        String deviceId = DeviceTool.getDeviceId();
        LogHelper.d(TAG,"SN:" + deviceId);
        if(null != mOnSNListener){
            mOnSNListener.onSNResult(deviceId,DeviceMap.getDeviceType().name());
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mAutoScan = new DeviceAutoScan(this);
        mScanManager = new ScanManager();
        // The receiver must exist before it is registered, and destroy later unregisters this same
        // instance.
        receiver = new ScanDataReceiver();
        context.registerReceiver(receiver, new IntentFilter(SCAN_ACTION));
        mScanManager.switchOutputMode(0);
    }

    @Override
    public void setKeyHomeEnable(boolean isEnable) {
        DeviceTool.enableHomeKey(isEnable);
    }

    @Override
    public void setStatusBarEnable(boolean isEnable) {
        DeviceTool.enableStatusBar(isEnable);
    }

    @Override
    public void setTime(long time) {
        DeviceTool.setSystemTime(time);
    }

    @Override
    public void startAutoScan() {
        // Newer builds switch the scanner itself into continuous triggering. Older builds fall
        // back to DeviceAutoScan, which the receiver resets after every decoded barcode.
        if (supportContinuousScan()) {
            mScanManager.setTriggerMode(Triggering.CONTINUOUS);
        } else {
            mAutoScan.start();
        }
    }

    @Override
    public void startScan() {
        // Stopping first and pausing 100 ms lets a pending decode end before a new one begins.
        // startDecode sits in finally, so decoding restarts even if the sleep is interrupted.
        mScanManager.stopDecode();
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            this.mScanManager.startDecode();
        }
    }

    @Override
    public void stopAutoScan() {
        if (supportContinuousScan()) {
            // HOST mode hands triggering back to software. The fallback path also stops any
            // running decode before it halts the helper.
            mScanManager.setTriggerMode(Triggering.HOST);
        } else {
            stopScan();
            mAutoScan.stop();
        }
    }

    @Override
    public void stopScan() {
        mScanManager.stopDecode();
    }

    public class ScanDataReceiver extends BroadcastReceiver {
        private ScanDataReceiver() {
        }

        @Override
        public void onReceive(Context aContext, Intent intent) {
            String action = intent.getAction();
            if (SCAN_ACTION.equals(action)) {
                // 条码类型
                int barcodetype = intent.getByteExtra(EXTRA_BARCODE_TYPE,(byte) 0);
                byte[] barcode = intent.getByteArrayExtra(EXTRA_BARCODE);
                if (barcode == null) {
                    return;
                }
                // A missing length extra defaults to 0, which gives an empty string that is still
                // delivered to the callback. A length beyond the array makes the String
                // constructor throw, the generic catch swallows it, and no result is sent.
                int barcodelen = intent.getIntExtra(EXTRA_LENGTH, 0);
                Log.d(TAG, Arrays.toString(barcode));
                try {
                    String barcodeResult = new String(barcode, 0, barcodelen, charset);
                    // Tells the auto-scan helper that a barcode arrived before the result is
                    // passed on.
                    mAutoScan.reset(); // 重置自动扫描
                    if (mScanCallback != null) {
                        mScanCallback.onScanResult(barcodeResult);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }else if("com.android.receive_pda_sn".equals(action)){
                // The SN comes as a string extra and is reported in the same form as getSN.
                String sn = intent.getStringExtra("pda_sn");
                if(null != mOnSNListener){
                    mOnSNListener.onSNResult(sn,DeviceMap.getDeviceType().name());
                }
            }
        }
    }

}
