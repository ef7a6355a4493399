/*
 * A bridge callback tied to a WebFragment whose handle method accepts the page's reply data and
 * takes no action on it.
 */
package client;

import com.brivitro.framework.webapp.WebFragment;

import webapp.BridgeCallback;

/**
 * The page's reply to the "recordCancel" event sent when a recording is cut off by the page
 * leaving the screen.
 */
public final class RecordCancelCallback implements BridgeCallback {

    public final WebFragment fragment;

    public RecordCancelCallback(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handle(String data) {
    }
}
