/*
 * Acts only on API 26 for an activity whose theme sets windowIsTranslucent. It reaches Activity's
 * private mActivityInfo by reflection and sets its screenOrientation to unspecified.
 */
package com.brivitro.framework.zrn.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;

/**
 * Android 8.0 (API 26) refuses a fixed orientation on a translucent activity ("Only fullscreen
 * opaque activities can request orientation"); the pop container is translucent, so there its
 * orientation is set back to unspecified before the window is made.
 */
public class AndroidVersion26Workaround {

    public static void fixOrientation26(Activity activity) {
        // On other versions, or for an opaque activity, the activity is left untouched.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O || !isTranslucent(activity)) {
            return;
        }
        try {
            // If the field is missing or can't be read, the exception is printed and the
            // orientation stays as declared.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isTranslucent(Activity activity) {
        // The attribute is read from the activity's theme, defaulting to false, and the array is
        // recycled after the single read.
        TypedArray array = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        boolean translucent = array.getBoolean(0, false);
        array.recycle();
        return translucent;
    }
}
