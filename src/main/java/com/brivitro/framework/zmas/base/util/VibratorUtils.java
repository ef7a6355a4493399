/*
 * Vibrates the device for the given number of milliseconds through the Application's vibrator
 * service; nothing happens while ApplicationManager has no Application.
 */
package com.brivitro.framework.zmas.base.util;

import android.app.Application;
import android.app.Service;
import android.os.Vibrator;

import com.brivitro.framework.zmas.app.ApplicationManager;

/**
 * 震动工具类
 */
public class VibratorUtils {

    /**
     * 设备震动
     *
     * @param milliseconds 震动时间
     */
    public static void vibrate(long milliseconds) {
        Application application = ApplicationManager.getInstance().getApplication();
        if (application == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) application.getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }
}
