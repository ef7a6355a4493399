/*
 * Offers the image under a long press for sharing through the fragment's bridge client.
 */
package client;

import android.text.TextUtils;
import android.view.View;

import com.brivitro.framework.webapp.WebFragment;

/**
 * Long press on the page: an image under the finger is offered for sharing/saving through the
 * image share handler; anything else keeps the web view's own behaviour.
 */
public final class LongClickListener implements View.OnLongClickListener {

    public final WebFragment fragment;

    public LongClickListener(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        String imageUrl = fragment.bridgeWebView == null ? null : fragment.bridgeWebView.getHitTestResult();
        // Returning false leaves the long press unconsumed, so the web view's own handling runs.
        // This happens when there is no web view, no hit url or no bridge client.
        if (TextUtils.isEmpty(imageUrl) || fragment.bridgeClient == null) {
            return false;
        }
        fragment.bridgeClient.showSharePanel(imageUrl);
        return true;
    }
}
