/*
 * Receives the outcome of a routed scan: the result text, mapped type and source, an optional
 * saved image path, or a failure code.
 */
package com.brivitro.framework.zmas.scan;

public interface ScanListener {

    void onResult(String result, int type, int source);
    void onResult(String result, int type, int source, String saveBitmapPath);
    void onFail(@ScanFailType int failType);
}
