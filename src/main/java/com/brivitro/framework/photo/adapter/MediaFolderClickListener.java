/*
 * Forwards a click on a folder row to the listener held by the given MediaFolderAdapter, passing
 * the position fixed at construction. The listener field is read at click time, so one set after
 * binding still gets the click.
 */
package com.brivitro.framework.photo.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class MediaFolderClickListener implements View.OnClickListener {

    public final MediaFolderAdapter adapter;
    public final int position;

    public MediaFolderClickListener(MediaFolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
