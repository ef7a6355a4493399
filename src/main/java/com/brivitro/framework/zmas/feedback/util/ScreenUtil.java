/*
 * Moves the page content down by the system status bar height by adding to the top padding of the
 * first child of android.R.id.content.
 */
package com.brivitro.framework.zmas.feedback.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 页面适配工具
 */
public class ScreenUtil {

    /**
     * 给页面内容加上状态栏高度的顶部留白
     */
    public static void setStatusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the system dimension is not found, the height is 0 and the padding stays as it is.
        int height = resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content == null ? null : content.getChildAt(0);
        if (root != null) {
            // The height is added, not set: a top padding of 8 with a height of 63 becomes 71, and
            // a second call adds another 63.
            root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + height, root.getPaddingRight(), root.getPaddingBottom());
        }
    }
}
