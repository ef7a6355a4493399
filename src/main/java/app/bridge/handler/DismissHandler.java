/*
 * Dismisses the fragment hosting the page, then reports success. The dismissal is requested before
 * the reply is sent.
 */
package app.bridge.handler;

import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;

import webapp.BridgeCallback;

public class DismissHandler extends AbstractBridgeHandler {
    @Override
    public void handle(String data, BridgeCallback callback) {
        fragment.dismiss();
        WebResponseBean webResponseBean = new WebResponseBean();
        webResponseBean.success();
        callback.respond(webResponseBean.toString());
    }

    @Override
    public String getName() {
        return "dismiss";
    }
}
