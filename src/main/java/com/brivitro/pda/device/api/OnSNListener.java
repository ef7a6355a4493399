/*
 * Callback that receives the serial number and a device string; AndroidScanDevice passes a
 * DeviceType name such as UNKNOW.
 */
package com.brivitro.pda.device.api;

public interface OnSNListener {
    void onSNResult(String sn, String device);
}
