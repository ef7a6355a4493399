/*
 * One listener class serves two buttons, chosen by kind. It reaches into the activity's fragment
 * and web view fields directly.
 */
package webcore;

import android.view.View;

import com.brivitro.framework.webapp.WebActivity;

/**
 * 0: the bar's home button opens the container's first page again; 1: the floating close button
 * closes the container.
 */
public class WebActionClickListener2 implements View.OnClickListener {
    private final WebActivity activity;
    private final int kind;

    public WebActionClickListener2(WebActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Home does nothing when the fragment or its web view is missing. Loading url rather than
        // currentUrl returns to the first page.
        if (kind == 0 && activity.webFragment != null && activity.webFragment.bridgeWebView != null) {
            activity.webFragment.bridgeWebView.loadUrl(activity.webFragment.url);
        } else if (kind == 1) {
            activity.finish();
        }
    }
}
