/*
 * A Runnable for one of two jobs, picked by the constructor used: the activity form starts the
 * finder view's scan line, and the web view form clears the inner web view's history. It acts only
 * when run, so it is posted to run after the layout or load it waits for.
 */
package com.brivitro.framework.webapp;

import com.brivitro.framework.webapp.bridge.ZTOBridgeWebView;
import com.brivitro.framework.webapp.scan.ZWAScanActivity;

/**
 * After a replaceURL load: clears the web view's history, so back does not return to the page
 * that was replaced. Second form: once the H5 scan screen's finder frame is laid out, its scan
 * line starts moving.
 */
public final class DeferredWebAction implements Runnable {
    private final ZTOBridgeWebView webView;
    private final ZWAScanActivity activity;

    public DeferredWebAction(ZTOBridgeWebView webView) {
        this.webView = webView;
        this.activity = null;
    }

    public DeferredWebAction(ZWAScanActivity activity) {
        this.webView = null;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity != null) {
            activity.centerFinderView.startScan();
            return;
        }
        // If the inner web view is null, nothing happens.
        if (webView.webView != null) {
            webView.webView.clearHistory();
        }
    }
}
