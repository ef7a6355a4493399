/*
 * Extends Scanner with camera actions for 2D scan heads (taking a picture, starting and stopping
 * preview) and a listener that also receives bitmaps.
 */
package com.evrovel.hardware.scanner;

import android.graphics.Bitmap;

/**
 * 
 * @Description: 二维扫描头拍照接口
  */
public interface Scanner2Wei extends Scanner {


	/**
	 * @Description: 拍照
	 */
	public abstract void takePicture();

	/**
	 * @Description: 预览
	 */
	public abstract void preView();

	public abstract void stopPreView();

	public interface Scanner2weiListener extends ScannerListener {
		abstract void getData(String barcode, Bitmap bitmap);

		public void getPicture(Bitmap bitmap);
	}
}
