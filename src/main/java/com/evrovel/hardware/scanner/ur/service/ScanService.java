/*
 * Background service that holds the ScanModuleEx session for as long as it runs. onCreate passes
 * the service, as a ScanModuleEx.Callback, to scanModule.onResume; onDestroy stops decoding and
 * calls onPause. Each decoded value is rebroadcast with the stored prefix and suffix around it. In
 * continuous mode, a successful scan posts a handler message that restarts decoding after the
 * configured interval. Every start request cancels a pending restart and stops decoding.
 */
package com.evrovel.hardware.scanner.ur.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Vibrator;

import com.evrovel.hardware.scanner.ur.module.ScanModuleEx;
import com.evrovel.hardware.scanner.ur.tool.SettingHelper;

public class ScanService extends Service implements ScanModuleEx.Callback, Handler.Callback {
    /**
     * Message code for the delayed decode restart; onScanSuccess, handleMessage, onStartCommand
     * and onDestroy must all use this same value.
     */
    private final int What_Scanning = 145;
    private Handler handler;
    private int SoundIndex_Scan;
    private ScanModuleEx scanModule;
    private Vibrator vibrator;

    public static void launch(Context context) {
        Intent intent = new Intent(context, ScanService.class);
        context.startService(intent);
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, ScanService.class);
        context.stopService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case What_Scanning:
                // The restart is a stop followed by a start, which triggers the next read.
                scanModule.stopDecode();
                scanModule.startDecode();
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well, and a plain Handler
        // leaves that method empty.
        return false;
    }

    @Override
    public boolean onScan(byte symbology, String value) {
        Intent i = new Intent("com.android.receive_scan_action");
        // The prefix and suffix default to "", so unset values add nothing; for example, prefix
        // "A", value "123" and suffix "#" give "A123#".
        i.putExtra("data", SettingHelper.getScanPrefix(this) + value + SettingHelper.getScanSuffix(this));
        sendBroadcast(i);
        return true;
    }

    @Override
    public void onScanSuccess() {
        if (SettingHelper.isScanContinue(this)) {
            // Removing first keeps at most one restart pending. The delay is 100 ms plus the
            // interval, so an interval of 400 gives 500 ms.
            handler.removeMessages(What_Scanning);
            handler.sendEmptyMessageDelayed(What_Scanning, 100 + SettingHelper.getScanInterval(this));
        }
    }

    @Override
    public void onScanFailure() {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This also runs for the first start from launch, so continuous scanning stays halted
        // until decoding is started again elsewhere.
        ScanModuleEx.getInstance().stopDecode();
        handler.removeMessages(What_Scanning);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        scanModule = com.evrovel.hardware.scanner.ur.module.ScanModuleEx.getInstance();
        // The Handler binds to the looper of the thread running onCreate, which is the main thread
        // for a service, and passes messages to handleMessage.
        handler = new Handler(this);
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        scanModule.onResume(this);
    }

    @Override
    public void onDestroy() {
        // The pending restart is cancelled before the field is nulled, so a queued message cannot
        // reach stopDecode and startDecode after the module is paused.
        handler.removeMessages(What_Scanning);
        handler = null;
        scanModule.stopDecode();
        scanModule.onPause();
        super.onDestroy();
    }
}
