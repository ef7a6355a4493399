/*
 * Creates a ProgressDialog lazily on the first showLoading and reuses it afterwards, changing only
 * its message. The dialog cannot be cancelled by the user. Each toast is made fresh.
 */
package webui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast and loading view the page asks for (bridge toast, showLoading, hideLoading, dismiss), shown
 * over the hosting activity.
 */
public class WebUiController {

    public final Activity activity;
    public ProgressDialog loading;

    public WebUiController(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the text for the duration in ms (a short toast when 0 or less); iconResId -1 = none.
     */
    public void showToast(String title, int duration, int iconResId) {
        // More than 2000 ms gives LENGTH_LONG and anything else LENGTH_SHORT. For example, 3000 is
        // long, while 2000, 0 and negative values are short.
        Toast toast = Toast.makeText(activity, title, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showLoading(String title) {
        // A finishing activity cannot host a new dialog, so the request is dropped.
        if (activity.isFinishing()) {
            return;
        }
        if (loading == null) {
            loading = new ProgressDialog(activity);
            // Not cancelable, so only hideLoading dismisses it.
            loading.setCancelable(false);
        }
        loading.setMessage(title);
        loading.show();
    }

    public void hideLoading() {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }
}
