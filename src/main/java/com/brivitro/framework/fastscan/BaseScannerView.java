/*
 * Camera preview view with a finder overlay. startCamera posts an open task to a
 * CameraHandlerThread. setupCameraPreview then receives the opened CameraHolder, replaces the
 * children with a CameraPreview that uses this view as its frame callback, and puts the finder on
 * top. stopCamera stops the preview, releases the camera and quits the thread, and toggleFlash
 * switches the torch on the open camera.
 */
package com.brivitro.framework.fastscan;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * A camera preview with a finder frame on top. The camera is opened on a thread of its own
 * (startCamera); once it is open, the preview is laid out with this view as its frame callback.
 */
public abstract class BaseScannerView extends FrameLayout implements Camera.PreviewCallback {
    public Camera camera;
    public CameraHolder cameraHolder;
    public CameraPreview cameraPreview;
    public BaseViewFinder frameView;
    public String frameType = "top";
    public CameraHandlerThread cameraHandlerThread;
    private boolean enableUse = true;
    private boolean flashOn;

    public BaseScannerView(Context context) {
        super(context);
        // createViewFinderView runs from this constructor, before any subclass field initializers,
        // so an override must not rely on its own fields.
        frameView = createViewFinderView(context);
    }

    public BaseScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameView = createViewFinderView(context);
    }

    public abstract BaseViewFinder createViewFinderView(Context context);

    /**
     * Whether frames are taken at all.
     */
    public boolean isEnableUse() {
        return enableUse;
    }

    public void setEnableUse(boolean enableUse) {
        this.enableUse = enableUse;
    }

    public void setEnableLaser(boolean enabled) {
        frameView.laserEnabled = enabled;
        frameView.invalidate();
    }

    public void startCamera() {
        if (cameraHandlerThread == null) {
            cameraHandlerThread = new CameraHandlerThread(this);
        }
        // The open runs on the thread's looper, away from the caller's thread. A thread kept from
        // an earlier call is reused.
        new Handler(cameraHandlerThread.getLooper()).post(new CameraOpenTask(cameraHandlerThread, -1));
    }

    /**
     * Called on the main thread with the opened camera, or null when it could not be opened.
     */
    public void setupCameraPreview(CameraHolder holder) {
        if (holder == null) {
            return;
        }
        cameraHolder = holder;
        camera = holder.camera;
        cameraPreview = new CameraPreview(getContext(), holder, this, null);
        // Clears any earlier preview, so a repeated setup leaves a single preview with the finder
        // added after it, which draws it on top.
        removeAllViews();
        addView(cameraPreview, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A view that still has a parent cannot be added again, so the finder is detached first.
        if (frameView.getParent() != null) {
            ((ViewGroup) frameView.getParent()).removeView(frameView);
        }
        addView(frameView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void stopCamera() {
        if (cameraHolder != null) {
            if (cameraPreview != null) {
                // The preview is stopped before the camera is released, and both fields are
                // cleared so that a later stop or toggleFlash does nothing.
                cameraPreview.stopPreview();
            }
            cameraHolder.camera.release();
            cameraHolder = null;
            cameraPreview = null;
        }
        camera = null;
        // The torch goes off with the released camera, so the flag is reset to match.
        flashOn = false;
        if (cameraHandlerThread != null) {
            cameraHandlerThread.quit();
            cameraHandlerThread = null;
        }
    }

    public void toggleFlash() {
        if (cameraHolder == null) {
            return;
        }
        Camera.Parameters parameters = cameraHolder.camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // When the torch is not supported, flashOn is left unchanged and no parameters are
        // written.
        if (modes == null || !modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            return;
        }
        flashOn = !flashOn;
        parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        cameraHolder.camera.setParameters(parameters);
    }
}
