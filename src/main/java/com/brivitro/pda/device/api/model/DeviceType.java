/*
 * Terminal vendor families; DeviceMap.getDeviceType returns UNKNOW for models it does not
 * recognize.
 */
package com.brivitro.pda.device.api.model;

/*************************
 * 智能终端类型   apk的功能基于终端的类型，专门写类型
 *************************/

public enum DeviceType {
    UNKNOW, //未知类型
    IWRIST,
    KAILI,
    UROVO,
    JUNAN,
    EVROVEL,
    SEUIC,
    WANYINGHE,
    XXXX,
    CFON,
    SPEEDATA,
    NEWLAND,
	JUNPIN,
    ZEBRA
}
