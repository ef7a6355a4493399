/*
 * Stand-in for ML Kit's BarcodeScanner (its barcode model is not served on Maven Central). The work is
 * handed to ZXing (served): the InputImage's bitmap or NV21/YV12 luminance plane is decoded on the
 * scanner's own thread for the formats of the options;
 * the Task (play-services-tasks, served) completes with every code found (an empty list when none).
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BarcodeScanner implements Closeable {
    private static final Map<Integer, BarcodeFormat> FORMATS = new LinkedHashMap<>();

    static {
        FORMATS.put(Barcode.FORMAT_CODE_128, BarcodeFormat.CODE_128);
        FORMATS.put(Barcode.FORMAT_CODE_39, BarcodeFormat.CODE_39);
        FORMATS.put(Barcode.FORMAT_CODE_93, BarcodeFormat.CODE_93);
        FORMATS.put(Barcode.FORMAT_CODABAR, BarcodeFormat.CODABAR);
        FORMATS.put(Barcode.FORMAT_DATA_MATRIX, BarcodeFormat.DATA_MATRIX);
        FORMATS.put(Barcode.FORMAT_EAN_13, BarcodeFormat.EAN_13);
        FORMATS.put(Barcode.FORMAT_EAN_8, BarcodeFormat.EAN_8);
        FORMATS.put(Barcode.FORMAT_ITF, BarcodeFormat.ITF);
        FORMATS.put(Barcode.FORMAT_QR_CODE, BarcodeFormat.QR_CODE);
        FORMATS.put(Barcode.FORMAT_UPC_A, BarcodeFormat.UPC_A);
        FORMATS.put(Barcode.FORMAT_UPC_E, BarcodeFormat.UPC_E);
        FORMATS.put(Barcode.FORMAT_PDF417, BarcodeFormat.PDF_417);
        FORMATS.put(Barcode.FORMAT_AZTEC, BarcodeFormat.AZTEC);
    }

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    BarcodeScanner(BarcodeScannerOptions options) {
        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        for (Map.Entry<Integer, BarcodeFormat> e : FORMATS.entrySet()) {
            if (options.formats == Barcode.FORMAT_ALL_FORMATS || (options.formats & e.getKey()) != 0) {
                formats.add(e.getValue());
            }
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    public Task<List<Barcode>> process(InputImage image) {
        return Tasks.call(executor, () -> detect(image));
    }

    @Override
    public void close() {
        executor.shutdown();
    }

    List<Barcode> detect(InputImage image) {
        LuminanceSource source = luminance(image);
        if (source == null) {
            return Collections.emptyList();
        }
        return decode(source);
    }

    private List<Barcode> decode(LuminanceSource source) {
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(reader).decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
        List<Barcode> barcodes = new ArrayList<>();
        for (Result r : results) {
            barcodes.add(new Barcode(formatOf(r.getBarcodeFormat()), r.getText(), box(r.getResultPoints())));
        }
        return barcodes;
    }

    private static LuminanceSource luminance(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            return new RGBLuminanceSource(w, h, pixels);
        }
        ByteBuffer buffer = image.getByteBuffer();
        if (buffer == null && image.getPlanes() != null && image.getPlanes().length > 0) {
            buffer = image.getPlanes()[0].getBuffer();
        }
        if (buffer == null) {
            return null;
        }
        int w = image.getWidth(), h = image.getHeight();
        byte[] data = new byte[buffer.remaining()];
        buffer.duplicate().get(data);
        if (data.length < w * h) {
            return null;
        }
        return new PlanarYUVLuminanceSource(data, w, h, 0, 0, w, h, false);
    }

    private static int formatOf(BarcodeFormat format) {
        for (Map.Entry<Integer, BarcodeFormat> e : FORMATS.entrySet()) {
            if (e.getValue() == format) return e.getKey();
        }
        return Barcode.FORMAT_UNKNOWN;
    }

    /**
     * Built from ZXing's result points, which for 1-D codes are two points on one scan line, so
     * the box has no height, unlike ML Kit's box around the whole code.
     */
    private static Rect box(ResultPoint[] points) {
        if (points == null || points.length == 0) {
            return new Rect();
        }
        float l = Float.MAX_VALUE, t = Float.MAX_VALUE, r = -Float.MAX_VALUE, b = -Float.MAX_VALUE;
        for (ResultPoint p : points) {
            if (p == null) continue;
            l = Math.min(l, p.getX());
            t = Math.min(t, p.getY());
            r = Math.max(r, p.getX());
            b = Math.max(b, p.getY());
        }
        return l > r ? new Rect() : new Rect((int) l, (int) t, (int) r, (int) b);
    }
}
