/*
 * Click listener that forwards a tap to a static ZMASLoggerActivity method chosen by the action
 * code fixed at construction. Code 0 calls showFileLogStatus, 1 calls startStatusTest, 2 calls
 * uploadRealtimeLog, and any other value calls pullFileLog.
 */
package app.logger.listeners;

import android.view.View;

import com.brivitro.framework.zmas.router.logger.ZMASLoggerActivity;

final public class LoggerOptionClick implements View.OnClickListener {

    public final int action;
    public final ZMASLoggerActivity activity;

    public LoggerOptionClick(ZMASLoggerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ZMASLoggerActivity.showFileLogStatus(activity, view);
                break;
            case 1:
                ZMASLoggerActivity.startStatusTest(activity, view);
                break;
            case 2:
                ZMASLoggerActivity.uploadRealtimeLog(activity, view);
                break;
            // Any code outside 0 to 2, negatives included, reaches this branch.
            default:
                ZMASLoggerActivity.pullFileLog(activity, view);
                break;
        }
    }
}
