/*
 * Reply holder filled through setters only. With no getters, its private values can be read back
 * only through the fields themselves, and @Keep keeps their names from being changed by shrinking.
 */
package com.brivitro.framework.webapp.bridge.bean.response;

import androidx.annotation.Keep;

/**
 * Reply of the bridge call deviceInfo.
 */
@Keep
public class DeviceBean {
    private String brand;
    private String model;
    private String deviceId;
    private int windowWidth;
    private int windowHeight;
    private int barHeight;

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setWindowWidth(int windowWidth) {
        this.windowWidth = windowWidth;
    }

    public void setWindowHeight(int windowHeight) {
        this.windowHeight = windowHeight;
    }

    public void setBarHeight(int barHeight) {
        this.barHeight = barHeight;
    }
}
