package camera2;

/**
 * Receives the path of the picture or video the camera app saved.
 */
public interface CaptureCallback {
    void onCaptured(String path);
}
