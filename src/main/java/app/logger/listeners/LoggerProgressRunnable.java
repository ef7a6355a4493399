/*
 * Runnable that, when run, hands the activity and a progress bar to one of two static activity
 * methods: action 0 calls onBatchFinished and any other value calls runBatchInserts. The method
 * runs on whichever thread executes this runnable, because the class adds no threading of its own.
 */
package app.logger.listeners;

import com.brivitro.framework.zdialog.ui.ZTPProgressBar;
import com.brivitro.framework.zmas.router.logger.ZMASLoggerActivity;

final public class LoggerProgressRunnable implements Runnable {

    public final int action;
    public final ZMASLoggerActivity activity;
    public final ZTPProgressBar progressBar;

    public LoggerProgressRunnable(ZMASLoggerActivity activity, ZTPProgressBar progressBar, int action) {
        this.action = action;
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ZMASLoggerActivity.onBatchFinished(activity, progressBar);
                break;
            default:
                ZMASLoggerActivity.runBatchInserts(activity, progressBar);
                break;
        }
    }
}
