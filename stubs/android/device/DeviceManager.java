/*
 * Stand-in for the Urovo device-control service (android.device.DeviceManager of the vendor's system
 * image): status bar and home key switches, the system clock and the device id. The settings are kept
 * in this process (shared by every instance, as the one system service is); the device id is the
 * build's serial.
 */
package android.device;

import android.os.Build;

public class DeviceManager {
    private static boolean statusBarEnabled = true;
    private static boolean homeKeyEnabled = true;
    private static long currentTime;

    public void enableStatusBar(boolean enable) {
        statusBarEnabled = enable;
    }

    public void enableHomeKey(boolean enable) {
        homeKeyEnabled = enable;
    }

    /**
     * Stores the value only; unlike the device's call, it leaves the system clock unchanged.
     */
    public boolean setCurrentTime(long millis) {
        currentTime = millis;
        return true;
    }

    @SuppressWarnings("deprecation")
    public String getDeviceId() {
        return Build.SERIAL;
    }
}
