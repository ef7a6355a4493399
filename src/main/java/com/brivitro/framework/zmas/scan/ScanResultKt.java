/*
 * Holds a static helper that takes a listener together with a scan's result, type, source and
 * image path.
 */
package com.brivitro.framework.zmas.scan;

public final class ScanResultKt {
    public static void dispatchResult(ScanListener listener, String scanResult, int scanType, int scanSource, String imagePath) {
    }
}
