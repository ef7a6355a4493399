/*
 * Shows a native dialog built from the page's ConfirmInfo JSON and answers the bridge call only
 * when a button is pressed. handle therefore returns with the callback still pending. Both buttons
 * share one WebResponseBean and one ConfirmBean and differ only by the listener attached.
 */
package app.bridge.handler;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivitro.framework.zdialog.ZTPDialog;
import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;
import com.brivitro.framework.webapp.bridge.bean.request.ConfirmInfo;
import com.brivitro.framework.webapp.bridge.bean.response.ConfirmBean;

import com.welretro.jointdist.scan.ExpressBrandClickListener;
import webapp.BridgeCallback;

/**
 * Js调用此方法,可以在原生对话框中显示提示
 */
@NBSInstrumented
public class ConfirmHandler extends AbstractBridgeHandler {

    @Override
    public void handle(String data, BridgeCallback callback) {

        ConfirmInfo confirmInfo = NBSGsonInstrumentation.fromJson(new Gson(), data, ConfirmInfo.class);

        WebResponseBean<ConfirmBean> webResponseBean = new WebResponseBean<>();

        final ConfirmBean confirmBean = new ConfirmBean();

        ZTPDialog.Builder dialogBuilder = new ZTPDialog.Builder(activity);

        dialogBuilder.setMessage(confirmInfo.getContent());

        dialogBuilder.setPositiveButton(confirmInfo.getConfirmText(), new ConfirmDialogListener(callback, webResponseBean, confirmBean, 0));
        // When isShowCancel() is false, the negative button gets an empty label instead of
        // getCancelText().
        dialogBuilder.setNegativeButton(confirmInfo.isShowCancel() ? confirmInfo.getCancelText() : "", new ConfirmDialogListener(callback, webResponseBean, confirmBean, 1));

        // A title is set only when it is non-empty; otherwise the builder keeps its default.
        if (!TextUtils.isEmpty(confirmInfo.getTitle())) {
            dialogBuilder.setTitle(confirmInfo.getTitle());
        }

        // Cancel is turned off so the dialog ends through its buttons, each of which replies to
        // the call.
        dialogBuilder.setCancelable(false);
        // This second setNegativeButton call gives the negative button an
        // ExpressBrandClickListener, which also receives confirmInfo along with the shared
        // callback and beans.
        dialogBuilder.setNegativeButton(confirmInfo.isShowCancel() ? confirmInfo.getCancelText() : "", new ExpressBrandClickListener(confirmInfo, callback, webResponseBean, confirmBean));
        dialogBuilder.create();

    }

    @Override
    public String getName() {
        return "confirm";
    }
}
