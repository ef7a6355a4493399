/*
 * Turns the active connection into a short label from ConnectivityManager: no connection, Wi-Fi,
 * or a mobile generation chosen from the radio subtype.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class CoreUtils {

    /** The kind of the active network: WIFI, 2G, 3G, 4G, 5G, MOBILE, or NONE without one. */
    public static String getNetworkType(Context context) {
        // A missing connectivity service is treated like having no network.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        // A network that exists but is not connected, such as one still connecting, also gives
        // NONE.
        if (info == null || !info.isConnected()) return "NONE";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return "WIFI";
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) return "MOBILE";
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            // Any subtype not listed, including unknown ones, falls through to the plain MOBILE
            // label; for example, LTE gives 4G but an unlisted subtype gives MOBILE.
            default:
                return "MOBILE";
        }
    }
}
