/*
 * A single permission-result listener shared by five callers, chosen by which constructor built
 * it. Each constructor stores a caller, its request payload and a reply object in untyped fields
 * and sets kind from 0 to 4. onPermissionResult switches on kind, casts the fields back and
 * continues that caller's flow: image choice, ID-card scan, code scan, or handing the result to
 * the location and photo APIs. The casts hold only because each kind is set by the constructor
 * whose parameter types match.
 */
package app.bridge.handler;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.brivitro.framework.webapp.R;
import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;
import com.brivitro.framework.webapp.bridge.bean.request.ChooseImageInfo;
import com.brivitro.framework.webapp.bridge.bean.request.OpenScanIDCardInfo;
import com.brivitro.framework.webapp.scan.ContinueScanIDCardActivity;
import com.brivitro.framework.webapp.scan.ZWAScanActivity;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.api.ZMASLocation;
import com.brivitro.framework.zmas.window.api.ZMASPhoto;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import org.json.JSONObject;

import app.picker2.PermissionRequester;
import webapp.BridgeCallback;
import webapp.FileChooserHelper;

/**
 * @Description: 权限请求结果的回调
 */
public final class PhotoSelectCallback implements PermissionRequester.PermissionResultListener {

	/**
	 * The meaning of target, payload and callback depends on kind; for kinds 3 and 4, payload
	 * holds the API callback and callback holds the window request.
	 */
	public final Object target;
	public final Object payload;
	public final Object callback;
	public final int kind;

	@Override
	public final void onPermissionResult(boolean granted) {
		switch (kind) {
			case 0: {
				ChooseImageHandler target = (ChooseImageHandler) this.target;
				ChooseImageInfo payload = (ChooseImageInfo) this.payload;
				BridgeCallback callback = (BridgeCallback) this.callback;
				if (granted) {
					// The photo directory is prepared before either the camera or the gallery
					// starts.
					target.imagePicker.createPhotoDirectory();
					target.compressEnabled = payload.isCompress();
					if (payload.isCamera()) {
						// requestCode is stored on the handler before the camera starts so that
						// onActivityResult can tell a camera shot from a gallery pick.
						target.requestCode = 11102;
						target.imagePicker.openCamera(11102);
					} else {
						target.requestCode = 11101;
						FileChooserHelper picker = target.imagePicker;
						Intent intent = new Intent(Intent.ACTION_PICK,
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						picker.activity.startActivityForResult(intent, 11101);
					}
				} else {
					WebResponseBean bean = new WebResponseBean<>();
					// A denied permission fails with code 1003 and sends nothing to the picker.
					bean.fail("1003", target.getString(R.string.no_permission));
					callback.onResult(bean.toString());
				}
				return;
			}
			case 1: {
				ScanIdCardHandler target = (ScanIdCardHandler) this.target;
				OpenScanIDCardInfo payload = (OpenScanIDCardInfo) this.payload;
				BridgeCallback callback = (BridgeCallback) this.callback;
				if (granted) {
					Intent intent = new Intent(target.activity, ContinueScanIDCardActivity.class);
					intent.putExtra("INTENT_URL_INFO", payload);
					target.activity.startActivity(intent);
					// Success is reported as soon as the scan activity starts; scan output does
					// not return through this callback.
					callback.onResult(target.response.onSuccess());
				} else {
					callback.onResult(target.response.onFail("1003", target.getString(R.string.no_permission)));
				}
				return;
			}
			case 2: {
				ScanCodeHandler target = (ScanCodeHandler) this.target;
				String payload = (String) this.payload;
				BridgeCallback callback = (BridgeCallback) this.callback;
				if (granted) {
					try {
						JSONObject object = new JSONObject(payload);
						// The payload is the raw JSON string. If "continuous" is missing or false,
						// a single scan starts for a result with code 4097. If it is true, a
						// continuous scan starts with "url" and "interval" (default 1), and
						// success is sent at once.
						if (!object.optBoolean("continuous", false)) {
							Intent intent = ZWAScanActivity.createIntent(target.activity, false, "", 1L);
							target.requestCode = 4097;
							target.activity.startActivityForResult(intent, 4097, null);
						} else {
							String url = object.optString("url", "");
							long interval = object.optLong("interval", 1L);
							Activity activity = target.activity;
							activity.startActivity(ZWAScanActivity.createIntent(activity, true, url, interval));
							callback.onResult(target.response.onSuccess());
						}
					} catch (Exception e) {
						e.printStackTrace();
						// Malformed JSON in the payload fails with code 1004.
						callback.onResult(target.response.onFail("1004", target.getString(R.string.data_parser_error)));
					}
				} else {
					callback.onResult(target.response.onFail("1003", target.getString(R.string.no_permission)));
				}
				return;
			}
			case 3:
				// Kind 3 returns the stored location, API callback and window request to
				// ZMASLocation together with the grant flag.
				ZMASLocation.onPermissionResult((ZMASLocation) this.target, (ZMASWindowApiCallBack) this.payload,
						(ZMASWindowRequest) this.callback, granted);
				return;
			// Every kind other than 0 to 3 falls here; only the ZMASPhoto constructor sets kind 4.
			default:
				ZMASPhoto.showPhotoAfterPermission((ZMASPhoto) this.target, (ZMASWindowApiCallBack) this.payload,
						(ZMASWindowRequest) this.callback, granted);
				return;
		}
	}

	/**
	 * Kind 0 is built by ChooseImageHandler.handle; the other constructors likewise fix the kind
	 * that matches their types.
	 */
	public PhotoSelectCallback(ChooseImageHandler target, ChooseImageInfo payload, BridgeCallback callback) {
		kind = 0;
		this.target = target;
		this.payload = payload;
		this.callback = callback;
	}


	public PhotoSelectCallback(ScanIdCardHandler target, OpenScanIDCardInfo payload, BridgeCallback callback) {
		kind = 1;
		this.target = target;
		this.payload = payload;
		this.callback = callback;
	}


	public PhotoSelectCallback(ScanCodeHandler target, String payload, BridgeCallback callback) {
		kind = 2;
		this.target = target;
		this.payload = payload;
		this.callback = callback;
	}


	public PhotoSelectCallback(ZMASLocation target, ZMASWindowApiCallBack payload, ZMASWindowRequest callback) {
		kind = 3;
		this.target = target;
		this.payload = payload;
		this.callback = callback;
	}


	public PhotoSelectCallback(ZMASPhoto target, ZMASWindowApiCallBack payload, ZMASWindowRequest callback) {
		kind = 4;
		this.target = target;
		this.payload = payload;
		this.callback = callback;
	}


}
