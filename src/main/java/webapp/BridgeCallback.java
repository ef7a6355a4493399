/*
 * Only handle must be implemented, so a lambda fits. respond, onResult and onCallback are default
 * aliases that pass the same string on unchanged.
 */
package webapp;

/**
 * Receives one message string of the JS bridge: the reply a native handler sends back to the page
 * (BridgeResponder), a page's reply to a native call, or the queue the page hands over
 * (BridgeDispatcher). The handlers call it under several names; all of them deliver the string.
 */
public interface BridgeCallback {

    void handle(String data);

    default void respond(String data) {
        handle(data);
    }

    default void onResult(String data) {
        handle(data);
    }

    default void onCallback(String data) {
        handle(data);
    }
}
