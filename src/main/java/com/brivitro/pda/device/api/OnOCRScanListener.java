/*
 * Callback that delivers a scanned value together with the path of its OCR result.
 */
package com.brivitro.pda.device.api;

/**
 * 扫描结果回调
 */
public interface OnOCRScanListener {
    void onOCRScanResult(String scanValue, String ocrPath);
}
