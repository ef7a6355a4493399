/*
 * Driver families that DeviceMap.getDriveType assigns to recognized uppercase model names.
 */
package com.brivitro.pda.device.api.drive;

public enum DriveType {
    IWRIST,
    KAILI,
    UROVO,
    SEUIC,
    XXXX,
    JUNAN,
    ZEBRA,
    EVROVEL,
    NEWLAND,
    ANDROID_SCAN,
    ZTO_EVROVEL_1_0,
    ZTO_EVROVEL_1_1,
    ZTO_COMMON_2_1
}
