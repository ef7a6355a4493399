/*
 * Wraps a ZTPDialog as a progress window: the fluent setters only record the layout, cancel, dim
 * and listener settings, and show() copies them into a new builder's params, creates the dialog
 * and keeps it for dismiss(). When the dialog reports its view created, onChildBind passes the
 * child view on to the listener, if one is set.
 */
package com.brivitro.framework.zmas.window.api.progress;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.brivitro.framework.zdialog.ZTPDialog;
import com.brivitro.framework.zdialog.ZTPDialogController;
import com.brivitro.framework.zdialog.ZTPDialogInterface;
import com.brivitro.framework.zdialog.ZTPDialogSizeType;

/**
 * 进度条视图
 * */
public final class ZMASProgressBar {
    private final Context context;
    @LayoutRes
    private int layoutRes;
    private boolean cancelable;
    private float dimAmount;
    private ZTPDialog dialog;
    private OnBindProgressChildViewListener onBindChildViewListener;

    public ZMASProgressBar(Context context) {
        this.context = context;
    }

    /**
     * The parameters match the viewCreatedListener callback, so show can pass this as a method
     * reference; the dialog argument is ignored.
     */
    public void onChildBind(ZTPDialogInterface dialog, View child){
        if(this.onBindChildViewListener != null){
            this.onBindChildViewListener.bindChildView(child);
        }
    }

    public void dismiss (){
        if(this.dialog != null){
            this.dialog.dismiss();
        }
    }

    /**
     * Setters change only these fields, so values set after show() reach the dialog only on the
     * next show() call.
     */
    public ZMASProgressBar setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ZMASProgressBar setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public ZMASProgressBar setOnBindChildViewListener(OnBindProgressChildViewListener onBindChildViewListener) {
        this.onBindChildViewListener = onBindChildViewListener;
        return this;
    }

    public ZMASProgressBar setProgressView(@LayoutRes int layoutRes){
        this.layoutRes = layoutRes;
        return this;
    }

    public ZMASProgressBar show() {
        ZTPDialog.Builder builder = new ZTPDialog.Builder(this.context);
        ZTPDialogController.ZTPDialogParams params = builder.params;
        params.layoutResId = this.layoutRes;
        params.widthType = ZTPDialogSizeType.WRAP_CONTENT;
        params.viewCreatedListener = this::onChildBind;
        // The single cancelable flag is written to both params fields, so touch-outside cancel and
        // cancel always match.
        params.canceledOnTouchOutside = params.cancelable = this.cancelable;
        params.dimAmount = this.dimAmount;
        // create() also adds the dialog to the activity's fragment manager, so it shows here;
        // dismiss does nothing until show has run at least once.
        this.dialog = builder.create();
        return this;
    }


    public interface OnBindProgressChildViewListener{
        void bindChildView(View child);
    }

}
