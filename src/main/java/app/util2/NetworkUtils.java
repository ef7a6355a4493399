/*
 * Reports connection state from the system ConnectivityManager and WifiManager of
 * AppContext.application: whether any network or Wi-Fi is active and the current Wi-Fi name, plus
 * a value taken from CoreUtils.getNetworkType. AppContext.init must have run first.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import app.util.CoreUtils;

public class NetworkUtils {


    public static String getIpAddress() {
        // Returns whatever CoreUtils.getNetworkType gives for the application.
        return CoreUtils.getNetworkType(AppContext.application);
    }


    public static String getWifiSsid() {
        // On every API level except 27 (O_MR1) the name comes from WifiManager; on 27 it comes
        // from the active NetworkInfo's extra info.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
            final WifiManager wifiManager = (WifiManager) AppContext.application.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // The surrounding quotes are stripped, e.g. "\"HomeNet\"" becomes HomeNet.
            String wifiSsid = wifiInfo.getSSID().replace("\"", "");
            return wifiSsid;
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) { //8.1
            final NetworkInfo networkInfo = ((ConnectivityManager) AppContext.application.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getExtraInfo() != null) {
                    String wifiName = networkInfo.getExtraInfo().replace("\"", "");
                    return wifiName;
                }
            }
        }
        // Returned only on API 27 when there is no connected network or it has no extra info.
        return "unknown id";
    }


    public static boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // An active NetworkInfo that is not connected still counts as disconnected.
        return (networkInfo != null && networkInfo.isConnected());
    }


    public static boolean isWifiConnected() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) AppContext.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when the active network's type is TYPE_WIFI; a connected mobile network gives
        // false.
        return (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI);
    }

}
