package app.bridge.handler;

import app.audio.RecordCallback;

public class PhotoCallbackAdapter implements RecordCallback {

    /**
     * The action passed in is not kept.
     */
    public PhotoCallbackAdapter(ConfirmAction action) {
    }

}
