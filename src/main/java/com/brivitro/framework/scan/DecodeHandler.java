/*
 * Runs on a decode thread's Looper: each decode message carries a frame with its width and height,
 * which is decoded with the hints given at construction and answered to the fragment's capture
 * handler with either a success message holding the Result or a failure message. A quit message
 * stops the loop, after which further messages are ignored.
 */
package com.brivitro.framework.scan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brivitro.framework.scan.R;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/**
 * Decodes one preview frame (NV21, luminance first) at a time and tells the capture handler whether
 * a barcode was found.
 */
final class DecodeHandler extends Handler {
    private final ScanFragment fragment;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Once false, every later message is ignored.
     */
    private boolean running = true;

    DecodeHandler(ScanFragment fragment, Map<DecodeHintType, Object> hints) {
        this.fragment = fragment;
        reader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == R.id.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            running = false;
            Looper.myLooper().quit();
        }
    }

    private void decode(byte[] data, int width, int height) {
        Result rawResult = null;
        // The luminance plane needs width times height bytes; e.g. 640x480 needs at least 307200,
        // and shorter or missing frames count as a failed decode.
        if (data != null && width > 0 && height > 0 && data.length >= width * height) {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            try {
                rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException ignored) {
            } finally {
                // Reset after every attempt so state from decodeWithState does not carry into the
                // next frame.
                reader.reset();
            }
        }
        Handler handler = fragment.captureHandler;
        // With no capture handler the result is dropped silently.
        if (handler == null) {
            return;
        }
        if (rawResult != null) {
            Message.obtain(handler, R.id.decode_succeeded, rawResult).sendToTarget();
        } else {
            Message.obtain(handler, R.id.decode_failed).sendToTarget();
        }
    }
}
