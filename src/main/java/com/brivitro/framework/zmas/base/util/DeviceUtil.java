/*
 * Reports the device brand and model, the OS release string and the ANDROID_ID setting. Only
 * ANDROID_ID needs the Application, and it returns an empty string when the Application or the
 * setting is missing.
 */
package com.brivitro.framework.zmas.base.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;
import android.provider.Settings;

import com.brivitro.framework.zmas.app.ApplicationManager;

/**
 * 设备信息工具
 */
public class DeviceUtil {

    /**
     * @return 品牌 + 型号
     */
    public static String getBrandModel() {
        // Joined by a single space, e.g. brand X and model Y give "X Y".
        return Build.BRAND + " " + Build.MODEL;
    }

    /**
     * @return 系统版本
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * @return 设备ID（ANDROID_ID）
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        Application application = ApplicationManager.getInstance().getApplication();
        if (application == null) {
            return "";
        }
        // Read through the secure settings provider; a null value becomes an empty string.
        String id = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
