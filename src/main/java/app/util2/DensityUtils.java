/*
 * Converts between dp, sp and pixels using the display metrics of AppContext.application, so
 * AppContext.init must have run first.
 */
package app.util2;

import android.util.DisplayMetrics;

public class DensityUtils {


    /**
     * dp转换为px
     */
    public static int dp2px(float dp) {
        DisplayMetrics displayMetrics = AppContext.application.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: at density
        // 2.75, 10dp gives 27.5 + 0.5 = 28px.
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    /**
     * px转换为dp
     */
    public static int px2dp(float px) {
        DisplayMetrics displayMetrics = AppContext.application.getResources().getDisplayMetrics();
        return (int) (px / displayMetrics.density + 0.5f);
    }

    /**
     * sp转化为px
     */
    public static int sp2px(float sp) {
        DisplayMetrics displayMetrics = AppContext.application.getResources().getDisplayMetrics();
        // scaledDensity also carries the user's font-size setting, so sp and dp results differ
        // once that setting is changed.
        return (int) (sp * displayMetrics.scaledDensity + 0.5f);
    }

    /**
     * px转化为sp
     */
    public static int px2sp(float px) {
        DisplayMetrics displayMetrics = AppContext.application.getResources().getDisplayMetrics();
        return (int) (px / displayMetrics.scaledDensity + 0.5f);
    }

}
