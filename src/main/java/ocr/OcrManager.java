/*
 * Process-wide settings holder; instance is a public static field, and idType starts at 0, the
 * user id.
 */
package ocr;

import com.brivitro.recognition.phonenumber.net.OcrUploader;

/**
 * Settings of the server OCR: which id the uploads carry (0: user id, 1: open id).
 */
public class OcrManager {
    public static OcrManager instance = new OcrManager();
    public int idType;

    /**
     * Hands the server's answer for one upload to its listener.
     */
    public static class UploadCallback implements OcrUploader.OcrCallback {
        public final OcrCallback listener;

        public UploadCallback(OcrCallback listener) {
            this.listener = listener;
        }
    }
}
