/*
 * Posts OCR result images to a server through OcrUploadClient and uses each reply to decide
 * whether server OCR stays enabled. The shared instance holds these counters. Uploads within 500
 * ms of the last enabled reply are dropped.
 */
package ocr;

import android.util.Log;

import com.brivitro.recognition.phonenumber.net.OcrUploadClient;
import com.brivitro.recognition.phonenumber.tess.OCRResult;

import app.phone.ocr.PhoneRecognizer;

public class OcrUploader {

	public boolean serverEnabled;

	public int attempts;
	public int threshold;
	public long lastServerOcrTime;

	public static OcrUploader instance = new OcrUploader();

	public OcrUploader() {
		this.threshold = 70;
		lastServerOcrTime = System.currentTimeMillis();
		OcrUploadClient.saveDebugImage = false;
		PhoneRecognizer.instance.debugMode = false;
	}
	
	/**
	 * 图像识别结果入服务器
	 * 
	 * @param ocrResult
	 * @param callback
	 */
	public final void uploadOcrResult(String userId, final String employee_code, final OcrCallback callback, OCRResult ocrResult) {
		Log.e("tttt", "current--" + System.currentTimeMillis()+" lastServerOCRTime "+ lastServerOcrTime+"-----"+(System.currentTimeMillis() - lastServerOcrTime));
		if (System.currentTimeMillis() - lastServerOcrTime < 500) {
			Log.e("interval", "有效间隔---");
			return;
		} else {
			Log.e("interval", "无效间隔");
		}

		if (ocrResult.getBitmap() == null) {
			return;
		}

		OcrUploadClient.postImage(ocrResult, new OcrUploadClient.UploadCallback() {

			@Override
			public void onOCRSuccess(OCRResult results, long phoneNumber) {
				if (phoneNumber != 0) {
					// With threshold 70, a returned number of 81 gives 11 > 10, so server OCR is
					// enabled.
					serverEnabled = phoneNumber - threshold > 10;
				} else {
					attempts++;
					// A zero result increments attempts. The state stays enabled while attempts is
					// below 20 if it was already enabled, or below 5 if it was not.
					serverEnabled = (attempts < (serverEnabled ? 20 : 5));
				}

				if (serverEnabled) {
					lastServerOcrTime = System.currentTimeMillis();

				} else {
					// Disabling resets the count so that counting starts over.
					attempts = 0;
				}
			}

			@Override
			public void onOCRFail(String msg) {
				callback.onOCRFail(msg);
			}
		}, userId, employee_code);
	}

}
