/*
 * Builds the parameters of an update check. The constructor copies appKey and bundleId from
 * UpgradeManager.INSTANCE, and version defaults to the app's version name. toMap then flattens
 * appKey, userCode, version, lang and the tag entries into one request map.
 */
package com.brivitro.framework.upgrade.entity;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

import app.upgrade.UpgradeManager;

import app.util2.AppContext;

@Keep
public class UpgradeRequest {

    public String appKey;

    /**
     * 用户id
     */
    public String userCode;

    /**
     * 版本号
     */
    public String version = AppContext.getVersionName();

    /**
     * 包id
     */
    private String bundleId;

    /**
     * 指定语言类型，可以为空
     */
    public String lang;

    /**
     * 是否需要完整下载
     */
    public boolean fullDownload = true;

    /**
     * 平台信息（Android平台默认Android）
     */
    private String plateForm = "Android";

    /**
     * sdk版本，默认为3
     */
    private int sdkVersion = 3;


    /**
     * 标签信息
     */
    public Map<String, Object> tag;


    public String getBundleId() {
        return bundleId;
    }

    public String getPlateForm() {
        return plateForm;
    }

    public Map<String, Object> getTag() {
        return tag;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getVersion() {
        return version;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setPlateForm(String plateForm) {
        this.plateForm = plateForm;
    }

    public void setTag(Map<String, Object> tag) {
        this.tag = tag;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Reads the manager's fields at construction time, so the manager must already hold them.
     * Values changed on the manager afterwards do not reach this request.
     */
    public UpgradeRequest() {
        UpgradeManager manager = UpgradeManager.INSTANCE;

        appKey = manager.appKey;
        bundleId = manager.bundleId;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("appKey", appKey);
        // userCode is left out when it is null, while lang is put even when it is null.
        if (userCode != null) {
            map.put("userCode", userCode);
        }
        map.put("version", version);
        map.put("lang", lang);
        map.put("fullDownload", true);
        // Each tag entry becomes a key of the form tag["name"] holding the value's toString.
        // Entries whose value is null or prints as empty are dropped. For example, tag {city: "x",
        // zone: ""} yields only tag["city"] = "x".
        if (tag != null && !tag.isEmpty()) {
            for (Map.Entry<String, Object> entry : tag.entrySet()) {
                if (entry.getValue() != null) {
                    String value = entry.getValue().toString();
                    if (!TextUtils.isEmpty(value)) {
                        map.put("tag[\"" + entry.getKey() + "\"]", value);
                    }
                }
            }
        }
        return map;
    }
}
