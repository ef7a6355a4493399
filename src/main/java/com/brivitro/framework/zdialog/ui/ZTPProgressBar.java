/*
 * Builds a loading dialog from preset settings. show fills the bar's fields: the loading layout, a
 * LoadingMessage, not cancelable, and a dim of 0.5. It copies these into a ZTPDialog.Builder's
 * params, sets wrap-content width, registers a LoadingMsgBinder to fill in the text, and keeps the
 * created dialog on the bar. dismiss closes that dialog.
 */
package com.brivitro.framework.zdialog.ui;

import android.content.Context;

import com.brivitro.framework.zdialog.R;
import com.brivitro.framework.zdialog.ZTPDialog;
import com.brivitro.framework.zdialog.ZTPDialogController;
import com.brivitro.framework.zdialog.ZTPDialogSizeType;

public class ZTPProgressBar {

    public Context context;
    public ZTPDialog dialog;
    public ProgressContent content;
    public int layoutRes;
    public boolean cancelable;
    public float dimAmount;

    public ZTPProgressBar(Context context) {
        this.context = context;
    }

    /**
     * Marker type for the bar's content; LoadingMsgBinder reads it back as a LoadingMessage.
     */
    public interface ProgressContent {

    }

    public static ZTPProgressBar show(Context context, String message) {
        ZTPProgressBar bar = new ZTPProgressBar(context);
        bar.layoutRes = R.layout.ztp_dialog2_loading_layout;
        bar.content = new LoadingMessage(message);
        bar.cancelable = false;
        bar.dimAmount = 0.5f;

        ZTPDialog.Builder builder = new ZTPDialog.Builder(bar.context);
        ZTPDialogController.ZTPDialogParams params = builder.params;
        params.layoutResId = bar.layoutRes;
        params.widthType = ZTPDialogSizeType.WRAP_CONTENT;
        params.viewCreatedListener = new LoadingMsgBinder(bar);
        // The chained assignment sets both back-press cancel and touch-outside cancel from one
        // flag, so both are false here.
        params.canceledOnTouchOutside = params.cancelable = bar.cancelable;
        params.dimAmount = bar.dimAmount;

        // The dialog is kept so that dismiss can reach it later.
        bar.dialog = builder.create();

        return bar;
    }

    public void dismiss() {
        // A bar made only through the constructor has no dialog, so dismiss does nothing.
        if (dialog != null) dialog.dismiss();
    }
}
