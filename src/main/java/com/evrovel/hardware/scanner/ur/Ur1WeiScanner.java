/*
 * Adapts the Scanner interface to Ur1WeiScannerUtil by passing every call to one helper, which is
 * created in the constructor and opens the hardware scanner there. A scan restarts by stopping any
 * decode, pausing briefly and then starting again. cycleScan does exactly what scan does.
 */
package com.evrovel.hardware.scanner.ur;

import android.content.Context;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;

public class Ur1WeiScanner implements Scanner {

    private Context activity;
    private Ur1WeiScannerUtil ur1WeiScannerUtil;

    public Ur1WeiScanner(Context context) {
        this.activity = context;
        ur1WeiScannerUtil = new Ur1WeiScannerUtil(activity);
    }

    @Override
    public void close() {
        if (ur1WeiScannerUtil != null)
            ur1WeiScannerUtil.close();
    }

    @Override
    public void getSn(GetSnListener listener) {

    }

    @Override
    public void cycleScan() {
        scan();
    }

    @Override
    public void open() {
        if (ur1WeiScannerUtil != null)
            ur1WeiScannerUtil.open();
    }

    @Override
    public void removeScannerListener() {
        ur1WeiScannerUtil.setScanListener(null);
    }

    @Override
    public void scan() {
        // Stopping first and then waiting 100 ms on the calling thread gives the engine time to
        // end a running decode before a new one starts. An interrupt only prints the stack trace,
        // and scanning still begins.
        if (ur1WeiScannerUtil != null) {
            ur1WeiScannerUtil.stop();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ur1WeiScannerUtil.scan();
        }
    }

    @Override
    public void setCycleScanControl(CycleScanControl cs) {
        ur1WeiScannerUtil.setCycleScanControl(cs);
    }

    @Override
    public void setScannerListener(ScannerListener scannerListener) {
        if (ur1WeiScannerUtil != null)
            ur1WeiScannerUtil.setScanListener(scannerListener);
    }

    @Override
    public void stop() {
        if (ur1WeiScannerUtil != null)
            ur1WeiScannerUtil.stop();
    }
}
