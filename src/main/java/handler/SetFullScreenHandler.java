/*
 * Bridge handler for setFullScreen that asks the host callback to go full screen on the UI thread.
 * It answers success right away, even when there is no host callback.
 */
package handler;


import app.bridge.handler.AbstractBridgeHandler;
import webapp.BridgeCallback;

/**
 * Bridge call setFullScreen.
 */
public class SetFullScreenHandler extends AbstractBridgeHandler<Object, Object> {
    @Override
    public void invoke(Object data, BridgeCallback callback) {
        if (fragment.hostCallback != null) {
            activity.runOnUiThread(fragment.hostCallback::onFullScreenCommand);
        }
        callback.respond(response.onSuccess());
    }

    @Override
    public String getName() {
        return "setFullScreen";
    }
}
