/*
 * Builds a loading dialog. show sets up a ZTPProgressBar with the loading layout, the cancel flag
 * and a dim of 0.5, and copies these into a ZTPDialog.Builder with wrap_content size. It then
 * returns whatever builder.create() produces.
 */
package com.brivitro.framework.ui.dialog;

import com.brivitro.framework.ui.dialog.R;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import display.DisplayUtil;

public class ZTPProgressBar {
    public Context context;
    public ProgressBarConfig config;
    public float dimAmount;
    public boolean cancelable;
    public int layoutResId;

    public interface ProgressBarConfig {
    }

    public ZTPProgressBar(Context context) {
        this.context = context;
    }


    public static ZTPDialog show(Context context, String message, boolean isCancelable) {
        ZTPProgressBar progressBar = new ZTPProgressBar(context);
        progressBar.layoutResId = R.layout.ztp_loading_layout;//自定义布局,
        progressBar.config = new ProgressBarConfig() {
        };
        progressBar.cancelable = isCancelable;
        progressBar.dimAmount = 0.5f;

        ZTPDialog.Builder builder = new ZTPDialog.Builder(progressBar.context);
        builder.params.layoutRes = progressBar.layoutResId;
        // The cast requires the builder's context to be an Activity; any other Context throws
        // ClassCastException before the width is replaced.
        builder.params.width = (int) (DisplayUtil.getScreenWidth((Activity) builder.params.context) * 0.85f);
        // The computed width is replaced by wrap_content right away
        builder.params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        builder.params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Links the progress bar to the dialog through a callback that holds it.
        builder.callback = new ProgressBarListener(progressBar);
        builder.params.cancelable = progressBar.cancelable;
        builder.params.dimAmount = progressBar.dimAmount;
        return builder.create();
    }

}
