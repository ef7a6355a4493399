/*
 * Changes one activity's status bar by editing window flags and the decor view's system UI flags.
 * Each method changes only the bits it names and keeps all the others. applyWindowStyle and
 * restoreStatusBar turn drawing under the bar on and off, while the style methods only flip the
 * icon colour flag.
 */
package decor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status-bar helpers for the SDK pages: bar height, dark or light bar text, a transparent bar
 * drawn over the page.
 */
public class ActivityDecorHelper {

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimen by name and returns 0 when the system
        // has none.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Dark text and icons on the status bar.
     */
    public static void setDarkStyle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is the flag that asks for dark icons, and OR adds it
        // without clearing other flags.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Light text and icons on the status bar.
     */
    public static void setLightStyle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // AND with the inverted flag clears only that bit.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Lets the page draw under a transparent status bar.
     */
    public static void applyWindowStyle(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and system bar backgrounds are turned on first, because
        // the window ignores setStatusBarColor without these two changes.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Status bar painted in the colour resource.
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(colorRes));
    }

    /**
     * Undoes applyWindowStyle's layout: the page is placed below the status bar again.
     */
    public static void restoreStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Only the two layout flags are cleared; the transparent colour and the icon style set
        // earlier stay in place.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
    }

    /**
     * Dark bar text on the SDK's light pages.
     */
    public static void applyStatusBarStyle(Activity activity) {
        setDarkStyle(activity);
    }
}
