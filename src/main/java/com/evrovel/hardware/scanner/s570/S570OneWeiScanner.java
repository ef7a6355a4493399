/*
 * Adapts the Scanner interface to an S570ScannerManager created for each instance and forwards
 * each call to it. cycleScan triggers one scan, getSn does nothing, and removeScannerListener sets
 * a null listener.
 */
package com.evrovel.hardware.scanner.s570;

import android.content.Context;
import android.util.Log;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;

public class S570OneWeiScanner implements Scanner {

    public S570ScannerManager bs;

    public S570OneWeiScanner(Context context) {
        // Each adapter builds its own manager, but every manager shares the static ScanEngine
        // instance, so the most recently constructed one owns its result listener.
        bs = new S570ScannerManager(context);
        Log.d("gkdebug", "S570ScannerManager");
    }

    @Override
    public void getSn(GetSnListener listener) {

    }

    @Override
    public void open() {
        bs.open();
    }

    @Override
    public void close() {
        bs.close();
    }

    @Override
    public void scan() {
        Log.d("gkdebug", "scan");
        bs.scan();
    }

    @Override
    public void cycleScan() {
        // Under auto-scan, repetition comes from the manager's result callback through
        // CycleScanControl, not from here.
        scan();
    }

    @Override
    public void stop() {
        bs.stop();
    }

    @Override
    public void setScannerListener(ScannerListener listener) {
        bs.setScanListener(listener);
    }

    @Override
    public void removeScannerListener() {
        bs.setScanListener(null);
    }

    @Override
    public void setCycleScanControl(CycleScanControl cs) {
        bs.setCycleScanControl(cs);
    }
}
