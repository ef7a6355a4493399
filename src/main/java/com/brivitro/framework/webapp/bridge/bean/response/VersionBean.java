/*
 * Reports an app version name together with sdk_version, which is taken from
 * WebResponseBean.H5_VERSION_CODE; only the name can be changed after construction.
 */
package com.brivitro.framework.webapp.bridge.bean.response;

import androidx.annotation.Keep;

import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;

@Keep
public class VersionBean {
    /**
     * app版本名字
     */
    private String version;
    /**
     * The initializer runs on each construction, so each instance copies the constant's value at
     * that moment.
     */
    private int sdk_version = WebResponseBean.H5_VERSION_CODE;

    public VersionBean(String version) {
        this.version = version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
