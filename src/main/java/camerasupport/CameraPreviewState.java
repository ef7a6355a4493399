/*
 * Passes one preview frame to the waiting Handler as a message with code previewMessage, carrying
 * the width and height taken from the shared CameraConfigurationManager.
 */
package camerasupport;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;

/**
 * Hands the next preview frame, with the preview size, to the handler that asked for it (once).
 */
public final class CameraPreviewState implements Camera.PreviewCallback {
    private final CameraConfigurationManager configManager;
    public Handler previewHandler;
    public int previewMessage;

    public CameraPreviewState(CameraConfigurationManager configManager) {
        this.configManager = configManager;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point cameraResolution = configManager.cameraResolution;
        Handler thePreviewHandler = previewHandler;
        if (cameraResolution != null && thePreviewHandler != null) {
            thePreviewHandler.obtainMessage(previewMessage, cameraResolution.x, cameraResolution.y, data).sendToTarget();
            // Clearing the handler makes each request one-shot, so a caller sets previewHandler
            // again to get the next frame. Frames that arrive with no handler set are dropped.
            previewHandler = null;
        }
    }
}
