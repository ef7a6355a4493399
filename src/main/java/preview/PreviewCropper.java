/*
 * Turns a camera preview frame into a Bitmap of one area by encoding that area as JPEG and
 * decoding it again.
 */
package preview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;

import java.io.ByteArrayOutputStream;

/**
 * Cuts an area out of an NV21 preview frame as a bitmap.
 */
public class PreviewCropper {

    public static Bitmap crop(byte[] data, Camera.Parameters parameters, int width, int height, Rect rect) {
        // Without camera parameters, the frame is assumed to be NV21.
        int format = parameters == null ? ImageFormat.NV21 : parameters.getPreviewFormat();
        YuvImage image = new YuvImage(data, format, width, height, null);
        // Clamps the area to the frame: for a 640x480 frame, rect (-10, 20, 700, 500) becomes (0,
        // 20, 640, 480).
        Rect area = new Rect(Math.max(0, rect.left), Math.max(0, rect.top), Math.min(width, rect.right), Math.min(height, rect.bottom));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compressToJpeg(area, 90, out);
        byte[] jpeg = out.toByteArray();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }
}
