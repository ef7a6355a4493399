/*
 * Stand-in for the Huawei Scan Kit's camera-scan result listener (com.huawei.hms:scan is not served).
 */
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {

    void onResult(HmsScan[] results);
}
