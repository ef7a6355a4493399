/*
 * Maps a DriveType to a newly built driver on each call, so a caller that needs the same driver
 * across calls must keep the returned object. Each listed type has its own Device class. The two
 * versioned Evrovel types get separate classes from EvrovelDevice and from each other, and any
 * type not listed gets no driver.
 */
package com.brivitro.pda.device;

import com.brivitro.pda.device.api.device.AndroidScanDevice;
import com.brivitro.pda.device.api.device.Device;
import com.brivitro.pda.device.api.drive.DriveType;
import com.brivitro.pda.device.common.ZTOCommonDevice_2_1;
import com.brivitro.pda.device.evrovel.EvrovelDevice;
import com.brivitro.pda.device.evrovel.ZTOEvrovelDevice_1_0;
import com.brivitro.pda.device.evrovel.ZTOEvrovelDevice_1_1;
import com.brivitro.pda.device.urovo.UrovoDevice;
import com.brivitro.pda.device.xxxx.XXXXDevice;
import com.brivitro.pda.device.zebra.ZebraDevice;

/**
 * The driver for a drive type; null for the types that have no driver.
 */
public class DeviceFactory {

    public static Device get(DriveType driveType) {
        // A switch on a null driveType throws NullPointerException before any case is tried, so
        // null never reaches the default branch.
        switch (driveType) {
            case UROVO:
                return new UrovoDevice();
            case XXXX:
                return new XXXXDevice();
            case ZEBRA:
                return new ZebraDevice();
            case EVROVEL:
                return new EvrovelDevice();
            case ANDROID_SCAN:
                return new AndroidScanDevice();
            case ZTO_EVROVEL_1_0:
                return new ZTOEvrovelDevice_1_0();
            case ZTO_EVROVEL_1_1:
                return new ZTOEvrovelDevice_1_1();
            case ZTO_COMMON_2_1:
                return new ZTOCommonDevice_2_1();
            default:
                return null;
        }
    }
}
