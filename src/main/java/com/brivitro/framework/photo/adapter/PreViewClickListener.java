/*
 * Forwards a click on a preview thumbnail to the itemClickListener of the given
 * PreViewSelectedAdapter, with the position fixed at construction. It does nothing when no
 * listener is set, and the field is read at click time.
 */
package com.brivitro.framework.photo.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class PreViewClickListener implements View.OnClickListener {

    public final PreViewSelectedAdapter adapter;
    public final int position;

    public PreViewClickListener(PreViewSelectedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
