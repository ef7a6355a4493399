package client;

import webapp.BridgeCallback;

/**
 * Replies of the page to events it is sent and that need no handling.
 */
public final class ScriptCallbacks {

    /**
     * A single shared callback that ignores reply data. The private constructor blocks instances.
     */
    public static final BridgeCallback NO_OP = data -> {
    };

    private ScriptCallbacks() {
    }
}
