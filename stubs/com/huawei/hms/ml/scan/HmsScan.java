/*
 * Stand-in for the Huawei Scan Kit's scan result (com.huawei.hms:scan is not served): the decoded
 * text, its format and, when asked for, the picture it was read from.
 */
package com.huawei.hms.ml.scan;

import android.graphics.Bitmap;

public class HmsScan extends HmsScanBase {

    private final String originalValue;
    private final int scanType;
    private final Bitmap originalBitmap;

    public HmsScan(String originalValue, int scanType, Bitmap originalBitmap) {
        this.originalValue = originalValue;
        this.scanType = scanType;
        this.originalBitmap = originalBitmap;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public int getScanType() {
        return scanType;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }
}
