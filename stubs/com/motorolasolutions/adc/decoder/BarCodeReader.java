/*
 * Stand-in for the Motorola/Zebra SE4500 imager SDK (com.motorolasolutions.adc.decoder.BarCodeReader).
 * There is no imager here: the reader keeps its parameters and its decode/preview state; decoded
 * barcodes reach the app, as on the device, through DecodeCallback.onDecodeComplete, which a test
 * calls on the app's callback. No image is ever captured (getLastDecImage returns null).
 */
package com.motorolasolutions.adc.decoder;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class BarCodeReader {

    public interface DecodeCallback {
        void onDecodeComplete(int symbology, int length, byte[] data, BarCodeReader reader);

        void onEvent(int event, int info, byte[] data, BarCodeReader reader);
    }

    public interface VideoCallback {
        void onVideoFrame(int a, int b, int c, byte[] data, BarCodeReader reader);
    }

    public interface PictureCallback {
        void onPictureTaken(int format, int width, int height, byte[] data, BarCodeReader reader);
    }

    private final Map<Integer, Integer> params = new HashMap<>();
    private DecodeCallback decodeCallback;
    private VideoCallback videoCallback;
    private boolean decoding;
    private boolean previewing;
    private boolean released;

    public static BarCodeReader open() {
        return new BarCodeReader();
    }

    public static BarCodeReader open(int cameraId) {
        return new BarCodeReader();
    }

    public static BarCodeReader open(int cameraId, Context context) {
        return new BarCodeReader();
    }

    public void setDecodeCallback(DecodeCallback cb) {
        decodeCallback = cb;
    }

    public int getNumParameter(int param) {
        Integer v = params.get(param);
        return v == null ? 0 : v;
    }

    public int setParameter(int param, int value) {
        if (released) return -1;
        params.put(param, value);
        return 0;
    }

    public void startDecode() {
        decoding = true;
    }

    public void stopDecode() {
        decoding = false;
    }

    public void stopPreview() {
        previewing = false;
    }

    public void startVideoCapture(VideoCallback cb) {
        videoCallback = cb;
        previewing = true;
    }

    public void takePicture(PictureCallback cb) {
        previewing = false;
    }

    public byte[] getLastDecImage() {
        return null;
    }

    public void release() {
        released = true;
        decoding = false;
        previewing = false;
        decodeCallback = null;
        videoCallback = null;
    }
}
