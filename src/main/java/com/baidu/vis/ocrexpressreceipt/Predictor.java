/*
 * Wraps a native express-receipt OCR library behind one lazily created singleton. Each entry point
 * first checks AndroidLicenser's auth status for the native algorithm id. Models are loaded with
 * initModelFromAssets or initModelFromSDCard, which set the shared isInited flag; every predict
 * path throws NotInit while it is false, and modelRelease clears it. Bitmap inputs go to
 * nativePredict through predict(Bitmap...), byte buffers through predictBytes, and
 * getExpressReceiptResult groups the returned responses into barcode and text sets. The
 * predictStreamNV21 methods add a small buffer that keeps the highest-scoring result across
 * successive camera frames.
 */
package com.baidu.vis.ocrexpressreceipt;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.baidu.vis.unified.license.AndroidLicenser;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public class Predictor {
	private static final String TAG = "Predictor";
	/**
	 * Created on the first getInstance call and never replaced afterwards.
	 */
	private static Predictor mInstance = null;
	/**
	 * Static, so it is set by a successful init and cleared by a successful release.
	 */
	private static boolean isInited = false;
	public static SDKExceptions.LoadLicenseLibraryError loadLicenseLibraryError;
	public static SDKExceptions.LoadNativeLibraryError loadNativeLibraryError;
	/**
	 * Either 1 or 0, passed to the native side both at model init and on every prediction call.
	 */
	private int mUsingBarcode = 0;

	/**
	 * Byte layout code read only by the byte-array paths: codes 1 to 3 must match width*height*3/2
	 * bytes and code 4 must match width*height*4 in predictBytes. The Bitmap paths take their own
	 * bytesType argument instead.
	 */
	private int mBytesType = 1;

	private boolean rewriteIfExist = false;
	/**
	 * Fair lock, so waiting threads acquire it in arrival order. It guards only authFromFile and
	 * initModelFromAssets, while the other instance methods use the object monitor.
	 */
	private ReentrantLock lock = new ReentrantLock(true);
	public BarCodeRecognizer barCodeRecognizer = null;
	/**
	 * Best middle-band result buffered by predictStreamNV21, with its score held in clearScore;
	 * null means nothing is buffered.
	 */
	private ExpressReceiptResult clearExpressReceiptResult = null;
	private float clearScore = 0;
	/**
	 * Count of middle-band frames seen since the last reset.
	 */
	private int whichFrame = 0;
	/**
	 * Streaming thresholds: scores at or below 0.2 are dropped, scores above 1.5 are returned at
	 * once, and between them a buffered result can be released after 3 frames once the current
	 * score reaches 1.0.
	 */
	private final int maxFrames = 3;
	private final float minFiliterScore = (float) 0.2;
	private final float minShowScore = (float) 1.0;
	private final float directShowScore = (float) 1.5;

	static {
		// A load failure is caught and only logged, so class initialisation still completes.
		try {
			System.loadLibrary("ocrexpressreceipt_2_0_0");
			loadNativeLibraryError = null;
		} catch (Throwable e) {
			Log.e(TAG, "loadNativeLibrary Error ocrexpressreceipt_1_3_0");
			e.printStackTrace();
		}
	}

	private static native int nativeModelInit(String modelDir, int threadNum, int usingBarcode);
	private static native int nativeGetAlgorithmId();
	private static native int nativeRelease();

	public static int getAlgorithmId(){
		return nativeGetAlgorithmId();
	}

	private static native Response[] nativePredict(Object image, String imageInfo,
												   long userDataTime, byte[] nv21Bytes,
												   int bytesType, int inWidth, int inHeight, int x, int y,
												   int croppedWidth, int croppedHeight, int orientation,
												   int usingBarcode, boolean doOcr);
	/**
	 * Type 1 responses go to codeResponses and every other type goes to textResponses, keeping
	 * native order within each group. The grouped responses are then passed to fromExpressReponse
	 * with null as the second argument.
	 */
	private ExpressReceiptResult getExpressReceiptResult(Response[] responses) {
		ExpressResponse r = new ExpressResponse();
		for (Response res : responses) {
			if (res.type == 1) {
				r.codeResponses.add(res);
			} else {
				r.textResponses.add(res);
			}
		}

		return ExpressReceiptResult.fromExpressReponse(r, null);
	}

	/**
	 * The outer check skips locking once the instance exists, and the inner check stops two
	 * threads that both saw null from each creating one.
	 */
	public static Predictor getInstance() {
		if (mInstance == null) {
			synchronized (Predictor.class) {
				if (mInstance == null) {
					mInstance = new Predictor();
				}
			}
		}

		return mInstance;
	}

	private static native void nativeSetAutoExpressNumberFlag(boolean flag);
	private static native void nativeSetAutoRecipientNameFlag(boolean flag);
	private static native void nativeSetAutoSenderNameFlag(boolean flag);
	private static native void nativeSetAutoRecipientAddressFlag(boolean flag);
	private static native void nativeSetAutoSenderAddressFlag(boolean flag);
	private static native void nativeSetAutoLandlineNumberFlag(boolean flag);
	private static native void nativeSetAutoRecipientPhoneNumberFlag(boolean flag);
	private static native void nativeSetAutoSenderPhoneNumberFlag(boolean flag);
	private static native void nativeSetAutoVirtualfaceSingleDetectFlag(boolean flag);
	private static native void nativeSetAutoThreeSegmentCodeFlag(boolean flag);
	private static native void nativeSetAutoOutlineDetectFlag(boolean flag);
	private static native void nativeSetCharsProbFlag(boolean flag);

	/**
	 * Each static setter locks on Predictor.class, not on the instance, so it does not wait for a
	 * prediction that holds the instance monitor. It forwards the flag straight to native code.
	 */
	public static synchronized void setAutoExpressNumberFlag(boolean flag) {
		nativeSetAutoExpressNumberFlag(flag);
	}
	public static synchronized void setAutoRecipientNameFlag(boolean flag) {
		nativeSetAutoRecipientNameFlag(flag);
	}
	public static synchronized void setAutoSenderNameFlag(boolean flag) {
		nativeSetAutoSenderNameFlag(flag);
	}
	public static synchronized void setAutoRecipientAddressFlag(boolean flag) {
		nativeSetAutoRecipientAddressFlag(flag);
	}
	public static synchronized void setAutoSenderAddressFlag(boolean flag) {
		nativeSetAutoSenderAddressFlag(flag);
	}
	public static synchronized void setAutoLandlineNumberFlag(boolean flag) {
		nativeSetAutoLandlineNumberFlag(flag);
	}
	public static synchronized void setAutoRecipientPhoneNumberFlag(boolean flag) {
		nativeSetAutoRecipientPhoneNumberFlag(flag);
	}
	public static synchronized void setAutoSenderPhoneNumberFlag(boolean flag) {
		nativeSetAutoSenderPhoneNumberFlag(flag);
	}
	public static synchronized void setAutoVirtualfaceSingleDetectFlag(boolean flag) {
		nativeSetAutoVirtualfaceSingleDetectFlag(flag);
	}
	public static synchronized void setAutoThreeSegmentCodeFlag(boolean flag) {
		nativeSetAutoThreeSegmentCodeFlag(flag);
	}
	public static synchronized void setAutoOutlineDetectFlag(boolean flag) {
		nativeSetAutoOutlineDetectFlag(flag);
	}
	public static synchronized void setCharsProbFlag(boolean flag) {
		nativeSetCharsProbFlag(flag);
	}

	private Predictor() {
	}

	/**
	 * Takes effect at the next model init or prediction, because mUsingBarcode is read only then.
	 */
	public synchronized void enableUsingBarcode() {
		mUsingBarcode = 1;
	}

	public synchronized void disableUsingBarcode() {
		mUsingBarcode = 0;
	}

	/**
	 * Holds the fair lock across the license call. On any code other than SUCCESS it logs the
	 * licenser's message for this algorithm id and still returns the code to the caller.
	 */
	public AndroidLicenser.ErrorCode authFromFile(Context context, String appId,
												  String licenseFilePath, boolean outline) {
		lock.lock();
		AndroidLicenser.ErrorCode errorCode = AndroidLicenser.getInstance().authFromFile(context,
				appId, licenseFilePath, outline, getAlgorithmId());
		if(errorCode != AndroidLicenser.ErrorCode.SUCCESS){
			Log.e(TAG, "ErrorMsg :" + AndroidLicenser.getInstance().getErrorMsg(getAlgorithmId()));
		}
		lock.unlock();
		return errorCode;
	}

	public int initModelFromAssets(Context context, String modelDir, int threadNum) throws SDKExceptions.IlleagleLicense,
			SDKExceptions.MissingModleFileInAssetFolder, SDKExceptions.IlleagleCpuArch,
			SDKExceptions.NoSDCardPermission {
		int errorCode = 0;
		lock.lock();
		try {
			// The license is checked before any file copying, so an unlicensed call throws
			// IlleagleLicense without touching storage.
			AndroidLicenser.ErrorCode authCode = AndroidLicenser.getInstance().getAuthStatus(
					nativeGetAlgorithmId());

			if (authCode != AndroidLicenser.ErrorCode.SUCCESS) {
				Log.d(TAG, "license error : " + AndroidLicenser.getInstance().getAuthStatus(
						nativeGetAlgorithmId()).ordinal());
				throw new SDKExceptions.IlleagleLicense();
			}

			try {
				// Lists the asset names directly under modelDir, skips empty names, and copies
				// each remaining one to internal storage, passing rewriteIfExist through.
				String paths[] = context.getResources().getAssets().list(modelDir);

				for (int i = 0; i < paths.length; i++) {
					if (paths[i].length() != 0){
						Util.copyAssetsToInternalStorage(context, modelDir, paths[i], rewriteIfExist);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
				// An IOException from listing or copying is printed and then rethrown as
				// MissingModleFileInAssetFolder.
				throw new SDKExceptions.MissingModleFileInAssetFolder();
			}

			// The native side gets the internal path with a trailing underscore; for example,
			// modelDir "model" becomes "<filesDir>/model_".
			modelDir = context.getFilesDir().getAbsolutePath() + "/" + modelDir + "_";
			errorCode =  nativeModelInit(modelDir, threadNum, mUsingBarcode);
			// Only a zero return marks the model ready. A nonzero code is returned as is and
			// leaves isInited unchanged.
			if(errorCode == 0){
				isInited = true;
			}
		} finally {
			// Runs on every exit, including the exceptions above, so the lock is released on both
			// success and failure.
			lock.unlock();
		}

		return errorCode;
	}

	/**
	 * Uses the same license check as the asset path, but passes modelDir unchanged: nothing is
	 * copied and no underscore is appended.
	 */
	public synchronized int initModelFromSDCard(String modelDir, int threadNum) throws SDKExceptions.IlleagleLicense {
		int errorCode = 0;
		AndroidLicenser.ErrorCode authCode = AndroidLicenser.getInstance().getAuthStatus(
				nativeGetAlgorithmId());

		if (authCode != AndroidLicenser.ErrorCode.SUCCESS) {
			Log.d(TAG, "license error : " + AndroidLicenser.getInstance().getAuthStatus(
					nativeGetAlgorithmId()).ordinal());
			throw new SDKExceptions.IlleagleLicense();
		}

		errorCode = nativeModelInit(modelDir, threadNum, mUsingBarcode);
		if(errorCode == 0){
			isInited = true;
		}

		return errorCode;
	}

	public synchronized void isReWriteIfExist(boolean state){
		this.rewriteIfExist = state;
	}

	/**
	 * Needs a valid license and an initialised model. Only a zero native return clears isInited,
	 * so after a failed release the model still counts as loaded.
	 */
	public synchronized int modelRelease() throws SDKExceptions.IlleagleLicense, SDKExceptions.NotInit {
		int errorCode = 0;
		AndroidLicenser.ErrorCode authCode = AndroidLicenser.getInstance().getAuthStatus(
				nativeGetAlgorithmId());

		if (authCode != AndroidLicenser.ErrorCode.SUCCESS) {
			Log.d(TAG, "license error : " + AndroidLicenser.getInstance().getAuthStatus(
					nativeGetAlgorithmId()).ordinal());

			throw new SDKExceptions.IlleagleLicense();
		}

		if(!isInited){
			Log.d(TAG, "model not init");
			throw new SDKExceptions.NotInit();
		}
		errorCode =  nativeRelease();
		if(errorCode == 0){
			isInited = false;
		}

		return errorCode;
	}

	/**
	 * predictBytes maps these to native orientation codes 0 to 3 in declaration order.
	 */
	public enum UIImageOrientation {
		UIImageOrientationUp,
		UIImageOrientationDown,
		UIImageOrientationLeft,
		UIImageOrientationRight,
	}

	public synchronized Response[] predict(Bitmap bitmap, int bytesType, boolean doOCR) throws
			SDKExceptions.IlleagleLicense, SDKExceptions.NotInit {
		Response[] responses = null;
		AndroidLicenser.ErrorCode authCode = AndroidLicenser.getInstance().getAuthStatus(
				nativeGetAlgorithmId());

		if (authCode != AndroidLicenser.ErrorCode.SUCCESS) {
			Log.d(TAG, "license error : " + AndroidLicenser.getInstance().getAuthStatus(
					nativeGetAlgorithmId()).ordinal());

			throw new SDKExceptions.IlleagleLicense();
		}
		if(!isInited){
			Log.d(TAG, "model not init");
			throw new SDKExceptions.NotInit();
		}

		// A null image, or one that is one pixel or less in either dimension, gets null back
		// instead of an exception.
		if (bitmap == null || bitmap.getWidth() <= 1 || bitmap.getHeight() <= 1) {
			Log.d(TAG, "input image error");
			return null;
		}

		// The caller's bytesType fills the native bytesType slot, while the mUsingBarcode
		// field fills the usingBarcode slot.
		responses = nativePredict(bitmap, "", 0, null, bytesType, 0, 0, 0, 0,
				0, 0, 0, mUsingBarcode, doOCR);

		// An empty response array is also reported as null, so callers get the same value for no
		// detections and for bad input.
		if(responses == null || responses.length == 0){
			return null;
		}else{
			return responses;
		}
	}

	/**
	 * Whole-image case: the crop origin is 0,0 and the crop size equals the full width and height.
	 */
	public synchronized Response[] predict(byte[] bytes, int width, int height,
										   UIImageOrientation imageOrientation,
										   boolean doOcr) throws SDKExceptions.IlleagleLicense,
										   SDKExceptions.NotInit,
										   SDKExceptions.RGBABytesLengthNotMatch,
										   SDKExceptions.NV21BytesLengthNotMatch{
		return predictBytes(bytes, width, height, 0, 0, width, height, imageOrientation, doOcr);
	}

	public synchronized Response[] predict(byte[] bytes, int width, int height, int croppedWidth,
										   int croppedHeight, int x, int y,
										   UIImageOrientation imageOrientation,
										   boolean doOcr) throws SDKExceptions.IlleagleLicense,
										   SDKExceptions.NotInit,
										   SDKExceptions.RGBABytesLengthNotMatch,
										   SDKExceptions.NV21BytesLengthNotMatch {
		// This overload forwards x and y into the x and y positions of predictBytes, and
		// croppedWidth and croppedHeight into the size positions.
		return predictBytes(bytes, width, height, x, y, croppedWidth, croppedHeight,
				imageOrientation, doOcr);
	}

	public synchronized ExpressReceiptResult predict(Context context, Bitmap bitmap, android.graphics.Rect croppedRect,
									int bytesType, boolean doOCR)
			throws SDKExceptions.IlleagleLicense, SDKExceptions.NotInit {
		AndroidLicenser.ErrorCode authCode = AndroidLicenser.getInstance().getAuthStatus(
				nativeGetAlgorithmId());

		if (authCode != AndroidLicenser.ErrorCode.SUCCESS) {
			Log.d(TAG, "license error : " + AndroidLicenser.getInstance().getAuthStatus(
					nativeGetAlgorithmId()).ordinal());

			throw new SDKExceptions.IlleagleLicense();
		}

		if(!isInited){
			Log.d(TAG, "model not init");
			throw new SDKExceptions.NotInit();
		}

		if (bitmap == null || bitmap.getWidth() <= 1 || bitmap.getHeight() <= 1) {
			Log.d(TAG, "input image error");
			return null;
		}

		Bitmap croppedBitmap = bitmap;
		// The crop is applied only when the rect lies fully inside the bitmap; otherwise the whole
		// bitmap is used. For example, a 100x100 bitmap with rect (10,10,110,50) is used
		// uncropped.
		if(croppedRect.left >= 0 && croppedRect.top >= 0 && croppedRect.right <= bitmap.getWidth() &&
				croppedRect.bottom <= bitmap.getHeight()) {
			croppedBitmap = Bitmap.createBitmap(bitmap, croppedRect.left,
					croppedRect.top, croppedRect.right - croppedRect.left,
					croppedRect.bottom - croppedRect.top, null, false);
		}

		// Goes through the Bitmap predict, which repeats the license and init checks and passes
		// bytesType through.
		Response[] res = predict(croppedBitmap, bytesType, doOCR);

		if(res == null) {
			return null;
		} else {
			return getExpressReceiptResult(res);
		}
	}

	private android.graphics.Rect getRect(Response res) {
		int left = Math.min(Math.round(res.x1), Math.round(res.x4));
		int rigt = StrictMath.max(Math.round(res.x2), Math.round(res.x3));
		int top = Math.min((int) res.y1, Math.round(res.y2));
		int bottom = StrictMath.max(Math.round(res.y3), Math.round(res.y4));

		return new android.graphics.Rect(left, top, rigt, bottom);
	}
	/**
	 * Changes the byte layout expected by every later byte-array prediction on this instance.
	 */
	public synchronized void setmBytesType(int mBytesType){
		this.mBytesType = mBytesType;
	}

	/**
	 * Full-frame variant: the crop origin is 0,0 and the crop size equals the input size.
	 */
	public synchronized ExpressReceiptResult predictWithNV21(Context context, byte[] data, int inWidth, int inHeight,
			UIImageOrientation orientation, boolean doOCR)
			throws SDKExceptions.IlleagleLicense, SDKExceptions.NotInit,
					SDKExceptions.RGBABytesLengthNotMatch, SDKExceptions.NV21BytesLengthNotMatch {
		return predictWithNV21(context, data,
				inWidth, inHeight, 0, 0, inWidth, inHeight, orientation, doOCR);
	}

	public synchronized ExpressReceiptResult predictWithNV21(Context context, byte[] data, int inWidth,
			int inHeight, int x, int y, int croppedWidth, int croppedHeight,
			UIImageOrientation orientation, boolean doOCR)
			throws SDKExceptions.IlleagleLicense, SDKExceptions.NotInit,
					SDKExceptions.RGBABytesLengthNotMatch, SDKExceptions.NV21BytesLengthNotMatch {
		// Returns null only when the native call does; an empty array is still turned into a
		// result.
		Response[] res = predictBytes(data, inWidth, inHeight, x, y, croppedWidth, croppedHeight,
				orientation, doOCR);
		if (null == res) {
			return null;
		} else {
			return getExpressReceiptResult(res);
		}
	}

	public synchronized ExpressReceiptResult predictStreamNV21(Context context, byte[] data, int inWidth, int inHeight,
			UIImageOrientation orientation, boolean doOCR)
			throws SDKExceptions.IlleagleLicense, SDKExceptions.NotInit,
					SDKExceptions.RGBABytesLengthNotMatch, SDKExceptions.NV21BytesLengthNotMatch {

		ExpressReceiptResult result = predictWithNV21(context, data, inWidth, inHeight, orientation, doOCR);
		if (result != null) {
			// Reads the static quality_score of ExpressReceiptResult rather than a field of
			// result.
			float score = ExpressReceiptResult.quality_score;
			// At or below 0.2 the frame is dropped and the count restarts, but any buffered result
			// is kept.
			if ( score <= minFiliterScore) {
				whichFrame = 0;
				return null;
			} else if ( score > directShowScore) {
				whichFrame = 0;
				clearExpressReceiptResult = null;
				return result;
			} else {
				// In the middle band each frame raises the count and replaces the buffer only if
				// its score is strictly higher, so an equal later score keeps the earlier result.
				whichFrame++;
				if (clearExpressReceiptResult == null) {
					clearExpressReceiptResult = result;
					clearScore = score;
				} else if (score > clearScore ) {
					clearExpressReceiptResult = result;
					clearScore = score;
				}
				if (whichFrame >= maxFrames) {
					ExpressReceiptResult clearResult = clearExpressReceiptResult;
					// The release test uses the current frame's score, not clearScore. With scores
					// 1.4, 0.6 and 0.7, the third frame reaches maxFrames but 0.7 is below 1.0, so
					// nothing is returned. A fourth frame at 1.1 then returns the buffered 1.4
					// result.
					if ( score >= minShowScore) {
						whichFrame = 0;
						clearExpressReceiptResult = null;
						return clearResult;
					}
				}
				// this variant holds back results until a clear frame is reached
				return null;
			}
		}
		// Reached when predictWithNV21 returns null; the count restarts but the buffer is kept.
		whichFrame = 0;
		return null;
	}

	/**
	 * Applies the same score bands as the full-frame stream method to a cropped region. In the
	 * middle band, it returns the current frame whenever the buffered result is not released.
	 */
	public synchronized ExpressReceiptResult predictStreamNV21(Context context, byte[] data, int inWidth, int inHeight,
             int x, int y, int croppedWidth, int croppedHeight,
														   UIImageOrientation orientation, boolean doOCR)
			throws SDKExceptions.IlleagleLicense, SDKExceptions.NotInit,
			SDKExceptions.RGBABytesLengthNotMatch, SDKExceptions.NV21BytesLengthNotMatch {

		ExpressReceiptResult result = predictWithNV21(context, data, inWidth, inHeight,
                x, y, croppedWidth, croppedHeight, orientation, doOCR);
		if (result != null) {
			float score = ExpressReceiptResult.quality_score;
			if ( score <= minFiliterScore) {
				whichFrame = 0;
				return null;
			} else if ( score > directShowScore) {
				whichFrame = 0;
				clearExpressReceiptResult = null;
				return result;
			} else {
				whichFrame++;
				if (clearExpressReceiptResult == null) {
					clearExpressReceiptResult = result;
					clearScore = score;
				} else if (score > clearScore ) {
					clearExpressReceiptResult = result;
					clearScore = score;
				}
				if (whichFrame >= maxFrames) {
					ExpressReceiptResult clearResult = clearExpressReceiptResult;
					if ( score >= minShowScore) {
						whichFrame = 0;
						clearExpressReceiptResult = null;
						return clearResult;
					}
				}
			}
			// Reached by kept frames above 1.0 and by middle-band frames that did not release the
			// buffer, so each is returned as it came.
			return result;
		}
		whichFrame = 0;
		return null;
	}

	/**
	 * Common path for all byte-array predictions: license check, init check, length check against
	 * mBytesType, orientation mapping, then the native call.
	 */
	private Response[] predictBytes(byte[] data,  int imageWidth, int imageHeight,
										int x, int y, int croppedWidth, int croppedHeight,
									   UIImageOrientation imageOrientation, boolean doOcr)
			throws
			SDKExceptions.IlleagleLicense, SDKExceptions.NotInit,
			SDKExceptions.RGBABytesLengthNotMatch, SDKExceptions.NV21BytesLengthNotMatch {
		AndroidLicenser.ErrorCode authCode = AndroidLicenser.getInstance().getAuthStatus(
				nativeGetAlgorithmId());

		if (authCode != AndroidLicenser.ErrorCode.SUCCESS) {
			Log.d(TAG, "license error : " + AndroidLicenser.getInstance().getAuthStatus(
					nativeGetAlgorithmId()).ordinal());

			throw new SDKExceptions.IlleagleLicense();
		}

		if(!isInited){
			throw new SDKExceptions.NotInit();
		}

		// For example, a 640x480 frame needs 640*480*3/2 = 460800 bytes for codes 1 to 3, and
		// 1228800 bytes for code 4. Any other code skips the length check.
		if (data.length != imageWidth * imageHeight * 3 / 2 && mBytesType == 1) {
			throw new SDKExceptions.NV21BytesLengthNotMatch();
		}

		if (data.length != imageWidth * imageHeight * 3 / 2 && mBytesType == 2) {
			throw new SDKExceptions.NV21BytesLengthNotMatch();
		}

		if (data.length != imageWidth * imageHeight * 3 / 2 && mBytesType == 3) {
			throw new SDKExceptions.NV21BytesLengthNotMatch();
		}

		if (data.length != imageWidth * imageHeight * 4 && mBytesType == 4) {
			throw new SDKExceptions.RGBABytesLengthNotMatch();
		}

		int orientation = 0;
		switch (imageOrientation) {
			case UIImageOrientationUp: orientation = 0;break;
			case UIImageOrientationDown: orientation = 1;break;
			case UIImageOrientationLeft: orientation = 2;break;
			case UIImageOrientationRight: orientation = 3;break;
		}
		// Passes null for the bitmap and uses mBytesType rather than a caller argument. The array
		// is returned unfiltered, so unlike predict(Bitmap...) an empty array comes back as is.
		Response[] responses = nativePredict(null, "", 0, data,
				mBytesType, imageWidth, imageHeight, x, y, croppedWidth, croppedHeight, orientation,
				mUsingBarcode, doOcr);

		return responses;
	}

}
