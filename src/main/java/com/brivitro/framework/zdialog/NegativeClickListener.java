/*
 * Click listener for the negative button. It calls the caller's button listener with the dialog
 * taken from the controller's weak reference, and skips the call when the reference or the
 * listener is null.
 */
package com.brivitro.framework.zdialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class NegativeClickListener implements View.OnClickListener {
    public final ZTPDialogController controller;
    public final ZTPDialogInterface.ButtonClickListener listener;


    public NegativeClickListener(ZTPDialogController controller,  ZTPDialogInterface.ButtonClickListener l) {
        this.controller=  controller;
        this.listener=l;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(controller.dialogRef!=null&&listener!=null){
            // get() can still return null after the dialog is collected, so the listener may
            // receive null.
            listener.onClick(controller.dialogRef.get());
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
