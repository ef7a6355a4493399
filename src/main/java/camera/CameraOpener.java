/*
 * Opens a camera by index and wraps it in a CameraHolder with its facing and orientation. A
 * negative index picks the first back-facing camera, and falls back to camera 0 if there is none.
 */
package camera;

import android.hardware.Camera;
import android.util.Log;

import com.brivitro.framework.scan.camera.open.CameraFacing;

import opencamera.CameraHolder;

public final class CameraOpener {

    private static final String TAG = "ga.a";

    /**
     * cameraId 为负数时打开第一个后置摄像头，找不到则打开 0 号摄像头
     */
    public static CameraHolder openCamera(int cameraId) {
        int numCameras = Camera.getNumberOfCameras();
        // Returning null here and in the later checks means callers must handle failure without an
        // exception.
        if (numCameras == 0) {
            Log.w(TAG, "No cameras!");
            return null;
        }
        if (cameraId >= numCameras) {
            Log.w(TAG, "Requested camera does not exist: " + cameraId);
            return null;
        }
        // Here -1 and every other negative index mean auto-select. For example, with 3 cameras
        // where only index 2 faces back, the loop stops at 2.
        if (cameraId <= -1) {
            cameraId = 0;
            for (; cameraId < numCameras; cameraId++) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, cameraInfo);
                if (CameraFacing.values()[cameraInfo.facing] == CameraFacing.BACK) {
                    break;
                }
            }
            // The loop ran to the end without a break, so no back camera was found.
            if (cameraId == numCameras) {
                Log.i(TAG, "No camera facing " + CameraFacing.BACK + "; returning camera #0");
                cameraId = 0;
            }
        }
        Log.i(TAG, "Opening camera #" + cameraId);
        // Info is read again for the chosen index because the loop variable's info is out of
        // scope.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        Camera camera = Camera.open(cameraId);
        if (camera == null) {
            return null;
        }
        return new CameraHolder(cameraId, camera, CameraFacing.values()[cameraInfo.facing], cameraInfo.orientation);
    }

}
