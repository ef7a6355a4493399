/*
 * Makes the player's close button end the view the same way a drag past the dismiss distance does.
 * It goes from the VideoPlayer's close listener to the owning VideoPlayer2 and calls that frame's
 * drag callback.
 */
package com.brivitro.framework.imageviewer.widgets.video;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import callback.DragEventHandler;

@NBSInstrumented
public class CloseClickListener implements View.OnClickListener{
    public final VideoPlayer videoPlayer;

    public CloseClickListener(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A missing close listener makes the click do nothing. A listener of any type other than
        // PlayerCloseBridge fails the cast below.
        VideoPlayer.CloseListener listener = videoPlayer.closeListener;
        if(listener!=null){
            VideoPlayer2 player = ((PlayerCloseBridge)listener).player;
            DragEventHandler handler = (DragEventHandler) player.dragListener;
            // This is the same onDragEnd call VideoPlayer2 makes on release, so closing and
            // dragging away end alike.
            handler.callback.onDragEnd(handler.target, player);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
