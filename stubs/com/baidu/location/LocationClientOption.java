/* Stand-in for the Baidu location SDK (not served): the request options the app sets. */
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public LocationMode mode = LocationMode.Hight_Accuracy;
    public boolean needAddress;
    public boolean onceLocation;
    public int scanSpan;

    public void setLocationMode(LocationMode mode) { this.mode = mode; }
    /**
     * Ignored here, so fixes stay in WGS84; the SDK converts them to the type named, such as
     * bd09ll.
     */
    public void setCoorType(String coorType) {}
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public void setIsNeedAddress(boolean needAddress) { this.needAddress = needAddress; }
    public void setOpenGps(boolean openGps) {}
    public void setLocationNotify(boolean notify) {}
    public void setIgnoreKillProcess(boolean ignore) {}
    public void SetIgnoreCacheException(boolean ignore) {}
    public void setWifiCacheTimeOut(int timeout) {}
    public void setEnableSimulateGps(boolean enable) {}
    public void setNeedNewVersionRgc(boolean need) {}
    public void setOnceLocation(boolean once) { this.onceLocation = once; }
}
