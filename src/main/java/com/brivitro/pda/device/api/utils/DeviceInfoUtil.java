/*
 * Reads the device identifier from TelephonyManager and returns an empty string when the service
 * is absent or the lookup throws, for example a SecurityException when the permission is missing.
 */
package com.brivitro.pda.device.api.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

// 需要 READ_PHONE_STATE 权限
public class DeviceInfoUtil {

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                return tm.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
