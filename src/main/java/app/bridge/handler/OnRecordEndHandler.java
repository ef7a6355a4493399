/*
 * Bridge handler "onRecordEnd" that marks the shared AudioRecorder as finishing. It keeps the
 * callback in currentCallback instead of replying immediately.
 */
package app.bridge.handler;

import app.audio.AudioRecorder;
import webapp.BridgeCallback;

/**
 * 录音结束回调
 */
public class OnRecordEndHandler extends AbstractBridgeHandler {
    @Override
    public void handle(String data, BridgeCallback callback) {
        AudioRecorder.instance.finishing = true;
        currentCallback = callback;
    }

    @Override
    public String getName() {
        return "onRecordEnd";
    }
}
