/*
 * Wraps a K2ScannerManager as a Scanner2Wei. Open, close, scan, stop and the listener calls go
 * straight to the manager. cycleScan is a plain single scan, and the preview, picture and serial
 * number methods do nothing.
 */
package com.evrovel.hardware.scanner.k2;

import android.content.Context;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.Scanner2Wei;

public class K2Scanner implements Scanner2Wei {

    private K2ScannerManager k2ScannerManager;

    private Context activity;

    /**
     * The manager is created here and never reassigned, so the null checks below only guard
     * against the field itself being unset.
     */
    public K2Scanner(Context context) {
        activity = context;
        k2ScannerManager = new K2ScannerManager(activity);
    }

    @Override
    public void close() {
        if (k2ScannerManager != null) {
            k2ScannerManager.close();
        }
    }

    @Override
    public void cycleScan() {
        scan();
    }

    @Override
    public void getSn(Scanner.GetSnListener getSnListener) {

    }

    @Override
    public void open() {
        if (k2ScannerManager != null) {
            k2ScannerManager.open();
        }
    }

    @Override
    public void preView() {

    }

    @Override
    public void removeScannerListener() {
        // Without a listener the manager's scan() returns without triggering the hardware, so this
        // also disables scanning until a listener is set again.
        k2ScannerManager.setScanListener(null);
    }

    @Override
    public void scan() {
        if (k2ScannerManager != null) {
            try {
                // Waits 20 ms before each trigger; an interrupt only cuts the wait short and the
                // scan still runs.
                Thread.sleep(20);
            } catch (InterruptedException e) {
            }
            k2ScannerManager.scan();
        }
    }

    @Override
    public void setCycleScanControl(CycleScanControl cycleScanControl) {
        k2ScannerManager.setCycleScanControl(cycleScanControl);
    }

    @Override
    public void setScannerListener(Scanner.ScannerListener scannerListener) {
        if (k2ScannerManager != null) {
            k2ScannerManager.setScanListener(scannerListener);
        }
    }

    @Override
    public void stop() {
        if (k2ScannerManager != null) {
            k2ScannerManager.stop();
        }
    }

    @Override
    public void stopPreView() {

    }

    @Override
    public void takePicture() {

    }
}
