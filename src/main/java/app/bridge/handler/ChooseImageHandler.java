/*
 * Lets the web page pick an image from the gallery or take a photo, optionally shrinking camera
 * shots before returning the file path. handle parses the request, creates the file chooser and
 * asks for camera and storage permissions. PhotoSelectCallback then sets compressEnabled and
 * requestCode and starts the picker or the camera. When the result returns, onActivityResult
 * resolves the path, rescales it if asked, and reports success or a failure code through the
 * callback field.
 */
package app.bridge.handler;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivitro.framework.webapp.R;
import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;
import com.brivitro.framework.webapp.bridge.bean.request.ChooseImageInfo;
import com.brivitro.framework.webapp.bridge.bean.response.ChooseImageBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import app.picker2.PermissionRequester;
import webapp.BridgeCallback;
import webapp.FileChooserHelper;

/**
 * 选择图片或拍照
 */
@NBSInstrumented
public class ChooseImageHandler extends AbstractBridgeHandler {

	/**
	 * Created anew on every request in handle; PhotoSelectCallback and onActivityResult reach it
	 * through this field.
	 */
	public FileChooserHelper imagePicker;
	/**
	 * Set from the request by PhotoSelectCallback and cleared after each non-empty result so it
	 * does not carry into the next pick.
	 */
	public boolean compressEnabled;


	@Override
	public void handle(String params, BridgeCallback callback) {
		imagePicker = new FileChooserHelper(activity);
		ChooseImageInfo info =
				NBSGsonInstrumentation.fromJson(new Gson(), params, ChooseImageInfo.class);
		String[] permissions = {Manifest.permission.CAMERA,
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE};
		// Work continues in PhotoSelectCallback case 0 once the user answers the permission
		// prompt.
		PermissionRequester.instance.requestPermissions(fragment.getLifecycleActivity(),
				new PhotoSelectCallback(this, info, callback), permissions);
	}

	@Override
	public void onActivityResult(int resultCode, Intent data) {
		WebResponseBean bean = new WebResponseBean();
		if (resultCode == Activity.RESULT_OK) {
			// requestCode is 11101 for a gallery pick or 11102 for the camera, as set by
			// PhotoSelectCallback.
			String selectedUrl = this.imagePicker.handleResult(requestCode, resultCode, data);
			if (!TextUtils.isEmpty(selectedUrl)) {
				// Only camera results are rescaled; gallery picks are returned with their own
				// path.
				if (compressEnabled && requestCode == 11102) {
					File file = new File(selectedUrl);
					String outputPath = this.imagePicker.storageDir + "/Image"
							+ System.currentTimeMillis() + ".jpg";

					try {
						BitmapFactory.Options options = new BitmapFactory.Options();
						// With inJustDecodeBounds set, this first decode fills only outWidth and
						// outHeight and loads no pixels.
						options.inJustDecodeBounds = true;
						options.inSampleSize = 10;
						FileInputStream stream = new FileInputStream(file);
						NBSBitmapFactoryInstrumentation.decodeStream(stream, null, options);
						stream.close();
						int inSampleSize = 1;
						// Inside this branch compressEnabled is always true, so both targets are
						// 75.
						int destWidth = this.compressEnabled ? 75 : 100;
						int destHeight = this.compressEnabled ? 75 : 100;

						// Doubles inSampleSize while one more halving keeps both sides at least
						// 75. For 4000x3000 the loop continues through 16 (4000/16/2 = 125,
						// 3000/16/2 = 93) and stops at 32 (4000/32/2 = 62), so decoding gives
						// about 125x93.
						for (; options.outWidth / inSampleSize / 2 >= destWidth
								&& options.outHeight / inSampleSize / 2 >= destHeight;
							 inSampleSize *= 2) {
						}

						options.inJustDecodeBounds = false;
						options.inSampleSize = inSampleSize;
						stream = new FileInputStream(file);
						Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeStream(stream, null, options);
						stream.close();

						File fileOutput = new File(outputPath);
						FileOutputStream outputStream = new FileOutputStream(fileOutput);
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
						// The reply points at the rescaled copy, and the camera original is then
						// deleted.
						selectedUrl = fileOutput.getAbsolutePath();
						file.delete();
					} catch (Exception e) {
						// If reading, decoding or writing fails, the original camera file path is
						// returned instead.
						selectedUrl = file.getPath();
					}
				}
				this.compressEnabled = false;
				bean.success((new ChooseImageBean()).addPath(selectedUrl));
			} else {
				// A successful activity result with an empty path fails with code 1006.
				bean.fail("1006", getString(R.string.unfound_picture));
			}
			callback.onResult(bean.toString());
		} else {
			// Any result other than RESULT_OK, such as a cancel, fails with code 1008.
			callback.onResult(bean.onFail("1008", getString(R.string.opt_cancel)));
		}
	}

	@Override
	public String getName() {
		return "chooseImage";
	}
}
