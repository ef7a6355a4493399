/*
 * Stand-in for the Chainway/Zebra soft 2D decoder (com.zebra.adc.decoder.Barcode2DWithSoft). No imager
 * here: open/scan/stop only keep state; a barcode reaches the app, as on the device, through the
 * ScanCallback it registered (a test calls onScanComplete on it).
 */
package com.zebra.adc.decoder;

import android.content.Context;

public class Barcode2DWithSoft {
    public interface ScanCallback {
        void onScanComplete(int symbology, int length, byte[] data);
    }

    private static Barcode2DWithSoft instance;
    private ScanCallback callback;
    private boolean opened;
    private boolean scanning;

    public static synchronized Barcode2DWithSoft getInstance() {
        if (instance == null) instance = new Barcode2DWithSoft();
        return instance;
    }

    public void setScanCallback(ScanCallback cb) {
        callback = cb;
    }

    public boolean open(Context context) {
        opened = true;
        return true;
    }

    public void close() {
        opened = false;
        scanning = false;
    }

    public void scan() {
        scanning = opened;
    }

    public void stopScan() {
        scanning = false;
    }
}
