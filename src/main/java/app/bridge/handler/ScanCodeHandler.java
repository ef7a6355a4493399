/*
 * Scans a code with the camera. handle first requests camera permission through a
 * PhotoSelectCallback. The scan result later arrives in onActivityResult, which answers the page.
 */
package app.bridge.handler;

import android.content.Intent;

import com.brivitro.framework.webapp.R;
import com.brivitro.framework.webapp.bridge.bean.response.ScanCodeBean;

import app.picker2.PermissionRequester;
import webapp.BridgeCallback;

public class ScanCodeHandler extends AbstractBridgeHandler<Object, Object> {


    @Override
    public void handle(String data, BridgeCallback callback) {
        // The callback gets this handler, the raw data and the bridge callback, so it can continue
        // once permission is settled.
        PhotoSelectCallback photoSelectCallback = new PhotoSelectCallback(this, data, callback);

        String[] permissions = new String[]{android.Manifest.permission.CAMERA};
        PermissionRequester.instance.requestPermissions(fragment.getLifecycleActivity(), photoSelectCallback, permissions);
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // Only request code 4098 with non-null data counts as a result, read from the SCAN_RESULT
        // extra. Anything else fails with 1008.
        if (requestCode == 4098 && data != null) {
            String code = data.getStringExtra("SCAN_RESULT");
            callback.respond(response.success(new ScanCodeBean(code)).toString());
        } else {
            callback.respond(response.onFail("1008", getString(R.string.opt_cancel)));
        }

    }

    @Override
    public String getName() {
        return "scanCode";
    }
}
