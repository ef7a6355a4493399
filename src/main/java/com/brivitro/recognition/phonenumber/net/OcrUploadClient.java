/*
 * Adapts OcrUploader.postImage to a two-argument success callback. Failures are forwarded
 * unchanged. On success, the result's own confidence is added as the second argument, so the
 * caller gets the same value twice.
 */
package com.brivitro.recognition.phonenumber.net;

import com.brivitro.recognition.phonenumber.tess.OCRResult;

import ocr.OcrCallback;
import ocr.OcrManager;

/**
 * Posts a phone-number image to the server OCR (OcrUploader) and reports the outcome with the
 * confidence of the accepted result.
 */
public class OcrUploadClient {
    public static boolean saveDebugImage;

    public interface UploadCallback {
        void onOCRSuccess(OCRResult result, long confidence);

        void onOCRFail(String msg);
    }

    public static void postImage(OCRResult result, final UploadCallback callback, String token, String userId) {
        // The static debug flag is copied into OcrUploader just before each post, so a change to
        // it takes effect on the next call.
        OcrUploader.saveDebugImage = saveDebugImage;
        OcrUploader.postImage(result, new OcrManager.UploadCallback(new OcrCallback() {
            @Override
            public void onOCRSuccess(OCRResult ocrResult) {
                callback.onOCRSuccess(ocrResult, ocrResult.getConfidence());
            }

            @Override
            public void onOCRFail(String msg) {
                callback.onOCRFail(msg);
            }
        }), token, userId);
    }
}
