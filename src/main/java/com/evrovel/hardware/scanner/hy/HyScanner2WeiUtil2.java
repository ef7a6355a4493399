/*
 * Wraps one scan head behind open, close, trigger and listener calls, with results arriving later
 * through the receiver rather than from doDecode. open starts the service, initialises the
 * ScanView and registers the receiver. close stops the trigger, closes the ScanView and
 * unregisters. The registered flag keeps registration and unregistration paired when open or close
 * is called more than once. The listener and cycle control can be set at any time, and only the
 * values present when a barcode arrives are used.
 */
package com.evrovel.hardware.scanner.hy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.melnorix.core.service.barcode.BarcodeService2D;

/**
 * The Huayu 2D scan head, driven like the 1D one through the serial barcode service: the trigger
 * through ScanView, the barcodes back as the service's broadcast.
 */
public class HyScanner2WeiUtil2 {
    private final Context context;
    private final ScanView scanView;
    private Scanner.ScannerListener scanListener;
    private CycleScanControl cs;
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if (!BarcodeScan.ACTION_BARCODE_SERVICE_BROADCAST.equals(intent.getAction())) return;
            byte[] by = intent.getByteArrayExtra(BarcodeScan.KEY_BARCODE);
            if (by == null) return;
            // Each received barcode first stops the cycle-scan control, if one is set, and then
            // goes to the listener, decoded with the platform charset and trimmed of surrounding
            // whitespace.
            if (cs != null) cs.stopCycleScan();
            if (scanListener != null) scanListener.getScanData(new String(by).trim());
        }
    };

    public HyScanner2WeiUtil2(Context context) {
        this.context = context;
        this.scanView = new ScanView(context);
    }

    public void open() {
        context.startService(new Intent(context, BarcodeService2D.class));
        scanView.initBarcode();
        if (!registered) {
            IntentFilter filter = new IntentFilter(BarcodeScan.ACTION_BARCODE_SERVICE_BROADCAST);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13 (TIRAMISU) the receiver is registered as not exported, so it
                // takes no broadcasts from other apps; older versions use the plain registration
                // call.
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
            registered = true;
        }
    }

    public void close() {
        stopDecode();
        scanView.closeBarcode();
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    public void doDecode() {
        scanView.trigOn();
    }

    public void stopDecode() {
        scanView.trigOff();
    }

    public void setScanListener(Scanner.ScannerListener listener) {
        this.scanListener = listener;
    }

    public void setCycleScanControl(CycleScanControl cs) {
        this.cs = cs;
    }

    /**
     * The serial head sends no image, so there is no picture to hand on.
     */
    public void getPicture() {
    }
}
