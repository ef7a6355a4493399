package app.bridge.handler;

import app.audio.RecordStartCallback;

public class PhotoCallbackAdapter implements RecordStartCallback {

    /**
     * The action passed in is not kept.
     */
    public PhotoCallbackAdapter(ConfirmAction action) {
    }

}
