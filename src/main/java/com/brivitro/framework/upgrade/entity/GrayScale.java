/*
 * Collects a gray-release request's site, user id, OS version and custom extras through chained
 * setters, and toMap flattens them with the device brand and model into one map.
 */
package com.brivitro.framework.upgrade.entity;

import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import app.util2.DeviceUtils2;

@Keep
public class GrayScale {

    /**
     * 站点
     */
    private String site;

    /**
     * 用户在系统中的id
     */
    private String userId;

    /**
     * 操作系统版本
     */
    private String osVersion = Build.VERSION.RELEASE;

    /**
     * 扩展参数，可根据自身的需求定制
     */
    private Map<String, Object> extraParams = new HashMap<>();

    /**
     * Returns the live map, so callers that add to it change what toMap emits.
     */
    public Map<String, Object> getExtraParams() {
        return extraParams;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getSite() {
        return site;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Takes a raw Map, so keys and values pass in without a type check. The reference is stored,
     * not copied, and later changes by the caller show up in toMap.
     */
    public GrayScale setExtraParams(Map extraParams) {
        this.extraParams = extraParams;
        return this;
    }

    /**
     * Puts into the current extras map. If setExtraParams was given null, this call throws
     * NullPointerException.
     */
    public GrayScale setGrayRule(String key, String value){
        this.extraParams.put(key,value);
        return this;
    }

    public GrayScale setSite(String site) {
        this.site = site;
        return this;
    }

    public GrayScale setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public @NonNull
    Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("site", getSite());
        map.put("userId", getUserId());
        map.put("osVersion", getOsVersion());
        map.put("brand", Build.BRAND);
        map.put("model", DeviceUtils2.getDeviceModel());
        Map<String, Object> extraParams = getExtraParams();
        if (extraParams != null) {
            // Extras are written after the fixed keys, so an extra named "site" with value "b"
            // replaces a site "a" set through setSite.
            for (String key : extraParams.keySet()) {
                map.put(key, extraParams.get(key));
            }
        }
        return map;
    }
}
