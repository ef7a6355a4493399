/*
 * The callback handed to a native handler for one request. Calling handle with result data wraps
 * it in a reply BridgeMessage addressed to the request's callbackId. While the web view still
 * holds a startupMessage list, the reply is queued there; otherwise it is dispatched at once.
 */
package webapp;

import android.text.TextUtils;

import com.brivitro.framework.webapp.bridge.ZTOBridgeWebView;

import java.util.List;
import java.util.Objects;

public final class BridgeResponder implements BridgeCallback{

    public final ZTOBridgeWebView webView;
    public final String callbackId;

    public BridgeResponder(ZTOBridgeWebView webView, String callbackId) {
        this.webView = webView;
        this.callbackId = callbackId;
    }

    @Override
    public final void handle(String data) {
        BridgeMessage bridgeMessage;
        ZTOBridgeWebView webView = this.webView;
        String callbackId = this.callbackId;
        int i = ZTOBridgeWebView.DEFAULT_FLAGS;
        Objects.requireNonNull(webView);
        // With no callbackId there is nothing to address the reply to, so the data is dropped.
        if(!TextUtils.isEmpty(callbackId)) {
            bridgeMessage = new BridgeMessage();
            bridgeMessage.responseId = callbackId;
            bridgeMessage.responseData = data;
            List<BridgeMessage> startupMessages = webView.startupMessage;
            if(startupMessages != null) {
                startupMessages.add(bridgeMessage);
            } else {
                webView.dispatchMessage(bridgeMessage);
            }
        }
    }
}
