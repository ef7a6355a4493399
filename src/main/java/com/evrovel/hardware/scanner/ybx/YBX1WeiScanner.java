/*
 * Adapts YBXScanner to the Scanner interface by forwarding each call to bs. cycleScan starts only
 * a single decode. Repeated reads come from YBXScanner, which restarts the cycle-scan control
 * after each read when ScannerConfig.isAutoScan is set. Removing the listener passes null, which
 * YBXScanner checks before every delivery.
 */
package com.evrovel.hardware.scanner.ybx;

import android.content.Context;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;

public class YBX1WeiScanner implements Scanner {
    public YBXScanner bs;

    public YBX1WeiScanner(Context context) {
        // Constructing YBXScanner only creates its ScanManager; open must still run before
        // barcodes can arrive.
        bs = new YBXScanner(context);
    }

    @Override
    public void open() {
        bs.open();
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
    public void close() {
        bs.close();
    }

    @Override
    public void getSn(GetSnListener getSnListener) {

    }

    @Override
    public void setCycleScanControl(CycleScanControl cycleScanControl) {
        bs.setCycleScanControl(cycleScanControl);
    }

    @Override
    public void setScannerListener(ScannerListener scannerListener) {
        bs.setScanListener(scannerListener);
    }

    @Override
    public void removeScannerListener() {
        bs.setScanListener(null);
    }


}
