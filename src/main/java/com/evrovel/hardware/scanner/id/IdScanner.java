/*
 * Adapts the Scanner2Wei interface onto one IdScannerUtil6 decoder built in the constructor.
 * Opening, closing, listener, cycle-scan control, stop and picture calls are forwarded to it, scan
 * and cycleScan restart decoding, and the serial-number and preview calls do nothing.
 */
package com.evrovel.hardware.scanner.id;

import android.content.Context;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.Scanner2Wei;

public class IdScanner implements Scanner2Wei{
    private IdScannerUtil6 decoder;
    private Context actiity;
    private Scanner.ScannerListener scanListener;
    private boolean isScanning = false;

    public IdScanner(Context activity) {
        this.actiity = activity;
        decoder = new IdScannerUtil6(activity);
    }
    @Override
    public void close() {
        decoder.close();
    }

    @Override
    public void cycleScan() {
        scan();
    }

    @Override
    public void open() {
        decoder.open();
    }

    @Override
    public void removeScannerListener() {
        decoder.setScanListener(null);
    }

    @Override
    public void scan() {
        if (decoder != null) {
            // The scan is a restart, not just a start: the running decode is stopped, a 100 ms
            // pause follows, then decoding starts again. An interrupted sleep is only printed, and
            // the restart still happens.
            decoder.stopDecode();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            decoder.startDecode();
        }
    }

    @Override
    public void setCycleScanControl(CycleScanControl cycleScanControl) {
        decoder.setCycleScanControl(cycleScanControl);
    }

    @Override
    public void setScannerListener(Scanner.ScannerListener scanListener) {
        // This class keeps its own copy of the listener, while removeScannerListener clears only
        // the decoder's listener.
        this.scanListener = scanListener;
        decoder.setScanListener(scanListener);
    }

    @Override
    public void stop() {
        decoder.stopDecode();
    }

    @Override
    public void takePicture() {
        decoder.getPicture();
    }

    @Override
    public void getSn(Scanner.GetSnListener getSnListener) {

    }

    @Override
    public void preView() {

    }

    @Override
    public void stopPreView() {

    }
}
