/*
 * Adapts the Scanner interface to the BarcodeScan singleton obtained from the context and passes
 * each call straight through. cycleScan does one scan, getSn never calls its listener, and the
 * result listener is handed directly to BarcodeScan.
 */
package com.evrovel.hardware.scanner.s570;

import android.content.Context;
import android.util.Log;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.ixletra.api.BarcodeScan;

public class Gk1WeiScanner implements Scanner {

    public BarcodeScan bs;
    public Gk1WeiScanner(Context context) {
        bs = BarcodeScan.getInstance(context);
    }

    @Override
    public void getSn(GetSnListener listener) {
    }

    @Override
    public void open() {
        // A negative return marks failure, but it is only logged, and open still returns normally.
        int i = bs.open();
        Log.d("BarcodeScan", "open:" + (i < 0 ? "failed" : "successful"));
    }

    @Override
    public void close() {
        bs.closeScanner();
    }

    @Override
    public void scan() {
        bs.scan();
    }

    @Override
    public void cycleScan() {
        scan();
    }

    @Override
    public void stop() {
        bs.stop();
    }

    @Override
    public void setScannerListener(ScannerListener listener) {
        bs.setOnResultListener(listener);
    }

    @Override
    public void removeScannerListener() {
        bs.setOnResultListener(null);
    }

    @Override
    public void setCycleScanControl(CycleScanControl cs) {
        bs.setCycleScanControl(cs);
    }
}
