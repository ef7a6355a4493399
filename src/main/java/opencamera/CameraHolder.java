/*
 * Immutable record of an opened camera, with a readable toString for logs.
 */
package opencamera;

import android.hardware.Camera;

import com.brivitro.framework.scan.camera.open.CameraFacing;

/**
 * An opened camera: its id, the camera object, which way it faces and its orientation.
 */
public final class CameraHolder {
    public final int cameraId;
    public final Object value;
    public final CameraFacing facing;
    public final int orientation;

    public CameraHolder(int cameraId, Camera value, CameraFacing facing, int orientation) {
        this.cameraId = cameraId;
        this.value = value;
        this.facing = facing;
        this.orientation = orientation;
    }

    @Override
    public String toString() {
        // For example, camera 1 with orientation 270 prints "Camera #1 : ", then the facing, a
        // comma and 270.
        return "Camera #" + cameraId + " : " + facing + ',' + orientation;
    }
}
