/*
 * Callback that gets two separate OCR results: a phone value and a file path.
 */
package com.brivitro.pda.device.api;

/**
 * 扫描结果回调
 */
public interface OnScanOCRListener {
    void onOCRPhone(String phone);

    void onOCRPath(String ocrPath);
}
