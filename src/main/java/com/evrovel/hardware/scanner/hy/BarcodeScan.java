/*
 * Drives a scan head through a ScanView trigger and receives decoded barcodes as broadcasts from a
 * background service. Construction initialises the head, starts the service and registers the
 * receiver, and on a rooted device it removes preinstalled barcode packages on a worker thread.
 * Each scan is a trigger off and then on. The result arrives later in BarcodeReceiver, which gives
 * the trimmed text to the listener and, in auto-scan mode, restarts the cycle control.
 */
package com.evrovel.hardware.scanner.hy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.melnorix.core.service.barcode.BarcodeService2D;
import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.EvrovelCycleScan;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.ScannerConfig;

import java.util.ArrayList;

public class BarcodeScan {
    /**
     * The receiver matches this broadcast action, and the extra under KEY_BARCODE carries the
     * decoded barcode as a byte array.
     */
    public static final String ACTION_BARCODE_SERVICE_BROADCAST = "action_barcode_broadcast";
    public static final String KEY_BARCODE = "key_barcode";

    public Context activity;
    public ScanView scanView;
    public View view;

    public int scanType;
    private CycleScanControl cs;
    private ToneGenerator mToneGenerator;
    public Scanner.ScannerListener scanListener;

    private BroadcastReceiver mReceiver = new BarcodeReceiver();
    private boolean hasRegister = false;

    public void scan() {

    }

    public BarcodeScan(Context activity) {
        this.activity = activity;

        scanView = new ScanView(activity);
        scanView.initBarcode();

        // The root shell commands run off the caller's thread so the constructor does not block,
        // and without root nothing is removed.
        new Thread(new Runnable() {

            @Override
            public void run() {
                if (ShellUtils.checkRootPermission()) {
                    // Builds whose display id begins with this prefix uninstall a package through
                    // the package manager. Other builds remount /system writable, delete two
                    // system apks and remount it read-only.
                    if (Build.DISPLAY.startsWith("S5.02")) {
                        String cmd = "pm uninstall com.huayusoft.barcodeadmin";
                        ShellUtils.execCommand(cmd, true);

                    } else {
                        ArrayList<String> commands = new ArrayList<String>();
                        commands.add("mount -o rw,remount /system ");
                        commands.add("rm /system/app/EvrovelBarcodeService.apk");
                        commands.add("rm /system/app/BarcodeAdmin.apk");
                        commands.add("mount -o ro,remount /system");
                        ShellUtils.execCommand(commands, true);
                    }
                }
            }
        }).start();
        Intent intent = new Intent(activity, BarcodeService2D.class);
        activity.startService(intent);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_BARCODE_SERVICE_BROADCAST);
        registerBarcodeReceiver(filter);
        hasRegister = true;
    }

    private void registerBarcodeReceiver(IntentFilter filter) {
        // From Android 13 the receiver is registered as not exported, so broadcasts sent by other
        // apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(mReceiver, filter);
        }
    }

    public void close() {
        turnOff();
        if (hasRegister) {
            activity.unregisterReceiver(mReceiver);
            hasRegister = false;
        }
    }

    public class BarcodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ((intent.getAction()).equals(ACTION_BARCODE_SERVICE_BROADCAST)) {
                // The cycle is stopped before the result is handled, and cs must be set through
                // setCycleScanControl before the first broadcast arrives.
                cs.stopCycleScan();
                if (scanListener != null) {
                    Bundle b = intent.getExtras();
                    byte[] by = b.getByteArray(KEY_BARCODE);
                    // The bytes are decoded with the platform default charset and trimmed of
                    // leading and trailing characters up to space, such as line ends.
                    String data = new String(by).trim();
                    scanListener.getScanData(data);
                    Log.d("hyScanner", "data" + data);
                }

                if (ScannerConfig.isAutoScan) {
                    // This 50 ms pause runs on the receiver's thread before the cycle is flagged
                    // as having data and restarted.
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    EvrovelCycleScan.isGetData = true;
                    cs.startCycleScan();
                }
            }
        }
    }

    // 重新触发扫描头
    public boolean onKeyDown(int type) {

        // Returns false in every case. While not open it does nothing; otherwise it turns the
        // trigger off and then on to restart a read.
        if (!isOpen)
            return false;
        try {
            this.scanType = type;
            scanView.trigOff();
            scanView.trigOn();
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }

        return false;
    }

    private boolean isOpen = false;

    public void open() {
        // The receiver is registered again only if close removed it.
        if (!hasRegister) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_BARCODE_SERVICE_BROADCAST);
            registerBarcodeReceiver(filter);
            hasRegister = true;
        }
        isOpen = true;
    }

    public void setCycleScanControl(CycleScanControl cs) {
        this.cs = cs;
    }

    public void setScanListener(Scanner.ScannerListener scanListener) {
        this.scanListener = scanListener;
    }

    public void stop() {
        turnOff();
    }

    public void turnOff() {
        try {
            scanView.trigOff();
        } catch (Exception e) {

        }
    }
}
