/*
 * Converts camera frame data into Bitmaps. getBitmap treats a buffer as NV21, compresses it to
 * JPEG, decodes that, and rotates the result by the frame's rotation. unpackPlane copies bytes
 * from one Image.Plane into a shared output array at a fixed step.
 */
package app.vision;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;
import android.util.Log;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

@NBSInstrumented
public class ImageConverter {
    @Nullable
    public static Bitmap getBitmap(ByteBuffer byteBuffer, FrameInfo frameInfo) {
        Bitmap bitmap;
        ((Buffer) byteBuffer).rewind();
        int remaining = byteBuffer.limit();
        byte[] data = new byte[remaining];
        byteBuffer.get(data, 0, remaining);
        try {
            YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, frameInfo.width, frameInfo.height, null);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Produces a quality-80 JPEG of the full frame; this JPEG round trip turns YUV data
            // into something BitmapFactory can decode.
            yuvImage.compressToJpeg(new Rect(0, 0, frameInfo.width, frameInfo.height), 80, byteArrayOutputStream);
            bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.size());
            byteArrayOutputStream.close();
            int rotation = frameInfo.rotation;
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // A scale of 1 keeps the size, so only the rotation changes the image: with rotation
            // 90, a 640x480 frame becomes 480x640.
            matrix.postScale(1.0f, 1.0f);
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the same object when nothing changes, so the source is
            // recycled only when a new bitmap was made.
            if (createBitmap != bitmap) {
                bitmap.recycle();
            }
            return createBitmap;
        } catch (Exception e) {
            Log.e("VisionProcessorBase", "Error: " + e.getMessage());
            return null;
        }
    }

    // Copies the pixels of one image plane into the output array, advancing by the given stride.
    @TargetApi(19)
    public static void unpackPlane(Image.Plane plane, int width, int height, byte[] out, int offset, int outStride) {
        ByteBuffer buffer = plane.getBuffer();
        ((Buffer) buffer).rewind();
        int remaining = buffer.limit();
        int rowStride = plane.getRowStride();
        // Ceiling division gives the number of rows the buffer spans: a limit of 1000 with a row
        // stride of 256 gives 4 rows.
        int rowLimit = ((remaining + rowStride) - 1) / plane.getRowStride();
        if (rowLimit == 0) {
            return;
        }
        // The number of columns per row scales the width by the plane's subsampling: for a 640x480
        // frame and a plane of 240 rows, height/rows is 2, so 320 columns are read.
        int columns = width / (height / rowLimit);
        int rowStart = 0;
        for (int row = 0; row < rowLimit; row++) {
            int position = rowStart;
            for (int column = 0; column < columns; column++) {
                // An absolute get leaves the buffer position unchanged, and each byte lands
                // outStride apart in out, so two planes can interleave into one array.
                out[offset] = buffer.get(position);
                offset += outStride;
                position += plane.getPixelStride();
            }
            rowStart += plane.getRowStride();
        }
    }
}
