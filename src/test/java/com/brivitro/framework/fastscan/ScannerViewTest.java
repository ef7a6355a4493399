/*
 * Drives a ScannerView through Robolectric's camera. The test registers a back camera, waits for
 * the view to open it, fires surfaceCreated on the preview's fake holder, and pushes one NV21
 * frame through the preview callback. It then checks that the result handler got exactly the
 * encoded text. code128Frame draws the barcode inside the rectangle returned by the view's
 * getCropRect for the preview size, so the bars fall where the scanner looks. The NoNativeIconv
 * shadow makes LaserScannerView's static initialization do nothing, so the class can load on the
 * host.
 */
package com.brivitro.framework.fastscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.List;

/** Laser-style camera scanning of waybills: a Code 128 frame from the camera comes back as the barcode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ScannerViewTest.NoNativeIconv.class,
        instrumentedPackages = "com.brivitro.framework.fastscan")
public class ScannerViewTest {

    /** The host has no native ZBar/iconv library: its loading (the class's only static work) is skipped. */
    @Implements(LaserScannerView.class)
    public static class NoNativeIconv extends org.robolectric.shadows.ShadowViewGroup {
        /**
         * Robolectric runs this in place of the class's static initializer, and the empty body
         * means nothing runs.
         */
        @Implementation
        protected static void __staticInitializer__() {
        }
    }


    /**
     * An NV21 frame as the back camera sees a waybill held in the finder: the preview is turned 90
     * degrees from the screen, so the Code 128 bars run across the frame's crop area lengthwise.
     */
    static byte[] code128Frame(String code, int width, int height, android.graphics.Rect crop) {
        // The matrix is later drawn transposed. Its width (the bar direction) is requested as the
        // crop's height, and its height is half the crop's width. For a crop 400 wide, the matrix
        // is 200 tall and starts at crop.left + 100.
        BitMatrix m = new Code128Writer().encode(code, BarcodeFormat.CODE_128, crop.height(), crop.width() / 2);
        byte[] frame = new byte[width * height * 3 / 2];
        // Luma 255 everywhere makes the frame white, so only the drawn bars are dark.
        java.util.Arrays.fill(frame, (byte) 255);
        int left = crop.left + (crop.width() - m.getHeight()) / 2;
        int top = crop.top + (crop.height() - m.getWidth()) / 2;
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                // Matrix x picks the frame row and matrix y the column, so each bar becomes a
                // horizontal band in the luma plane at index row × width + column.
                if (m.get(x, y)) frame[(top + x) * width + left + y] = 0;
            }
        }
        // Everything past width × height is the interleaved chroma plane, and 128 there means no
        // colour.
        for (int i = width * height; i < frame.length; i++) frame[i] = (byte) 128;
        return frame;
    }

    @Test
    public void cameraFrameWithWaybillBarcodeIsReported() throws Exception {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0 is registered as back-facing so the view has a camera to open.
        ShadowCamera.addCameraInfo(0, info);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScannerView view = new ScannerView(activity);
        activity.setContentView(view);
        List<List<String>> results = new ArrayList<>();
        view.setResultHandler((barcodes, bitmap) -> results.add(new ArrayList<>(barcodes)));

        view.startCamera();
        // Polls up to 100 times, 20 ms apart, idling the main looper each round (about 2 seconds),
        // until the view has its preview.
        for (int i = 0; i < 100 && view.cameraPreview == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("camera opened", view.cameraPreview);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view.cameraPreview).getFakeSurfaceHolder();
        // Iterates a copy so a callback that adds or removes holder callbacks cannot disturb the
        // loop.
        for (SurfaceHolder.Callback cb : new ArrayList<>(holder.getCallbacks())) cb.surfaceCreated(holder);

        Camera camera = view.camera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame's size and crop come from the camera's own preview size, so they match what
        // the scanner expects.
        shadowOf(camera).invokePreviewCallback(code128Frame("ZT7500123456", size.width, size.height,
                view.getCropRect(size.width, size.height)));
        // Runs anything posted to the main looper before the results are read.
        ShadowLooper.idleMainLooper();

        // Exactly one handler call carrying exactly one barcode is expected.
        assertEquals(List.of(List.of("ZT7500123456")), results);
        view.stopCamera();
    }
}
