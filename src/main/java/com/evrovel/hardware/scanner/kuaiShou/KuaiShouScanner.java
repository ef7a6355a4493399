/*
 * Exposes KSScannerManager2 through the Scanner2Wei interface. The constructor creates the
 * manager, and open, close, stop and the listener setters forward to it. scan, preView,
 * stopPreView, takePicture, getSn and setCycleScanControl have empty bodies, so cycleScan, which
 * only calls scan, also has no effect.
 */
package com.evrovel.hardware.scanner.kuaiShou;

import android.content.Context;
import android.util.Log;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.Scanner2Wei;

public class KuaiShouScanner implements Scanner2Wei {
    private Context activity;
    private KSScannerManager2 ytoScannerManager;

    public KuaiShouScanner(Context contex) {
        this.activity = contex;
        Log.d("fuck","KuaiShouScanner");
        ytoScannerManager = new KSScannerManager2(activity);
    }

    @Override
    public void setCycleScanControl(CycleScanControl cycleScanControl) {

    }

    @Override
    public void open() {
        ytoScannerManager.open();
    }

    @Override
    public void scan() {

    }

    @Override
    public void preView() {

    }

    @Override
    public void stopPreView() {

    }

    @Override
    public void takePicture() {

    }

    @Override
    public void getSn(Scanner.GetSnListener getSnListener) {

    }

    @Override
    public void close() {
        ytoScannerManager.close();
    }

    @Override
    public void cycleScan() {
        scan();
    }

    @Override
    public void stop() {
        ytoScannerManager.stop();
    }

    @Override
    public void removeScannerListener() {
        // Passing null detaches the current listener from the manager.
        ytoScannerManager.setScanListener(null);
    }

    @Override
    public void setScannerListener(Scanner.ScannerListener scannerListener) {
        // The constructor always assigns the manager, so this check matters only if that
        // assignment throws partway.
        if (ytoScannerManager != null) {
            ytoScannerManager.setScanListener(scannerListener);
        }
    }
}
