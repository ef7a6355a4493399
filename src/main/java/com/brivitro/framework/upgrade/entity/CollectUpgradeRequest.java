/*
 * Carries the report fields. Version and device id are read when the object is created, and the
 * app key and user code are copied from UpgradeManager.INSTANCE in the constructor. toMap turns
 * all of them into request parameters.
 */
package com.brivitro.framework.upgrade.entity;

import java.util.HashMap;
import java.util.Map;

import app.upgrade.UpgradeManager;
import app.util2.AppContext;
import app.util2.DeviceUtils2;

/**
 * Reports which version this device runs now (sent once per version, see UpgradeManager).
 */
public class CollectUpgradeRequest {
    public String appKey;
    public String userCode;
    public String version = AppContext.getVersionName();
    public String deviceId = DeviceUtils2.getDeviceId();
    public String plateForm = "Android";

    public CollectUpgradeRequest() {
        UpgradeManager manager = UpgradeManager.INSTANCE;
        appKey = manager.appKey;
        userCode = manager.userCode;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("appKey", appKey);
        // userCode is left out when it is null; the other keys are always put, even when their
        // values are null.
        if (userCode != null) {
            map.put("userCode", userCode);
        }
        map.put("version", version);
        map.put("deviceId", deviceId);
        map.put("plateForm", plateForm);
        return map;
    }
}
