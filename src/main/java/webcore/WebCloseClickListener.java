/*
 * Every click finishes the hosting WebActivity, whichever of the two close buttons it came from.
 */
package webcore;

import android.view.View;

import com.brivitro.framework.webapp.WebActivity;

/** The close buttons of the bar (0) and of the error page (1): both close the container. */
public class WebCloseClickListener implements View.OnClickListener {
    private final WebActivity activity;

    public WebCloseClickListener(WebActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
