/*
 * Contract for bridge calls: raw request data comes in, and the reply goes out via the callback.
 */
package app.bridge.handler;

import webapp.BridgeCallback;

public interface NativeHandler {
    void handle(String data, BridgeCallback callback);
}
