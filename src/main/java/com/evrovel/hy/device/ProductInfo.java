/*
 * Returns Build.SERIAL, turning null or Build.UNKNOWN into an empty string so callers never
 * receive null.
 */
package com.evrovel.hy.device;

import android.content.Context;
import android.os.Build;

/**
 * Product data of the PDA: its serial number as the system reports it ("" when unknown).
 */
public class ProductInfo {

    @SuppressWarnings("deprecation")
    public String getSN(Context context) {
        String sn = Build.SERIAL;
        return sn == null || Build.UNKNOWN.equals(sn) ? "" : sn;
    }
}
