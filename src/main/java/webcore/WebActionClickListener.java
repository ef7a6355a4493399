/*
 * Reads and drives public state of WebActivity and its web fragment directly. The kind given when
 * it is built picks one of three branches on every click.
 */
package webcore;

import android.view.View;

import com.brivitro.framework.webapp.ShareContent;
import com.brivitro.framework.webapp.WebActivity;

/**
 * Clicks of the H5 container's bar and error page: 0 back (a step back in the page history, or
 * close when there is none), 1 more (the share panel with the page's share content), 2 reload
 * the page after a load error.
 */
public class WebActionClickListener implements View.OnClickListener {
    private final WebActivity activity;
    private final int kind;

    public WebActionClickListener(WebActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            // The short-circuit keeps handleBackPressed from being called on a null fragment. A
            // true result from it ends the container.
            if (activity.webFragment == null || activity.webFragment.handleBackPressed()) {
                activity.finish();
            }
        } else if (kind == 1) {
            // Share content set by the page wins over the activity's own. For example, with only
            // shareContent set, its url, title, desc and icon are used.
            ShareContent content = activity.pageShareContent != null ? activity.pageShareContent : activity.shareContent;
            if (content != null) {
                activity.showSharePanel(content.getUrl(), content.getTitle(), content.getDesc(), content.getIcon());
            } else {
                // Still opens the panel, with all four values null, when neither source has
                // content.
                activity.showSharePanel(null, null, null, null);
            }
        } else if (activity.webFragment != null && activity.webFragment.bridgeWebView != null) {
            activity.errorLayout.setVisibility(View.GONE);
            // currentUrl may be null. In that case the fragment's starting url is loaded instead.
            String url = activity.webFragment.currentUrl != null ? activity.webFragment.currentUrl : activity.webFragment.url;
            activity.webFragment.bridgeWebView.loadUrl(url);
        }
    }
}
