/*
 * Finds the status bar height in pixels and applies it as top padding to an Activity's content
 * view.
 */
package util2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import decor.ActivityDecorHelper;

public class StatusBarUtils {

    /**
     * get StatusBar height
     * @return 高度（px）
     */
    public static int getStatusBarHeight(Context context) {
        // Null means "not found yet". Three sources are tried in order: the system dimen resource,
        // ActivityDecorHelper, then a 25dp default.
        Integer statusHeight = null;
        try {
            //获取status_bar_height资源的ID
            int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusHeight = Resources.getSystem().getDimensionPixelSize(resourceId);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        if (statusHeight == null) {
            statusHeight = ActivityDecorHelper.getStatusBarHeight(context);
            // A non-positive height from the helper counts as not found.
            if (statusHeight <= 0) {
                statusHeight = null;
            }
        }
        // Converts 25dp to px with rounding: at density 2.75, 68.75 + 0.5 truncates to 69 px.
        if (statusHeight == null) {
            // 默认25dp
            statusHeight = (int) (context.getResources().getDisplayMetrics().density * 25 + 0.5f);
        }
        return statusHeight;
    }

    /**
     * 设置 Activity 根 View 布局顶部间距为状态栏高度
     */
    public static void applyStatusBarPadding(Activity activity) {
        View shadowRoot = activity.findViewById(android.R.id.content);
        if (shadowRoot != null) {
            // Only the top padding changes; the other three sides keep their current values.
            shadowRoot.setPadding(shadowRoot.getPaddingLeft(), getStatusBarHeight(activity), shadowRoot.getPaddingRight(), shadowRoot.getPaddingBottom());
        }
    }
}
