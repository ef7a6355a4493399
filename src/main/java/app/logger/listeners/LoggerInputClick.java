/*
 * Click listener that routes a tap to the activity's add-log handlers, passing along the text
 * field given at construction. Action 0 calls addInfoLog, 1 calls addWarnLog, and any other value
 * calls addErrorLog.
 */
package app.logger.listeners;

import android.view.View;
import android.widget.EditText;

import com.brivitro.framework.zmas.router.logger.ZMASLoggerActivity;

final public class LoggerInputClick implements View.OnClickListener {

    public final int action;
    public final ZMASLoggerActivity activity;
    public final EditText input;

    public LoggerInputClick(ZMASLoggerActivity activity, EditText input, int action) {
        this.action = action;
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ZMASLoggerActivity.addInfoLog(activity, input, view);
                break;
            case 1:
                ZMASLoggerActivity.addWarnLog(activity, input, view);
                break;
            // Every code other than 0 and 1, negatives included, falls through to the error-level
            // handler.
            default:
                ZMASLoggerActivity.addErrorLog(activity, input, view);
                break;
        }
    }
}
