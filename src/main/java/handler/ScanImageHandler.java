/*
 * Bridge handler for scanImage. It decodes the image file at "path" and runs ZXing's multi-format
 * reader over its pixels. It answers with the text and barcode format and stores the text for
 * getScanResult.
 */
package handler;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.HashMap;
import java.util.Map;

import app.bridge.handler.AbstractBridgeHandler;
import webapp.BridgeCallback;

/**
 * Bridge call scanImage.
 */
public class ScanImageHandler extends AbstractBridgeHandler<Map, Object> {
    @Override
    public void invoke(Object data, BridgeCallback callback) {
        Map params = (Map) data;
        Object path = params == null ? null : params.get("path");
        // A missing path, or a file that cannot be decoded, gives a null bitmap and code 1006.
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(String.valueOf(path));
        if (bitmap == null) {
            callback.respond(response.onFail("1006", "未找到图片"));
            return;
        }
        // The whole bitmap is copied into width × height ARGB ints, so a 1000×800 image takes
        // 800,000 ints; RGBLuminanceSource turns them into luminance.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            // HybridBinarizer turns luminance into black and white for the reader. When no code is
            // found, decode throws, and the call answers 1007.
            Result decoded = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))));
            // Only a successful decode overwrites lastResult; a failed scan leaves the previous
            // text in place.
            GetScanResultHandler.lastResult = decoded.getText();
            Map<String, Object> result = new HashMap<>();
            result.put("result", decoded.getText());
            result.put("format", decoded.getBarcodeFormat().name());
            callback.respond(response.onSuccess(result));
        } catch (Exception e) {
            callback.respond(response.onFail("1007", "未识别到码"));
        }
    }

    @Override
    public String getName() {
        return "scanImage";
    }
}
