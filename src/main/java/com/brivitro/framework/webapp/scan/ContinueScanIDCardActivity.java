/*
 * Layers a bridged web page over the ID-card preview screen and keeps it hidden until it has
 * loaded. The WebLoadCallback methods drive this: the created view is stored and hidden with a
 * transparent background, and a finished load makes it visible. A load error builds a dialog that
 * carries the error text, and its confirm button closes the activity.
 */
package com.brivitro.framework.webapp.scan;

import android.view.View;

import callback.WebLoadCallback;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivitro.framework.zdialog.ZTPDialogController;
import com.brivitro.framework.dialog.R;
import com.brivitro.framework.zdialog.ZTPDialog;
import com.brivitro.framework.idcard.IDCardPreviewActivity;
import com.brivitro.framework.webapp.bridge.ZTOBridgeWebView;

@NBSInstrumented
public class ContinueScanIDCardActivity extends IDCardPreviewActivity implements WebLoadCallback {

    public ZTOBridgeWebView webView;

    @Override
    public void onWebViewCreated(ZTOBridgeWebView webView) {
        this.webView = webView;
        webView.setVisibility(View.GONE);
        webView.setWebViewBackgroundColor(0);
    }

    @Override
    public void onLoadError(int statusCode, String error) {
        ZTPDialog.Builder builder = new ZTPDialog.Builder(this);
        ZTPDialogController.ZTPDialogParams params = builder.params;
        params.message = "打开网页错误 \n\n  error： " + error;
        params.positiveListener = dialog -> closeActivity();
        params.positiveText = params.context.getString(R.string.dialog_confirm);
        builder.create();
    }

    @Override
    public void onPageFinished() {
        // Guards against a finish callback that arrives before any view has been stored.
        if (webView != null){
            webView.setVisibility(View.VISIBLE);
        }
    }

    private void closeActivity() {
        finish();
    }
}
