/*
 * Click listener for the positive button. It passes the dialog held by the controller's weak
 * reference to the caller's button listener, and does nothing when the reference or the listener
 * is null.
 */
package com.brivitro.framework.zdialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class PositiveClickListener implements View.OnClickListener {
    public final ZTPDialogController controller;
    public final ZTPDialogInterface.ButtonClickListener listener;

    public PositiveClickListener(ZTPDialogController c, ZTPDialogInterface.ButtonClickListener l) {
        this.controller=c;
        this.listener=l;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(controller.dialogRef!=null&& listener!=null){
            // The reference is checked but the referent is not, so the listener can be handed
            // null.
            listener.onClick(this.controller.dialogRef.get());
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
