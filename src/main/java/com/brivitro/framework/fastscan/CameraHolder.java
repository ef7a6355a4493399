/*
 * Pairs a Camera object with its camera id so both can be passed around as one value whose fields
 * are fixed at construction.
 */
package com.brivitro.framework.fastscan;

import android.hardware.Camera;

public class CameraHolder {
    public final Camera camera;
    public final int cameraId;

    public CameraHolder(Camera camera, int cameraId) {
        this.camera = camera;
        this.cameraId = cameraId;
    }
}
