/*
 * Chooses and applies the camera preview size. initFromCameraParameters must run first. It records
 * the screen size from the display metrics and picks cameraResolution, the largest supported
 * preview size that fits the screen. setDesiredCameraParameters then writes that size, adds auto
 * focus unless safeMode is set, and reads the size back so that cameraResolution matches what the
 * camera accepted. CameraPreviewState reads the field for every frame.
 */
package camerasupport;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import opencamera.CameraHolder;

import java.util.List;

/**
 * Reads the screen size and picks the preview size of the camera (the largest supported one that
 * fits the screen), then sets it, with continuous/auto focus unless in safe mode.
 */
public final class CameraConfigurationManager {
    private final Context context;
    public Point screenResolution;
    /**
     * Stays null until initFromCameraParameters runs. While it is null, no preview size is written
     * and no frame is passed on.
     */
    public Point cameraResolution;

    public CameraConfigurationManager(Context context) {
        this.context = context;
    }

    public void initFromCameraParameters(CameraHolder holder) {
        Camera camera = (Camera) holder.value;
        Camera.Parameters parameters = camera.getParameters();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenResolution = new Point(dm.widthPixels, dm.heightPixels);
        // Sides are compared long to long and short to short, so a landscape sensor size can be
        // matched against a portrait screen. Example: on a 1080x1920 screen with sizes 2560x1440,
        // 1920x1080 and 1280x720, 2560x1440 is too long, and 1920x1080 fits with the larger area,
        // so it wins.
        int screenLong = Math.max(dm.widthPixels, dm.heightPixels);
        int screenShort = Math.min(dm.widthPixels, dm.heightPixels);
        Camera.Size best = null;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                int longSide = Math.max(size.width, size.height);
                int shortSide = Math.min(size.width, size.height);
                if (longSide <= screenLong && shortSide <= screenShort
                        && (best == null || size.width * size.height > best.width * best.height)) {
                    best = size;
                }
            }
        }
        if (best == null) {
            // When no listed size fits, or none is listed, the camera's current preview size is
            // kept.
            best = parameters.getPreviewSize();
        }
        cameraResolution = new Point(best.width, best.height);
    }

    public void setDesiredCameraParameters(CameraHolder holder, boolean safeMode) {
        Camera camera = (Camera) holder.value;
        Camera.Parameters parameters = camera.getParameters();
        if (parameters == null) {
            return;
        }
        if (!safeMode) {
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
        if (cameraResolution != null) {
            parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        }
        camera.setParameters(parameters);
        // The camera may settle on a different size than the one asked for, and the value read
        // back replaces cameraResolution.
        Camera.Size afterSize = camera.getParameters().getPreviewSize();
        if (afterSize != null && cameraResolution != null
                && (afterSize.width != cameraResolution.x || afterSize.height != cameraResolution.y)) {
            cameraResolution = new Point(afterSize.width, afterSize.height);
        }
    }
}
