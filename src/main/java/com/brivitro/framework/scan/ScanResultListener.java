/*
 * Callback that receives the decoded barcode as a ZXing Result.
 */
package com.brivitro.framework.scan;

import com.google.zxing.Result;

/**
 * Receives the barcode the capture screen decoded.
 */
public interface ScanResultListener {
    void onScanResult(Result result);
}
