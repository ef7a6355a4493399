/*
 * Reads screen sizes and system bar heights for an Activity or Context. Window sizes come from the
 * default display's metrics, and bar heights come from the system's own dimen resources.
 * getNavigationBarHeightIfRoom combines these pieces. It returns 0 when the brand-specific gesture
 * setting is on; otherwise it returns the navigation bar's resource height, but only while the
 * window's navigation bar background view is visible.
 */
package com.brivitro.framework.zrn.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import androidx.annotation.RequiresApi

object ZRNScreenUtils {
    /**
     * Picks which Settings.Global key to read for gesture navigation from Build.BRAND, compared
     * case-insensitively. An empty or unmatched brand falls back to "navigationbar_is_min".
     */
    private fun getDeviceInfo(): String {
        val BRAND = Build.BRAND
        if (TextUtils.isEmpty(BRAND)) {
            return "navigationbar_is_min"
        }
        return if (BRAND.equals("HUAWEI", ignoreCase = true)) {
            "navigationbar_is_min"
        } else if (BRAND.equals("XIAOMI", ignoreCase = true)) {
            "force_fsg_nav_bar"
        } else if (BRAND.equals("VIVO", ignoreCase = true) || BRAND.equals("OPPO", ignoreCase = true)) {
            "navigation_gesture_on"
        } else
            "navigationbar_is_min"
    }

    fun getScreenWidth(activity: Activity): Int {
        val outMetrics = DisplayMetrics()
        val wm = activity.windowManager
        // getMetrics reports the area available to the app, which can leave out system decoration
        // such as the navigation bar. The Real variants use getRealMetrics to measure the whole
        // display.
        wm.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    fun getScreenHeight(activity: Activity): Int {
        val outMetrics = DisplayMetrics()
        val wm = activity.windowManager
        wm.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.heightPixels
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun getRealScreenWidth(activity: Activity): Int {
        val outMetrics = DisplayMetrics()
        val wm = activity.windowManager
        wm.defaultDisplay.getRealMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun getRealScreenHeight(activity: Activity): Int {
        val outMetrics = DisplayMetrics()
        val wm = activity.windowManager
        wm.defaultDisplay.getRealMetrics(outMetrics)
        return outMetrics.heightPixels
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getStatusBarHeight(context: Context): Int {
        return context.resources.getDimensionPixelSize(
            context.resources.getIdentifier(
                "status_bar_height", "dimen",
                "android"
            )
        )
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun getVirtualBarHeightIfDisplay(activity: Activity): Int {
        val outMetrics = DisplayMetrics()
        val mWindowManager = activity.windowManager
        // Both reads fill the same DisplayMetrics, so the real height is copied out before the
        // second fill. For example, a real height of 2400 and a usable height of 2280 give 120.
        val realHeight = outMetrics.run {
            mWindowManager.defaultDisplay.getRealMetrics(this)
            heightPixels
        }
        val size = outMetrics.run {
            mWindowManager.defaultDisplay.getMetrics(this)
            heightPixels
        }
        return realHeight - size
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getVirtualBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // A missing resource gives id 0, and that case returns 0 instead of doing a lookup.
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    fun isNavigationBarShown(activity: Activity): Boolean {
        val view: View? = activity.findViewById(android.R.id.navigationBarBackground)
        if (view == null) {
            return false
        }
        val visible = view.visibility
        // Only VISIBLE counts as shown, and a window without this view is treated as having no
        // navigation bar.
        return visible != View.GONE && visible != View.INVISIBLE
    }

    @SuppressLint("DiscouragedApi")
    fun getCurrentNavigationBarHeight(activity: Activity): Int {
        return if (isNavigationBarShown(activity)) {
            getVirtualBarHeight(activity)
        } else {
            0
        }
    }

    fun navigationGestureEnabled(context: Context): Boolean {
        // A missing key reads as the default 0, so only a nonzero stored value means gestures are
        // on.
        val id = Settings.Global.getInt(context.contentResolver, getDeviceInfo(), 0)
        return id != 0
    }

    fun getNavigationBarHeightIfRoom(activity: Activity): Int {
        return if (navigationGestureEnabled(activity)) {
            0
        } else
            getCurrentNavigationBarHeight(activity)
    }
}
