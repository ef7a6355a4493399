/*
 * Runs the capture state machine on the thread that constructs it. The constructor starts a
 * DecodeThread, starts the camera preview if it is not already running, and requests the first
 * frame. Frames go to the decode thread's handler, which reports back with decode_succeeded or
 * decode_failed. A failure requests the next frame at once, while a success hands the Result to
 * the fragment's scanListener and waits for restart_preview. state is shared with ScanFragment,
 * which sets it to DONE during shutdown.
 */
package com.brivitro.framework.scan;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Browser;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.brivitro.framework.scan.camera.CameraManager;

import java.util.Collection;

import camerasupport.AutoFocusManager;

/**
 * This class handles all the messaging which comprises the state machine for capture.
 */
public final class CaptureHandler extends Handler {

    public static final String TAG = CaptureHandler.class.getSimpleName();
    public final DecodeThread decodeThread;
    public final CameraManager cameraManager;
    public final Activity activity;
    /**
     * PREVIEW while a frame request is outstanding, SUCCESS after a result or before the first
     * request, DONE after the fragment pauses.
     */
    public State state;

    public ScanResultSink fragment;

    /**
     * viewHost and fragment are both cast to ScanFragment, so any other implementation throws
     * ClassCastException.
     */
    public CaptureHandler(Activity capture, Collection<BarcodeFormat> decodeFormats, CameraManager cameraManager, ScanViewHost viewHost, ScanResultSink fragment) {
        this.activity = capture;
        this.fragment = fragment;
        decodeThread = new DecodeThread(decodeFormats, new ViewfinderResultPointCallback(((ScanFragment) viewHost).viewfinderView), viewHost);
        decodeThread.start();
        // Set to SUCCESS first so the restartPreviewAndDecode call at the end passes its guard and
        // asks for the first frame.
        state = State.SUCCESS;
        this.cameraManager = cameraManager;

        CameraManager camManager = cameraManager;
        // Uses the same lock that ScanFragment.onPause takes to stop autofocus and preview, so
        // starting and stopping cannot interleave. Nothing happens here if the camera is not open
        // or is already previewing.
        synchronized (camManager) {
            if (camManager.camera != null && !camManager.previewing) {
                ((Camera) camManager.camera.value).startPreview();

                camManager.previewing = true;
                camManager.autoFocusManager = new AutoFocusManager(camManager.context, (Camera) camManager.camera.value);
            }
        }

        // Start ourselves capturing previews and decoding.
        restartPreviewAndDecode();
    }

    public final void restartPreviewAndDecode() {
        // Acts only from SUCCESS: in PREVIEW a request is already pending, and in DONE the camera
        // is shutting down, so a call in either state does nothing.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            ((ScanFragment) fragment).viewfinderView.invalidate();
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();

        } else if (message.what == R.id.decode_succeeded) {
            // No new frame is requested here, so scanning stays idle until a restart_preview
            // message arrives.
            state = State.SUCCESS;
            ScanFragment scanFragment = (ScanFragment) fragment;
            scanFragment.scanListener.onScanResult((Result) message.obj);
        } else if (message.what == R.id.decode_failed) {
            // We're decoding as fast as possible, so when one decode fails, start another.
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        } else if (message.what == R.id.return_scan_result) {
            activity.setResult(Activity.RESULT_OK, (Intent) message.obj);
            activity.finish();
        } else if (message.what == R.id.launch_product_query) {
            String url = (String) message.obj;

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.setData(Uri.parse(url));

            ResolveInfo resolveInfo =
                    activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            String browserPackageName = null;
            if (resolveInfo != null && resolveInfo.activityInfo != null) {
                browserPackageName = resolveInfo.activityInfo.packageName;
                Log.d(TAG, "Using browser in package " + browserPackageName);
            }

            // Only the two listed browsers are pinned and given the app id; for any other package
            // the intent stays unpinned and the system resolves it.
            if (browserPackageName != null) {
                switch (browserPackageName) {
                    case "com.android.browser":
                    case "com.android.chrome":
                        intent.setPackage(browserPackageName);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(Browser.EXTRA_APPLICATION_ID, browserPackageName);
                        break;
                }
            }

            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                Log.w(TAG, "Can't find anything to handle VIEW of URI");
            }
        }
    }

    public enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }
}
