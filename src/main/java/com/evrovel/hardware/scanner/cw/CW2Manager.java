/*
 * Wraps the Barcode2DWithSoft reader obtained at construction, where mScanCallback is registered
 * as its result callback. open, scan, stop and close go straight to the reader, and each does
 * nothing if getInstance failed and left mReader null. open runs on the calling thread.
 */
package com.evrovel.hardware.scanner.cw;

import android.content.Context;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.zebra.adc.decoder.Barcode2DWithSoft;

public class CW2Manager {
    public Barcode2DWithSoft mReader;

    public Scanner.ScannerListener scanListener;
    private CycleScanControl cs;
    private Context context;

    public Barcode2DWithSoft.ScanCallback mScanCallback = new Barcode2DWithSoft.ScanCallback() {

        @Override
        public void onScanComplete(int i, int length, byte[] bytes) {
            // A length below 1 means the scan produced no data, and nothing is done.
            if (length < 1) {

            } else {
                // The bytes are decoded with the platform default charset.
                String result = new String(bytes);
                //byte[]数组转换为String类型
            }
        }
    };

    public CW2Manager(Context context) {
        this.context = context;
        try {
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
            mReader.open(context);
        }
    }

    public void scan() {
        if (mReader != null) {
            mReader.scan();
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
