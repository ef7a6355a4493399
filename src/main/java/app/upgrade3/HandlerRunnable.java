/*
 * Runnable that shows a toast for the stored Activity and message, for posting to a Handler;
 * showToast skips it when UpgradeManager is disabled.
 */
package app.upgrade3;

import android.app.Activity;

public final class HandlerRunnable implements Runnable {

    public final Activity activity;
    public final String msg;

    public HandlerRunnable(Activity activity, String msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public void run() {
        ToastUtils2.showToast(activity, msg);
    }
}
