/*
 * Returns an activity's fully qualified class name, or an empty string for null, e.g.
 * com.example.MainActivity.
 */
package com.brivitro.framework.zmas.base.util;

import android.app.Activity;

/**
 * Activity 工具
 */
public class ActivityUtils {

    /**
     * @return Activity 的类名（含包名）
     */
    public static String getName(Activity activity) {
        return activity == null ? "" : activity.getClass().getName();
    }
}
