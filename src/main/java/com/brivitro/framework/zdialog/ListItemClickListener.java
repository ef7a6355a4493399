/*
 * Click listener for one row of the dialog list. It keeps the adapter and the row position given
 * at bind time. On click it reaches the controller through the adapter's listener, which it casts
 * to ListenerHolder, and passes the dialog and the position to the controller's item click
 * listener.
 */
package com.brivitro.framework.zdialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ListItemClickListener implements View.OnClickListener {
    public final ZTPDialogListAdapter adapter;
    public final int position;
    public ListItemClickListener(ZTPDialogListAdapter a, int p) {
        adapter=a;
        position=p;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(adapter.listener!=null){
            ZTPDialogController c=((ListenerHolder)adapter.listener).controller;
            if(c.itemClickListener!=null){
                // The dialog comes from a weak reference, so the item listener receives null once
                // the dialog has been collected.
                c.itemClickListener.onItemClick(c.dialogRef.get(),position);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
