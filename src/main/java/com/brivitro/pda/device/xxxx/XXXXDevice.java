/*
 * Scan device that changes serial-number lookup: on two fixed model strings it reports a prefixed
 * device id, and on any other model it uses the inherited lookup.
 */
package com.brivitro.pda.device.xxxx;

import android.os.Build;
import android.util.Log;

import com.brivitro.pda.device.api.device.AndroidScanDevice;
import com.brivitro.pda.device.api.utils.DeviceInfoUtil;

public class XXXXDevice extends AndroidScanDevice {

    /**是否是C6000或C70机型
     * @return true：C6000或C70机型
     */
    @Deprecated
    private boolean isCHENGWEI(){
        // Build.MODEL is upper-cased before comparing, so a model reported in lower case still
        // matches.
        return "C6000".equals(Build.MODEL.toUpperCase()) || "C70".equals(Build.MODEL.toUpperCase());
    }

    @Override
    public void getSN() {
        Log.d("123","获取SN");
        if(isCHENGWEI()){
            // The serial arrives through the onSNResult callback because getSN returns nothing.
            onSNResult("CW" + DeviceInfoUtil.getDeviceId(mAppContext));
        }else {
            super.getSN();
        }
    }
}
