/*
 * Dispatches a JSON batch of messages sent from the page's JavaScript side to native code. Each
 * parsed BridgeMessage is either a reply or a request. A reply answers an earlier native call and
 * is matched by responseId against the web view's pending response callbacks. A request names a
 * handler and is routed to a registered, fallback or empty handler, together with a
 * BridgeResponder that sends the result back under the request's callbackId.
 */
package webapp;

import android.text.TextUtils;

import app.bridge.handler.AbstractBridgeHandler;
import app.bridge.handler.NativeHandler;
import app.util4.AppUtils2;

import com.brivitro.framework.webapp.bridge.ZTOBridgeWebView;

import java.util.List;
import java.util.Objects;

public final class BridgeDispatcher implements BridgeCallback{

    public final ZTOBridgeWebView webView;

    public BridgeDispatcher(ZTOBridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void handle(String msgJson) {
        ZTOBridgeWebView webView = this.webView;
        String message = msgJson;
        int i = ZTOBridgeWebView.DEFAULT_FLAGS;
        // Throws on a null web view before any message is parsed.
        Objects.requireNonNull(webView);
        List<BridgeMessage> messages;
        try {
            // An exception thrown here drops the whole batch after logging. On malformed JSON,
            // parseMessages itself returns a partial or empty list instead of throwing.
            messages = BridgeMessage.parseMessages(message);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        int completionHandler = messages.size();
        if (completionHandler != 0){
            for(int handlerExceptionHandler = 0; handlerExceptionHandler < messages.size(); ++handlerExceptionHandler) {
                BridgeMessage b = messages.get(handlerExceptionHandler);
                String bridgeMessage = b.responseId;
                // A non-empty responseId marks a reply: the matching callback receives
                // responseData. The entry is removed even when no callback was found, so a second
                // message with the same id finds nothing.
                if (!TextUtils.isEmpty(bridgeMessage)) {
                    String WebViewBlackList = b.responseData;
                    BridgeCallback bridgeCallback = webView.responseCallbacks.get(bridgeMessage);
                    if (bridgeCallback != null) {
                        bridgeCallback.handle(WebViewBlackList);
                    }
                    webView.responseCallbacks.remove(bridgeMessage);
                } else {
                    NativeHandler handlerUtil;
                    String HandlerUtil = b.callbackId;
                    String message2 = b.handlerName;
                    // Handler choice: with no handlerName, emptyHandler is used; with a name that
                    // is not registered, unsupportedHandler; with a registered name, nativeHandler
                    // when isUrlAllowed accepts the page's current URL, otherwise the handler
                    // registered under that name.
                    if(!TextUtils.isEmpty(message2)) {
                        if (webView.messageHandlers.containsKey(message2)) {
                            if(AppUtils2.isUrlAllowed(webView.getWebView().getUrl())) {
                                handlerUtil = webView.nativeHandler;
                            } else {
                                handlerUtil = webView.messageHandlers.get(message2);
                            }
                        }else{
                            handlerUtil = webView.unsupportedHandler;
                        }
                    }else{
                        handlerUtil = webView.emptyHandler;
                    }

                    // Any of these handlers may be null, in which case the message is skipped
                    // without a reply.
                    if(handlerUtil != null) {
                        BridgeResponder bridgeResponder = new BridgeResponder(webView, HandlerUtil);
                        // AbstractBridgeHandler instances also keep the responder in their
                        // callback field, so it stays reachable from them after handle returns.
                        if (handlerUtil instanceof AbstractBridgeHandler) {
                            ((AbstractBridgeHandler) handlerUtil).callback = bridgeResponder;
                        }

                        handlerUtil.handle(b.data, bridgeResponder);
                    }
                }
            }
        }
    }

}
