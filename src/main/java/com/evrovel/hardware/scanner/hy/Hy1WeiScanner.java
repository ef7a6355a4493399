/*
 * Adapts BarcodeScan to the Scanner interface by passing open, close, stop, listener and
 * cycle-control calls straight through; getSn does nothing.
 */
package com.evrovel.hardware.scanner.hy;

import android.content.Context;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;

/**
 * 一维扫描头实现
 *
 */
public class Hy1WeiScanner implements Scanner {

    private BarcodeScan bs;

    public Hy1WeiScanner(final Context context) {

        bs = new BarcodeScan(context);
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
    public void stop() {
        bs.stop();
    }

    @Override
    public void scan() {

        // A single scan retriggers the head with type 0, and the decoded text later reaches the
        // listener through BarcodeScan's receiver.
        bs.onKeyDown(0);
    }

    @Override
    public void cycleScan() {

        // Repetition is left to the cycle control, which BarcodeScan restarts after each result in
        // auto-scan mode.
        scan();
    }

    @Override
    public void setScannerListener(ScannerListener scanListener) {
        bs.setScanListener(scanListener);
    }

    @Override
    public void removeScannerListener() {

        bs.setScanListener(null);
    }

    @Override
    public void setCycleScanControl(CycleScanControl c) {

        bs.setCycleScanControl(c);

    }

    @Override
    public void getSn(GetSnListener lis) {

    }

}
