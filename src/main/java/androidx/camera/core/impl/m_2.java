package androidx.camera.core.impl;

import com.brivitro.framework.webapp.bridge.ZTOBridgeWebView;

/**
 * After a replaceURL load: clears the web view's history, so back does not return to the page
 * that was replaced.
 */
public final class m_2 implements Runnable {
    private final ZTOBridgeWebView webView;

    public m_2(ZTOBridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        if (webView.webView != null) {
            webView.webView.clearHistory();
        }
    }
}
