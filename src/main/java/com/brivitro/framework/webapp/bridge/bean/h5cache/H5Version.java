/*
 * Holds the key a cache version lookup is built from: app key, cached version, user code and an
 * optional CacheTag. A caller fills it through the setters, and setTag attaches the site and
 * platform fields used for targeted updates.
 */
package com.brivitro.framework.webapp.bridge.bean.h5cache;

import androidx.annotation.Keep;

/**
 * <p>描述:h5的缓存版本</p>
 */
@Keep
public class H5Version {
    private String appKey;
    private String version; //缓存版本号
    private String userCode;
    private CacheTag tag; //用于查找定制化的缓存文件

    /**
     * fake and fake2 assign identical values: the app key from CacheFile.FAKE_APP_ID, a fixed user
     * code and an empty version. Neither sets a tag, so tag stays null.
     */
    public static H5Version fake() {
        H5Version version = new H5Version();
        version.appKey = CacheFile.FAKE_APP_ID;
        version.userCode = "123123";
        version.version = "";
        return version;
    }

    public static H5Version fake2() {
        H5Version version = new H5Version();
        version.appKey = CacheFile.FAKE_APP_ID;
        version.userCode = "123123";
        version.version = "";
        return version;
    }

    public String getVersion() {
        return version;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setTag(CacheTag tag) {
        this.tag = tag;
    }
}
