/*
 * Decodes every barcode found in an Android Bitmap with the ZXing library and returns their texts.
 * initZxing builds the readers and the hint map that recognizeWithZxing then reads. Both methods
 * synchronize on the instance, so a decode never sees a half-built set of readers.
 */
package com.baidu.vis.ocrexpressreceipt;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

public class BarCodeRecognizer {
    private final static String TAG = "Predictor";
    private Map<DecodeHintType, Object> hints;
    private MultiFormatReader delegate = null;
    private GenericMultipleBarcodeReader genericMultipleBarcodeReader = null;
    private QRCodeReader reader = null;

    /**
     * Must run before recognizeWithZxing. Calling it again replaces all readers and hints with
     * fresh ones.
     */
    public synchronized void initZxing() {
        delegate = new MultiFormatReader();
        genericMultipleBarcodeReader = new GenericMultipleBarcodeReader(delegate);
        reader = new QRCodeReader();
        hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, true);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
    }

    public synchronized String[] recognizeWithZxing(Bitmap bitmap) {
        // A field that is still null means initZxing has not run, so null is returned instead of
        // decoding.
        if (delegate == null || genericMultipleBarcodeReader == null || reader == null || hints == null) {
            Log.d(TAG, "Zxing not init");
            return null;
        }
        // Images narrower or shorter than 5 pixels are refused with null, e.g. a 4x100 bitmap.
        if (bitmap.getWidth() < 5 || bitmap.getHeight() < 5) {
            return null;
        }
        try {
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            // Copies all pixels row by row with the width as stride, so pixels[y * width + x]
            // holds the packed colour of (x, y).
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            RGBLuminanceSource source =
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            // Throws NotFoundException when nothing decodes. That lands in the catch below and
            // yields null, never an empty array.
            Result[] results = genericMultipleBarcodeReader.decodeMultiple(binaryBitmap, hints);
            String[] resultStr = new String[results.length];
            for(int i = 0; i < results.length; i ++) {
                resultStr[i] = results[i].getText();
            }
            return resultStr;
        } catch (NotFoundException e) {
            Log.i(TAG, "" + e.toString());
            e.printStackTrace();
        } catch (Exception e) {
            Log.i(TAG, "" + e.toString());
            e.printStackTrace();
        }
        return null;
    }
}
