/*
 * Feeds the scanner screen camera frames through Robolectric's camera shadow. startCapture
 * registers a back camera, builds the activity and raises surfaceCreated so capture starts; each
 * test then pushes an NV21 frame sized to the resolution the camera manager picked. Decoding runs
 * off the main thread, so results are awaited by polling while draining the main looper. A decoded
 * frame ends the activity with the text in SCAN_RESULT, and a frame with no code leads to a
 * request for the next frame.
 */
package com.brivitro.framework.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;

/** Camera capture: a preview frame holding a QR code comes back as the screen's scan result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanActivityTest {

    /** An NV21 frame of the given size with the text drawn as a QR code (black on white, grey chroma). */
    static byte[] qrFrame(String text, int width, int height) throws Exception {
        // The code takes three quarters of the shorter side and is centred; for 640 by 480 it is
        // 360 pixels square, at left 140 and top 60.
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 holds a full luma plane of width times height bytes, then interleaved chroma at a
        // quarter of the resolution, which adds half as many bytes again.
        byte[] frame = new byte[width * height * 3 / 2];
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean inside = x >= left && x < left + side && y >= top && y < top + side;
                // Only luma carries the code: 0 for a dark module, and 255 for a light one and for
                // everything outside the square.
                frame[y * width + x] = (byte) (inside && m.get(x - left, y - top) ? 0 : 255);
            }
        }
        // 128 in both chroma channels means no colour, leaving a grey image.
        for (int i = width * height; i < frame.length; i++) frame[i] = (byte) 128;
        return frame;
    }

    private static ScanFragment startCapture(ActivityController<ScanActivity> controller) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // The camera shadow lists no cameras until one is added, so without this capture would
        // have nothing to open.
        ShadowCamera.addCameraInfo(0, info);
        ScanActivity activity = controller.setup().get();
        ScanFragment fragment = (ScanFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_scan);
        SurfaceView surface = fragment.rootView.findViewById(R.id.preview_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // The callbacks are copied first, because one of them may register or remove callbacks
        // while surfaceCreated runs.
        for (SurfaceHolder.Callback cb : new ArrayList<>(holder.getCallbacks())) cb.surfaceCreated(holder);
        return fragment;
    }

    private static void awaitMain(ScanActivity activity) throws InterruptedException {
        // Polls for up to 200 rounds of 20 ms, about four seconds, running posted main-thread
        // messages each round so the decode's result reaches the activity.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void qrFrameIsReturnedAsScanResult() throws Exception {
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class);
        ScanFragment fragment = startCapture(controller);
        assertNotNull("capture started on the camera", fragment.captureHandler);
        Camera camera = (Camera) fragment.cameraManager.camera.value;
        Point size = fragment.cameraManager.configManager.cameraResolution;

        // The frame is built at the resolution the camera manager settled on.
        shadowOf(camera).invokePreviewCallback(qrFrame("https://h5.example/pay?bill=ZT7500123", size.x, size.y));
        awaitMain(controller.get());

        assertTrue(controller.get().isFinishing());
        assertEquals(4098, shadowOf(controller.get()).getResultCode());
        assertEquals("https://h5.example/pay?bill=ZT7500123",
                shadowOf(controller.get()).getResultIntent().getStringExtra("SCAN_RESULT"));
    }

    @Test
    public void frameWithoutCodeAsksForTheNextFrame() throws Exception {
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class);
        ScanFragment fragment = startCapture(controller);
        Camera camera = (Camera) fragment.cameraManager.camera.value;
        Point size = fragment.cameraManager.configManager.cameraResolution;
        byte[] blank = new byte[size.x * size.y * 3 / 2];
        java.util.Arrays.fill(blank, (byte) 200);

        shadowOf(camera).invokePreviewCallback(blank);
        // Waits up to about two seconds for the preview callback handler to be given a handler
        // again, which is how a request for a fresh frame shows.
        for (int i = 0; i < 100 && fragment.cameraManager.previewCallbackHandler.previewHandler == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The blank frame has uniform luma of 200 and holds no code, so nothing is returned.
        assertTrue("no result", !controller.get().isFinishing());
        assertNotNull("next frame requested", fragment.cameraManager.previewCallbackHandler.previewHandler);

        // The same capture still decodes a later frame.
        shadowOf(camera).invokePreviewCallback(qrFrame("ZT7500999888", size.x, size.y));
        awaitMain(controller.get());
        assertEquals("ZT7500999888", shadowOf(controller.get()).getResultIntent().getStringExtra("SCAN_RESULT"));
    }
}
