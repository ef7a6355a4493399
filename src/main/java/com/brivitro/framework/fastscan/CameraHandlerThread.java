/*
 * A named HandlerThread that starts itself on construction and carries the scanner view that
 * CameraOpenTask reaches through it.
 */
package com.brivitro.framework.fastscan;

import android.os.HandlerThread;

public class CameraHandlerThread extends HandlerThread {
    public BaseScannerView scannerView;

    public CameraHandlerThread(BaseScannerView scannerView) {
        super("CameraHandlerThread");
        this.scannerView = scannerView;
        start();
    }
}
