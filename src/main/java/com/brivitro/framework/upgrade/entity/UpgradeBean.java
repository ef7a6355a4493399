/*
 * Carries the answer to an update check: package and jump URLs, update type, version text, patch
 * lists and the forced or weak reminder flags. The public fields and the getters and setters touch
 * the same storage, so writing through either path is seen by both.
 */
package com.brivitro.framework.upgrade.entity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

@Keep
public class UpgradeBean {
    public String downloadUrl;//更新包的下载地址
    public String updateUrl;//更新跳转地址
    public int updateType;// 更新类型
    public String versionDesc;//版本描述
    public String version;//版本号
    /**
     * getHotFixList and setHotfixDtoList work on this list, and toString prints it.
     */
    public List<HotFix> hotfixDtoList;//补丁数据
    public List<HotFix> hotfixs;
    public boolean mustUpdate;//是否强制更新
    public boolean weakUpdate;//是否弱提醒
    /**
     * The only private field, so it is reached solely through getAppKey and setAppKey.
     */
    private String appKey;

    /**
     * Starts false, so background download over mobile data stays off unless something sets it.
     */
    public boolean allowMobileBackgroundDownload = false;

    public String getAppKey() {
        return appKey;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public List<HotFix> getHotFixList() {
        return hotfixDtoList;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    public boolean isWeakUpdate() {
        return weakUpdate;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setHotfixDtoList(List<HotFix> hotfixDtoList) {
        this.hotfixDtoList = hotfixDtoList;
    }

    public void setMustUpdate(boolean mustUpdate) {
        this.mustUpdate = mustUpdate;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public void setWeakUpdate(boolean weakUpdate) {
        this.weakUpdate = weakUpdate;
    }

    /**
     * Lists every field except hotfixs.
     */
    @NonNull
    @Override
    public String toString() {
        return "UpgradeBean{" +
                "downloadUrl='" + downloadUrl + '\'' +
                ", updateUrl='" + updateUrl + '\'' +
                ", updateType=" + updateType +
                ", versionDesc='" + versionDesc + '\'' +
                ", version='" + version + '\'' +
                ", hotfixDtoList=" + hotfixDtoList +
                ", mustUpdate=" + mustUpdate +
                ", weakUpdate=" + weakUpdate +
                ", appKey='" + appKey + '\'' +
                ", allowMobileBackgroundDownload=" + allowMobileBackgroundDownload +
                '}';
    }
}
