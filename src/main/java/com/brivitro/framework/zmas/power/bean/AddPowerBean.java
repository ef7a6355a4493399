/*
 * Holds four strings set together by the constructor. The fields stay public and writable, and
 * @Keep stops code shrinking from removing the class.
 */
package com.brivitro.framework.zmas.power.bean;

import androidx.annotation.Keep;

@Keep
public class AddPowerBean {

    public AddPowerBean(String appKey, String appVersion, String deviceInfo, String ext) {
        this.appKey = appKey;
        this.appVersion = appVersion;
        this.deviceInfo = deviceInfo;
        this.ext = ext;
    }

    public String appKey;

    public String appVersion;

    public String deviceInfo;

    public String ext;
}
