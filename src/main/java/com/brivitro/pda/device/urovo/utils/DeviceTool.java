/*
 * Static helpers that forward to one shared DeviceManager created when the class loads, covering
 * status bar and home key toggles, the device id and the system clock.
 */
package com.brivitro.pda.device.urovo.utils;

import android.device.DeviceManager;

public class DeviceTool {

    private static DeviceManager deviceManager = new DeviceManager();

    public static void enableStatusBar(boolean enable) {
        deviceManager.enableStatusBar(enable);
    }

    public static void enableHomeKey(boolean enable) {
        deviceManager.enableHomeKey(enable);
    }

    public static String getDeviceId(){
        return deviceManager.getDeviceId();
    }

    /**设置系统时间
     * @param time 要设置的时间
     */
    public static void setSystemTime(long time){
        // Zero or negative times are dropped, so the clock is never set to the epoch or earlier.
        if(time > 0)
            deviceManager.setCurrentTime(time);
    }

}
