/*
 * Swaps the URL loaded in the current WebActivity's bridge WebView. Before the load starts, it
 * installs a ClickHandler on the fragment as its web view listener. It fails with 1018 outside a
 * WebActivity and with 1017 when the activity has no WebView.
 */
package app.bridge.handler;

import com.welretro.common.widget.ClickHandler;
import com.brivitro.framework.webapp.WebActivity;
import com.brivitro.framework.webapp.bridge.ZTOBridgeWebView;

import model.UrlReplaceInfo;
import webapp.BridgeCallback;

public class ReplaceUrlHandler extends AbstractBridgeHandler<UrlReplaceInfo, Object> {

    @Override
    public void invoke(Object data, BridgeCallback callback) {
        UrlReplaceInfo urlReplaceInfo = (UrlReplaceInfo) data;

        if (activity instanceof WebActivity) {
            ZTOBridgeWebView bridgeWebView = ((WebActivity) activity).getWebView();

            if (bridgeWebView != null) {
                ClickHandler replaceURLCallback = new ClickHandler(this, bridgeWebView);
                // The listener is set before replaceUrl so it is already in place for events
                // raised by the new load.
                fragment.setWebViewListener(replaceURLCallback);
                bridgeWebView.replaceUrl(urlReplaceInfo.getUrl());

                // Success means the new load was requested, not that the page has finished
                // loading.
                callback.respond(response.onSuccess());
            } else {
                callback.respond(response.onFail("1017", "WebView is Null"));
            }

        } else {
            callback.respond(response.onFail("1018", "当前不是Web页面"));
        }
    }

    @Override
    public String getName() {
        return "replaceURL";
    }
}
