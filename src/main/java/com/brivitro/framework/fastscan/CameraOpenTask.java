/*
 * Opens a camera on whatever thread runs this task, then posts the result to the main looper for
 * the scanner view. A cameraId of -1 opens the default camera. A failure to open is logged and
 * passed on as a null holder, so setupCameraPreview is called whether or not the open worked.
 */
package com.brivitro.framework.fastscan;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class CameraOpenTask implements Runnable {
    public final CameraHandlerThread scannerThread;
    public final int cameraId;

    public CameraOpenTask(CameraHandlerThread scannerThread, int cameraId) {
        this.scannerThread = scannerThread;
        this.cameraId = cameraId;
    }

    @Override
    public void run() {
        Camera camera;
        try {
            camera = cameraId == -1 ? Camera.open() : Camera.open(cameraId);
        } catch (Exception e) {
            camera = null;
            Log.e("CameraUtil", e.toString());
        }
        final Camera finalCamera = camera;

        // 回到主线程设置相机预览
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                scannerThread.scannerView.setupCameraPreview(finalCamera == null ? null
                        : new CameraHolder(finalCamera, cameraId));
            }
        });
    }
}
