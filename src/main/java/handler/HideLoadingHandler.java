/*
 * Bridge handler for hideLoading that posts a LoadingRunnable built with null and false to the UI
 * thread, then answers success without waiting for it to run.
 */
package handler;

import webui.LoadingRunnable;

import app.bridge.handler.AbstractBridgeHandler;
import webapp.BridgeCallback;

/**
 * Bridge call hideLoading.
 */
public class HideLoadingHandler extends AbstractBridgeHandler<Object, Object> {
    @Override
    public void invoke(Object data, BridgeCallback callback) {
        // Without a uiController nothing is posted, but the call still succeeds.
        if (fragment.uiController != null) {
            fragment.uiController.activity.runOnUiThread(new LoadingRunnable(fragment.uiController, null, false));
        }
        callback.respond(response.onSuccess());
    }

    @Override
    public String getName() {
        return "hideLoading";
    }
}
