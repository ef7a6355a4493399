/*
 * Reads 2D barcodes through Barcode2DWithSoft. Results come back asynchronously in mScanCallback
 * rather than from scan. The callback pauses the cycle control, gives the text to the listener,
 * and in auto-scan mode waits autoScanWaitTime ms before restarting the cycle. open runs on a new
 * thread, so it returns before the reader is ready.
 */
package com.evrovel.hardware.scanner.cw;

import android.content.Context;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.ScannerConfig;
import com.zebra.adc.decoder.Barcode2DWithSoft;

public class CW2WeiScanner {
    public Barcode2DWithSoft mReader;

    private CycleScanControl cs;// 循环扫描控制
    private Scanner.ScannerListener scanListener;
    private Context context;

    public Barcode2DWithSoft.ScanCallback mScanCallback = new Barcode2DWithSoft.ScanCallback() {

        @Override
        public void onScanComplete(int i, int length, byte[] bytes) {
            // A length below 1 means no barcode. cs is left untouched in that case, so the
            // callback neither stops nor restarts the cycle.
            if (length < 1) {

            } else {
                // The bytes are decoded with the platform default charset.
                String barCode = new String(bytes);

                if (cs != null) {
                    cs.stopCycleScan();
                }
                if (scanListener != null) {
                    scanListener.getScanData(barCode);

                }
                if (ScannerConfig.isAutoScan) {// 判断循环扫描
                    try {
                        // The sleep blocks the thread that delivered the callback.
                        Thread.sleep(ScannerConfig.autoScanWaitTime);
                    } catch (InterruptedException e) {
                    }
                    if (cs != null) {
                        cs.startCycleScan();// 继续循环扫描
                    }
                }

            }
        }
    };

    public CW2WeiScanner(Context context) {
        this.context = context;
        try {
            // If getInstance throws, mReader stays null and every reader call in this class is
            // skipped.
            mReader = Barcode2DWithSoft.getInstance();
            mReader.setScanCallback(mScanCallback);
        } catch (Exception ex) {


        }

    }

    public void close() {
        if (mReader != null) {
            mReader.close();

        }
    }

    public void open() {
        if (mReader != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mReader.open(context);

                }
            }).start();

        }

    }

    public void scan() {
        if (mReader != null) {
            mReader.scan();
            // mScanCallback is registered again on each scan, after the read is started.
            mReader.setScanCallback(mScanCallback);
        }
    }

    public void setCycleScanControl(CycleScanControl cycleScanControl) {
        this.cs = cycleScanControl;
    }

    public void setScanListener(Scanner.ScannerListener list) {
        this.scanListener = list;
    }

    public void stop() {
        if (mReader != null) {
            mReader.stopScan();
        }
    }
}
