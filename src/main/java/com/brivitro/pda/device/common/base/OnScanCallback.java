/*
 * Receives the scanner service's replies. ScanEventManager calls the matching method on every
 * registered listener, passing either the reply's strings or its boolean "result", which is false
 * when the extra is absent.
 */
package com.brivitro.pda.device.common.base;

public interface OnScanCallback {

    void receiveScanData(String data, String ocrData, String ocrData1);

    void receiveScanData(String data, String ocrData);

    void receiveSn(String sn);

    void stopScan(boolean present);

    void setSysTime(boolean value);

    void setSscanInterval(boolean value);

    void allowPullStatusBar(boolean value);

    void allowClickHomeKey(boolean value);

    void getOcrState(boolean value);

    void setScanOutputModel(boolean value);

    void setScanDelayInterval(boolean value);

    void setScanLight(boolean value);
}
