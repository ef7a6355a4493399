/*
 * Callback that receives one scanned code; AndroidScanDevice passes null when the scan data is
 * empty.
 */
package com.brivitro.pda.device.api;

/**
 * 扫描结果回调
 */
public interface OnScanListener {
    void onScanResult(String scanValue);
}
