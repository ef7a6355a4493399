/*
 * Serves the "openScanIDCards" bridge action by requesting camera and external-storage write
 * permissions from the fragment's activity. handle sends no reply itself; the parsed params and
 * the bridge callback go to PhotoSelectCallback, which the permission requester is given.
 */
package app.bridge.handler;

import android.Manifest;

import com.brivitro.framework.webapp.bridge.bean.request.OpenScanIDCardInfo;

import app.picker2.PermissionRequester;
import webapp.BridgeCallback;

public class ScanIdCardHandler extends AbstractBridgeHandler<OpenScanIDCardInfo, Object> {
	
	@Override
	public String getActionName() {
		return "openScanIDCards";
	}

	@Override
	public void handle(Object params, BridgeCallback callback) {
		
		OpenScanIDCardInfo para = (OpenScanIDCardInfo) params;

		// 判断是否有拍照和读写权限
		PhotoSelectCallback selectCallback = new PhotoSelectCallback(this, para, callback);
		String[] requestPermissions = new String[]{
				Manifest.permission.CAMERA,
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
		};
		PermissionRequester.instance.requestPermissions(fragment.getLifecycleActivity(), selectCallback, requestPermissions);
	}
}
