/*
 * Drives a scanner through the KaicomJNI native wrapper, and the constructor registers this object
 * as its scan callback. open() and close() switch the scanner on and off, and scan() triggers a
 * read. Each decoded string arrives in onScanResults. That method pauses any cycle scan, passes
 * the text to the listener and, when ScannerConfig.isAutoScan is set, waits and restarts the
 * cycle. isOpen and the listener both gate scan(), so open() and setScanListener() must come
 * first.
 */
package com.evrovel.hardware.scanner.k2;

import android.content.Context;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.ScannerConfig;

import kaicom.android.app.KaicomJNI;

public class K2ScannerManager implements KaicomJNI.ScanCallBack {

    private Context context;
    private KaicomJNI mJni;
    private boolean isOpen = false;
    private Scanner.ScannerListener scanListener;

    public K2ScannerManager(Context context) {
        this.context = context;
        try {
            // If getInstance throws, mJni stays null and every hardware call below is skipped
            // rather than failing.
            mJni = KaicomJNI.getInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mJni != null) {
            mJni.setmScanCB(this);
        }
    }

    private CycleScanControl cycleScanControl;

    public void close() {
        // The hardware is only turned off once per open(), so a second close() without a new
        // open() does nothing.
        if (isOpen) {
            isOpen = false;
            if (mJni != null) {
                mJni.SetScannerOff();
            }
        }
    }

    @Override
    public void onScanResults(String s) {
        if (cycleScanControl != null) {
            cycleScanControl.stopCycleScan();
        }
        if (scanListener != null) {
            scanListener.getScanData(s);
        }
        if (ScannerConfig.isAutoScan) {
            // 自动扫描的话，要延迟一下
            try {
                // This wait blocks the thread that delivered the result for autoScanWaitTime
                // before the next cycle is started.
                Thread.sleep(ScannerConfig.autoScanWaitTime);
            } catch (InterruptedException e) {
            }
            if (cycleScanControl != null) {
                cycleScanControl.startCycleScan();
            }
        }
    }

    @Override
    public void onScanResults(String s, int i) {

    }

    public void open() {
        isOpen = true;
        if (mJni != null) {
            mJni.SetScannerOn();
        }
    }

    public void scan() {
        if (isOpen && scanListener != null) {
            if (mJni != null) {
                mJni.SetScannerStart();
            }
        }
    }

    public void setCycleScanControl(CycleScanControl cycleScanControl) {
        this.cycleScanControl = cycleScanControl;
    }

    public void setScanListener(Scanner.ScannerListener scannerListener) {
        this.scanListener = scannerListener;
    }

    public void stop() {
        if (mJni != null) {
            mJni.SetScannerStop();
        }
    }

}
