/*
 * Shows and hides a modal progress dialog for window requests under the name ZMLoading.
 * showLoading first dismisses any dialog that is still open, then builds and shows a new one and
 * keeps it in a static field; hiddenLoading dismisses that dialog and clears the field. Both
 * methods reply with a null result even when there was no dialog to act on. setLoadingText lets
 * outside code fill the message view of a dialog layout.
 */
package com.brivitro.framework.zmas.window.api;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.dialog2.ProgressBinder;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.progress.ZMASProgressBar;
import com.brivitro.framework.zmas.window.api.request.ZMASLoadingBean;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

/**
 * 交互反馈类
 */
@ZMASWindowApi(name = "ZMLoading")
public class ZMASLoading {

    // static: the window API makes one instance per method name, so show and hidden share the dialog here
    private static ZMASProgressBar progressBar;

    /**
     * A null title still makes the view visible with empty text. A title that is blank after
     * trimming leaves the view as it was. Any other title is shown untrimmed: "  Saving " passes
     * the check as "Saving" but is displayed with its spaces.
     */
    private static void bindLoadingText(String title, View viewById) {
        TextView textView = viewById.findViewById(R.id.progressBarMsg);
        if (title == null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("");
        } else {
            String text = title.trim();
            if (!TextUtils.isEmpty(text)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(title);
            }
        }
    }

    /**
     * 隐藏loading
     */
    @ZMASWindowMethod(name = "hidden")
    public void hiddenLoading(ZMASWindowRequest<ZMASLoadingBean> request, ZMASWindowApiCallBack<Object> callBack) {
        // Clearing the field after dismiss means a second hidden call does nothing except reply.
        if (progressBar != null) {
            progressBar.dismiss();
            progressBar = null;
        }
        callBack.onCall(null);
    }

    /**
     * 显示loading
     */
    @ZMASWindowMethod(name = "show")
    public void showLoading(ZMASWindowRequest<ZMASLoadingBean> request, ZMASWindowApiCallBack<Object> callBack) {
        String title = request.getParams().title;
        // Dismissing first means two show calls in a row leave only one dialog on screen, and the
        // earlier one is not leaked.
        if (progressBar != null) {
            progressBar.dismiss();
            progressBar = null;
        }
        // The dialog is built on the request's context, so that context must be able to host a
        // dialog. Its cancelable flag is taken from disableBackground, and the dim is fixed at
        // half.
        progressBar = new ZMASProgressBar(request.getContext()).setProgressView(R.layout.view_zmas_progress_layout)
                .setCancelable(request.getParams().disableBackground)
                .setDimAmount(0.50f).setOnBindChildViewListener(new ProgressBinder(title, 1)).show();
        callBack.onCall(null);
    }

    public static void setLoadingText(String title, View viewById) {
        bindLoadingText(title, viewById);
    }
}
