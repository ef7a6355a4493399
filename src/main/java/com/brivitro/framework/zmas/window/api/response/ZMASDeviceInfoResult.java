/*
 * Result holder for device information: system version, brand, device, device id, screen, bar and
 * area heights, the isX flag and resolution.
 */
package com.brivitro.framework.zmas.window.api.response;

/**
 * DeviceInfo 的返回结果
 * */
public class ZMASDeviceInfoResult {
    public String systemVersion;
    public String brand;
    public String device;
    public String deviceId;
    public int screenW;
    public int screenH;
    public int statusBarH;
    public int areaH;
    public int navigationH;
    public int tabBarH;
    public boolean isX;
    public int resoluW;
    public int resoluH;

    /**
     * String fields are wrapped in single quotes, while the int fields and isX print bare; a null
     * string shows as null inside the quotes, for example deviceId='null'.
     */
    @Override
    public String toString() {
        return "ZMASDeviceInfoResult{" +
                "systemVersion='" + systemVersion + '\'' +
                ", brand='" + brand + '\'' +
                ", device='" + device + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", screenW=" + screenW +
                ", screenH=" + screenH +
                ", statusBarH=" + statusBarH +
                ", areaH=" + areaH +
                ", navigationH=" + navigationH +
                ", tabBarH=" + tabBarH +
                ", isX=" + isX +
                ", resoluW=" + resoluW +
                ", resoluH=" + resoluH +
                '}';
    }
}
