/*
 * Shows a camera preview on a SurfaceView and keeps autofocus running. When the surface is
 * created, surfaceCreated picks a preview size, chooses continuous or auto focus, sets the display
 * orientation, registers a one-shot preview callback, starts preview and then calls
 * startAutoFocus. Each autofocus result, and each autoFocus call that throws, posts a
 * CallbackRunnable for this view one second later. The flags surfaceReady and autoFocusEnabled
 * gate startAutoFocus, so focus requests stop once the surface is destroyed or stopPreview runs.
 * stopPreview also unregisters the surface callback, so this view stops getting surface events.
 */
package com.brivitro.framework.fastscan;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * 拍照句柄
     */
    public CameraHolder cameraHolder;
    /**
     * 回调
     */
    public Camera.PreviewCallback previewCallback;
    /**
     * 消息
     */
    public Handler handler = new Handler();

    /**
     * Cleared by stopPreview and set again by surfaceCreated; while it is false, startAutoFocus
     * does nothing.
     */
    public boolean autoFocusEnabled = true;

    /**
     * Optional and may be null; startAutoFocus calls it just before each autoFocus request.
     */
    public FocusStartListener focusStartListener;
    /**
     * 自动对焦回调
     */
    public Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // Runs whether focusing succeeded or failed; the one-second delay spaces out the
            // hand-off to CallbackRunnable.
            handler.postDelayed(new CallbackRunnable(CameraPreview.this), 1000);
        }
    };

    /**
     * True only between surfaceCreated and surfaceDestroyed; startAutoFocus requires it.
     */
    public boolean surfaceReady = false;

    public CameraPreview(Context context, CameraHolder cameraHolder, Camera.PreviewCallback previewCallback, FocusStartListener focusStartListener) {
        super(context);
        this.cameraHolder = cameraHolder;
        this.previewCallback = previewCallback;
        this.focusStartListener = focusStartListener;
        // Registering this view as the holder callback is what makes surfaceCreated and
        // surfaceDestroyed run, and with them the whole preview start and stop.
        getHolder().addCallback(this);
        // The push-buffer type lets the camera write frames straight into the surface on old
        // platform levels; newer levels ignore this setting.
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * 获取方向
     */
    public int getDisplayOrientation() {
        // With no camera, the orientation is 0.
        if (cameraHolder == null) {
            return 0;
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        // A camera id of -1 falls back to the info for camera 0.
        if (cameraHolder.cameraId == -1) {
            Camera.getCameraInfo(0, info);
        } else {
            Camera.getCameraInfo(cameraHolder.cameraId, info);
        }

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        int degrees = 0;

        // Converts the display's Surface rotation constant to degrees; an unknown value leaves 0.
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }

        int rotation1;
        // A front camera is mirrored, so the rotation is added and then negated: sensor 270 with
        // display 90 gives (270+90)%360=0, then (360-0)%360=0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotation1 = (info.orientation + degrees) % 360;
            rotation1 = (360 - rotation1) % 360;
        } else {
            // For a back camera, sensor 90 with display 0 gives 90; with display 270 it gives
            // (90-270+360)%360=180.
            rotation1 = (info.orientation - degrees + 360) % 360;
        }

        return rotation1;
    }

    /**
     * 计算最优尺寸
     */
    public final Camera.Size chooseOptimalPreviewSize() {
        Camera.Size optimalSize = null;

        if (cameraHolder == null) {
            return null;
        }

        Camera.Parameters parameters = cameraHolder.camera.getParameters();
        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
        // Sorts by area from smallest to largest, so each search below returns the smallest size
        // that matches.
        Collections.sort(previewSizes, new PreviewSizeComparator(this));

        if (previewSizes == null) {
            return null;
        }

        // These bounds form an inclusive area window for the second pass; from Android N on, the
        // lower bound is raised.
        int minPreviewSizeArea = 345610;
        int maxPreviewSizeArea = 2073610;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            minPreviewSizeArea = 778230;
        }

        // The first pass looks for exactly this area, for example 1920x1080 = 2073600.
        int restrictedSizeArea = 2073600;

        // For three listed models, the window starts just below 2073600 and reaches far above it,
        // so only large sizes pass.
        String currentModel = Build.MODEL;
        switch (currentModel) {
            case "SM-G9200":
            case "SM-G9500":
            case "PBEM00":
                minPreviewSizeArea = 2073590;
                maxPreviewSizeArea = 12073600;
                break;

            default:
                break;
        }

        // Pass 1 takes the first size whose area equals restrictedSizeArea.
        Iterator iterator = previewSizes.iterator();

        Camera.Size previewSize;
        while (iterator.hasNext()) {
            previewSize = (Camera.Size) iterator.next();
            int previewSizeArea = previewSize.width * previewSize.height;
            if (restrictedSizeArea == previewSizeArea) {
                optimalSize = previewSize;
                break;
            }
        }

        // Pass 2 takes the smallest size inside the window; for example, 1280x720 (921600) passes
        // both before and from N on, while 640x480 (307200) fails both.
        if (optimalSize == null) {
            iterator = previewSizes.iterator();

            while (iterator.hasNext()) {
                previewSize = (Camera.Size) iterator.next();
                int previewSizeArea = previewSize.width * previewSize.height;
                if (previewSizeArea >= minPreviewSizeArea && previewSizeArea <= maxPreviewSizeArea) {
                    optimalSize = previewSize;
                    break;
                }
            }
        }

        // The fallback is the smallest supported size; the result is null only if the list is
        // empty.
        if (optimalSize == null) {
            Iterator<Camera.Size> sizeIterator = previewSizes.iterator();
            if (sizeIterator.hasNext()) {
                optimalSize = sizeIterator.next();
            }
        }

        return optimalSize;
    }

    /**
     * Requests one autofocus cycle only when a camera exists, focusing is enabled and the surface
     * is ready; otherwise it does nothing.
     */
    public final void startAutoFocus() {
        if (cameraHolder != null) {
            if (autoFocusEnabled) {
                if (surfaceReady) {
                    try {
                        if (focusStartListener != null) {
                            focusStartListener.onBeforeFocus();
                        }
                        // The result arrives in autoFocusCallback.
                        cameraHolder.camera.autoFocus(autoFocusCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Posts the same delayed CallbackRunnable that a completed focus posts.
                        handler.postDelayed(new CallbackRunnable(this), 1000);
                    }
                }
            }
        }
    }

    public void stopPreview() {
        if (cameraHolder != null) {
            try {
                // Cleared first, so later startAutoFocus calls do nothing until surfaceCreated
                // sets it again.
                autoFocusEnabled = false;
                // After this, surface events no longer reach this view.
                getHolder().removeCallback(this);
                cameraHolder.camera.cancelAutoFocus();
                cameraHolder.camera.setOneShotPreviewCallback(null);
                cameraHolder.camera.stopPreview();
            } catch (Exception e) {
                // A failure at any step skips the remaining steps and is only logged.
                e.printStackTrace();
            }

        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Set before the camera work so that the startAutoFocus call below can proceed.
        surfaceReady = true;

        if (cameraHolder != null) {
            try {
                autoFocusEnabled = true;
                Camera.Parameters parameters = cameraHolder.camera.getParameters();
                // If no size is found, the resulting NullPointerException is caught below and
                // preview is not started.
                Camera.Size previewSize = chooseOptimalPreviewSize();
                parameters.setPreviewSize(previewSize.width, previewSize.height);
                List<String> focusModes = parameters.getSupportedFocusModes();
                boolean isSupportContinuous;
                String manufacturer = Build.MANUFACTURER;
                String currentModel = Build.MODEL;
                // One listed model, and every device from one listed manufacturer, use auto focus;
                // other devices use continuous-picture only if the camera reports support for it.
                switch (currentModel) {
                    case "SM-G9500":
                        isSupportContinuous = false;
                        break;

                    default:
                        switch (manufacturer) {
                            case "samsung":
                                isSupportContinuous = false;
                                break;

                            default:
                                isSupportContinuous = focusModes.contains("continuous-picture");
                        }
                }

                if (isSupportContinuous) {
                    // Any running autofocus is cancelled before switching to the continuous mode.
                    cameraHolder.camera.cancelAutoFocus();
                    parameters.setFocusMode("continuous-picture");
                } else {
                    parameters.setFocusMode("auto");
                }

                cameraHolder.camera.setParameters(parameters);
                cameraHolder.camera.setPreviewDisplay(getHolder());
                cameraHolder.camera.setDisplayOrientation(getDisplayOrientation());
                // The callback receives only the next preview frame.
                cameraHolder.camera.setOneShotPreviewCallback(previewCallback);
                cameraHolder.camera.startPreview();
                startAutoFocus();
                // With continuous focus, the autoFocus request started just above is cancelled,
                // leaving the continuous mode in charge.
                if (isSupportContinuous) {
                    cameraHolder.camera.cancelAutoFocus();
                }

            } catch (Exception e) {
                // Failures are only logged; surfaceReady stays true.
                e.printStackTrace();
            }
        }
    }

    /**
     * Size changes are ignored; the preview size is set only in surfaceCreated.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Cleared before stopping, so startAutoFocus refuses from now on.
        surfaceReady = false;
        this.stopPreview();
    }

    /**
     * Lets the owner act right before each autofocus request.
     */
    public interface FocusStartListener {
        void onBeforeFocus();
    }
}
