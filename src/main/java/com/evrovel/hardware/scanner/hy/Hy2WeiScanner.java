/*
 * Adapts HyScanner2WeiUtil2 to the Scanner2Wei interface, forwarding lifecycle, decoding,
 * listener, cycle-control and picture calls to the one instance created in the constructor. The
 * serial number and preview methods do nothing.
 */
package com.evrovel.hardware.scanner.hy;

import android.content.Context;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner2Wei;

/**
 * 以类来实现对扫描功能的引用hy
 */
public class Hy2WeiScanner implements Scanner2Wei {
    /**
     * This is created once in the constructor and never replaced, so the null check in scan passes
     * after construction.
     */
    private HyScanner2WeiUtil2 huayuScanner2Wei;
    private ScannerListener scanListener;
    private Context actiity;

    public Hy2WeiScanner(Context activity) {
        this.actiity = activity;
        huayuScanner2Wei = new HyScanner2WeiUtil2(activity);
    }

    @Override
    public void open() {
        huayuScanner2Wei.open();
    }

    @Override
    public void close() {
        huayuScanner2Wei.close();
    }

    @Override
    public void stop() {
        huayuScanner2Wei.stopDecode();
    }

    @Override
    public void scan() {
        if (huayuScanner2Wei != null) {
            huayuScanner2Wei.stopDecode();
            // The 100 ms pause between stopping and restarting decoding blocks the calling thread,
            // so a scan started from the main thread stalls it for that time.
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            huayuScanner2Wei.doDecode();
        }
    }

    @Override
    public void cycleScan() {
        scan();
    }

    @Override
    public void setScannerListener(ScannerListener scanListener) {
        // The listener is kept in this field and also handed to the helper, which receives the
        // scan results.
        this.scanListener = scanListener;
        huayuScanner2Wei.setScanListener(scanListener);

    }

    @Override
    public void removeScannerListener() {
        huayuScanner2Wei.setScanListener(null);
    }

    @Override
    public void setCycleScanControl(CycleScanControl c) {
        huayuScanner2Wei.setCycleScanControl(c);

    }

    @Override
    public void getSn(GetSnListener lis) {

    }

    @Override
    public void takePicture() {
        huayuScanner2Wei.getPicture();
    }

    @Override
    public void preView() {


    }

    @Override
    public void stopPreView() {

    }
}
