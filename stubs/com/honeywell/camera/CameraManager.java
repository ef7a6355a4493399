/*
 * Stand-in for the Honeywell decoder's camera holder (com.honeywell.camera.CameraManager): it opens
 * and closes the device camera through android.hardware.Camera.
 */
package com.honeywell.camera;

import android.content.Context;
import android.hardware.Camera;

public class CameraManager {
    private static CameraManager instance;
    private Camera camera;

    public static synchronized CameraManager getInstance(Context context) {
        if (instance == null) instance = new CameraManager();
        return instance;
    }

    public void reopenCamera() {
        closeCamera();
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
    }

    public Camera getCamera() {
        return camera;
    }

    public void closeCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
