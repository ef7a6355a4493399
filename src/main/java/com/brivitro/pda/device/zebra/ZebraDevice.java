/*
 * Scan device that reports a two-letter prefix plus the device id as the serial on one fixed model
 * string, and otherwise uses the inherited lookup.
 */
package com.brivitro.pda.device.zebra;

import android.os.Build;

import com.brivitro.pda.device.api.device.AndroidScanDevice;
import com.brivitro.pda.device.api.utils.DeviceInfoUtil;

public class ZebraDevice extends AndroidScanDevice {

    private boolean isZEBRA(){
        // Comparison ignores case because the model is upper-cased first.
        return "TC25".equals(Build.MODEL.toUpperCase());
    }

    @Override
    public void getSN() {
        if(isZEBRA()){
            onSNResult("BM" + DeviceInfoUtil.getDeviceId(mAppContext));
        }else {
            super.getSN();
        }
    }
}
