/*
 * Static wrappers over one DeviceManager, created when the class loads and shared by all calls,
 * for the system time, status bar, home key and device id that CommandReceiver uses.
 */
package com.evrovel.hardware.scanner.ur.tool;

import android.device.DeviceManager;

public class DeviceTool {
    private static DeviceManager deviceManager = new DeviceManager();

    public static void setSystemTime(long millis) {
        // Zero and negative times are skipped without calling the device manager.
        if (millis > 0) {
            deviceManager.setCurrentTime(millis);
        }
    }

    public static void enableStatusBar(boolean enabled) {
        deviceManager.enableStatusBar(enabled);
    }

    public static void enableHomeKey(boolean enabled) {
        deviceManager.enableHomeKey(enabled);
    }

    public static String getDeviceId() {
        return deviceManager.getDeviceId();
    }
}
