/*
 * All three methods are abstract, so an implementer must handle creation, finish and errors; an
 * error arrives as a code and a text.
 */
package callback;

import com.brivitro.framework.webapp.bridge.ZTOBridgeWebView;

/**
 * Loading of the page in the bridged web view: started (with the web view), finished, failed.
 */
public interface WebLoadCallback {

    void onWebViewCreated(ZTOBridgeWebView webView);

    void onPageFinished();

    void onLoadError(int code, String error);
}
