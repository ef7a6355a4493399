/*
 * Callback contracts for OCR outcomes (a result or a failure message) and for a ready bitmap.
 */
package ocr;

import android.graphics.Bitmap;

import com.brivitro.recognition.phonenumber.tess.OCRResult;

public interface OcrCallback {
	void onOCRSuccess(OCRResult ocrResult);

	void onOCRFail(String msg);

	public interface BitmapCallback {
		public void onBitmapReady(Bitmap bitmap);
	}
}
