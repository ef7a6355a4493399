/*
 * Owns the camera and decoder for one scan screen and ties them to the fragment lifecycle.
 * onResume builds a new CameraManager, configures the viewfinder and picks barcode formats from
 * SCAN_CODE_TYPE. It then opens the camera at once if the preview surface exists, or otherwise
 * waits for surfaceCreated. onPause works in reverse: it marks the handler DONE, stops autofocus
 * and preview, quits the decode thread, drops pending results and releases the camera. hasSurface,
 * set by the surface callbacks, decides which path the next resume takes.
 */
package com.brivitro.framework.scan;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.brivitro.framework.scan.camera.CameraManager;

import java.util.Collection;
import java.util.EnumSet;

@NBSInstrumented
public class ScanFragment extends Fragment implements SurfaceHolder.Callback, ScanViewHost, ScanResultSink {

    /**
     * Non-null from a successful initCamera until onPause; a failed open leaves it null.
     */
    public CaptureHandler captureHandler;
    public Collection<BarcodeFormat> decodeFormats;
    public CameraManager cameraManager;
    public boolean hasSurface;
    public ViewfinderView viewfinderView;
    public View rootView;
    /**
     * 0 selects all three format sets, 1 the tertiary set only, and 2 the primary and secondary
     * sets; any other value leaves the set empty.
     */
    public int scanCodeType;
    /**
     * zxing scan decode callback
     */
    public ScanResultListener scanListener;

    /**
     * offset, viewAlpha and previewDrawListener are passed to the viewfinder in onResume, so any
     * change takes effect on the next resume.
     */
    public int offset;
    /**
     * defaults to 0.3f
     */
    public float viewAlpha = 0.3f;
    /** Where the H5 scan screen puts its scan menu (1 top, 5 middle, 9 bottom); set by WebScanActivity. */
    public int menuLocation;
    public ViewfinderView.ScanPreviewDrawListener previewDrawListener;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.brivitro.framework.scan.ScanFragment", container);
        rootView = inflater.inflate(R.layout.fragment_scan_layout, container, false);
        Bundle mItemBundle = getArguments();
        // Needs the arguments Bundle to be set, as ScanActivity does; a missing key reads as 0,
        // meaning all formats.
        scanCodeType = mItemBundle.getInt("SCAN_CODE_TYPE", 0);

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.brivitro.framework.scan.ScanFragment");
        return rootView;
    }


    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        CaptureHandler handler = captureHandler;
        if (handler != null) {
            // Stop the preview and the decode thread
            handler.state = CaptureHandler.State.DONE;
            CameraManager handlerCameraManager = handler.cameraManager;
            synchronized (handlerCameraManager) {
                if (handlerCameraManager.autoFocusManager != null) {
                    handlerCameraManager.autoFocusManager.stop();
                    handlerCameraManager.autoFocusManager = null;
                }
                if (handlerCameraManager.camera != null && handlerCameraManager.previewing) {
                    ((Camera) handlerCameraManager.camera.value).stopPreview();
                    handlerCameraManager.previewCallbackHandler.previewHandler = null;
                    handlerCameraManager.previewCallbackHandler.previewMessage = 0;
                    handlerCameraManager.previewing = false;
                }
            }
            // Asks the decode thread to quit and waits up to 500 ms for it; if the thread is still
            // running after that, teardown carries on.
            Message.obtain(handler.decodeThread.getHandler(), R.id.quit).sendToTarget();
            try {
                handler.decodeThread.join(500L);
            } catch (InterruptedException ignored) {
                // continue shutting down
            }
            // Drops results the decode thread posted before quitting, so handleMessage cannot pass
            // a result on or request a frame from a released camera.
            handler.removeMessages(R.id.decode_succeeded);
            handler.removeMessages(R.id.decode_failed);
            // Cleared so the next initCamera builds a fresh handler and decode thread.
            captureHandler = null;
        }

        // Release the camera
        CameraManager camManager = cameraManager;
        // Runs even when there is no handler, for example when openDriver succeeded but creating
        // the handler threw. The framing rects are cleared along with the camera.
        synchronized (camManager) {
            if (camManager.camera != null) {
                if (camManager.previewing) {
                    ((Camera) camManager.camera.value).stopPreview();
                }
                ((Camera) camManager.camera.value).release();
                camManager.camera = null;
                camManager.framingRect = null;
                camManager.framingRectInPreview = null;
            }
        }

        // Without a surface, the callback added in onResume is still waiting; removing it stops a
        // later surfaceCreated from opening the camera while paused. With a surface, the callback
        // stays so that surfaceDestroyed can clear hasSurface.
        if (!hasSurface) {
            SurfaceView surfaceView = rootView.findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.brivitro.framework.scan.ScanFragment");
        super.onResume();

        // A new manager is built on each resume because onPause released the previous camera.
        cameraManager = new CameraManager(getActivity().getApplication(), scanCodeType);

        viewfinderView = rootView.findViewById(R.id.viewfinder_view);

        //设置扫码预览结果监听回调
        viewfinderView.setScanPreViewDrawListener(previewDrawListener);
        viewfinderView.setCameraManager(cameraManager);


        viewfinderView.setViewAlpha(viewAlpha);
        viewfinderView.setOffset(offset);

        captureHandler = null;
        decodeFormats = null;

        // This local set shadows the field, which is nulled above and assigned only once the set
        // is built.
        Collection<BarcodeFormat> decodeFormats = EnumSet.noneOf(BarcodeFormat.class);

        switch (scanCodeType) {
            case 0:
                decodeFormats.addAll(DecodeFormatSets.primaryFormats);
                decodeFormats.addAll(DecodeFormatSets.secondaryFormats);
                decodeFormats.addAll(DecodeFormatSets.tertiaryFormats);
                break;
            case 1:
                decodeFormats.addAll(DecodeFormatSets.tertiaryFormats);
                break;
            case 2:
                decodeFormats.addAll(DecodeFormatSets.primaryFormats);
                decodeFormats.addAll(DecodeFormatSets.secondaryFormats);
                break;
        }
        this.decodeFormats = decodeFormats;
        SurfaceView surfaceView = rootView.findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // If the surface survived the pause, the camera opens now; otherwise initCamera runs from
        // surfaceCreated.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.brivitro.framework.scan.ScanFragment");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard stops a second surfaceCreated from initializing again before surfaceDestroyed
        // resets the flag.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * Returns early if a camera is already open. Any exception from opening the driver or starting
     * the preview is printed and swallowed, which leaves captureHandler null, so no decoding runs
     * until initCamera is called again.
     */
    public final void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        CameraManager camManager = cameraManager;
        boolean camOpen = false;
        synchronized (camManager) {
            camOpen = camManager.camera != null;
        }


        if (camOpen) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // Creating the captureHandler starts the preview, which can also throw a RuntimeException.
            if (captureHandler == null) {
                captureHandler = new CaptureHandler(getActivity(), decodeFormats, cameraManager, this, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.brivitro.framework.scan.ScanFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.brivitro.framework.scan.ScanFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
