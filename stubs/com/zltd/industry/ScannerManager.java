/*
 * Stand-in for the Zltd (N5) decoder service client (com.zltd.industry.ScannerManager). No decoder
 * service here: connect/scan only keep state; results reach the app through the status listeners it
 * added (a test calls onScannerResultChanage on them).
 */
package com.zltd.industry;

import java.util.ArrayList;
import java.util.List;

public class ScannerManager {
    public interface IScannerStatusListener {
        void onScannerStatusChanage(int status);

        void onScannerResultChanage(byte[] data);
    }

    private static ScannerManager instance;
    private final List<IScannerStatusListener> listeners = new ArrayList<>();
    private boolean connected;
    private boolean decoding;

    public static synchronized ScannerManager getInstance() {
        if (instance == null) instance = new ScannerManager();
        return instance;
    }

    public void addScannerStatusListener(IScannerStatusListener l) {
        if (!listeners.contains(l)) listeners.add(l);
    }

    public void removeScannerStatusListener(IScannerStatusListener l) {
        listeners.remove(l);
    }

    public void connectDecoderSRV() {
        connected = true;
    }

    public void disconnectDecoderSRV() {
        connected = false;
        decoding = false;
    }

    public void singleScan() {
        decoding = connected;
    }

    public void stopDecode() {
        decoding = false;
    }
}
