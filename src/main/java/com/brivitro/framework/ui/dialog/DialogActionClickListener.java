/*
 * Handles a click on a dialog action. When a host is present, it calls the optional listener with
 * the dialog taken from params, then dismisses the host. The instrumentation enter call is matched
 * by an exit on both return paths.
 */
package com.brivitro.framework.ui.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class DialogActionClickListener implements View.OnClickListener {
    public final DialogParams params;
    public final DialogHost dialog;
    public final DialogHost.OnDialogClickListener listener;

    public DialogActionClickListener(DialogParams params, DialogHost dialog, DialogHost.OnDialogClickListener listener) {
        this.params = params;
        this.dialog = dialog;
        this.listener=listener;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (dialog == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (listener != null) {
            // The weak reference may already be cleared, so the listener can receive null.
            listener.onClick(params.dialogRef.get());
        }
        dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
