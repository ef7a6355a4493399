/*
 * Empty RecordCallback implementation whose constructor accepts a listener and stores nothing.
 */
package app.bridge.handler;

import app.audio.RecordCallback;
import util2.CallbackHolder;

public class PhotoCallbackAdapter implements RecordCallback {

    public PhotoCallbackAdapter(CallbackHolder.Listener action) {
    }

}
