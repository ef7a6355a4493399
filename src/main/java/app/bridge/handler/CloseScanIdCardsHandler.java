/*
 * Closes the continuous ID-card scan screen when the hosting activity is one. On any other
 * activity nothing is closed, but the caller is still told success.
 */
package app.bridge.handler;

import com.brivitro.framework.webapp.scan.ContinueScanIDCardActivity;

import webapp.BridgeCallback;

/**
 * 关闭连扫身份证
 */
public class CloseScanIdCardsHandler extends AbstractBridgeHandler<Object, Object> {

    @Override
    public void invoke(Object data, BridgeCallback callback) {
        if (activity instanceof ContinueScanIDCardActivity) {
            ((ContinueScanIDCardActivity) activity).close();
        }
        callback.respond(response.onSuccess());
    }

    @Override
    public String getName() {
        return "closeScanIDCards";
    }
}
