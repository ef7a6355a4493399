/*
 * Fallback native handler that replies with a fixed text, and skips the reply when no callback is
 * given.
 */
package app.bridge.handler;

import webapp.BridgeCallback;

public class EmptyHandler implements NativeHandler {
    @Override
    public void handle(String data, BridgeCallback callback) {
        if (callback != null) {
            callback.respond("EmptyHandler response data");
        }
    }
}
