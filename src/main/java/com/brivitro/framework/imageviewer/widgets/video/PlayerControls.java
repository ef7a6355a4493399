/*
 * Switches a VideoPlayer's cover, start button, loading view and pause icon between playback
 * states. TexturePlayer reaches it by casting its VideoListener.
 */
package com.brivitro.framework.imageviewer.widgets.video;

import android.view.View;

import com.brivitro.framework.imageviewer.R;

public class PlayerControls implements TexturePlayer.VideoListener {
    public final VideoPlayer player;

    public PlayerControls(VideoPlayer player) {
        this.player = player;
    }

    public void showStartState() {
        player.coverImage.setVisibility(View.VISIBLE);
        player.startButton.setVisibility(View.VISIBLE);
        player.loadingView.setVisibility(View.GONE);
    }

    /**
     * Leaves the loading view as it is; the completion handler calls showStartState first to hide
     * it.
     */
    public void showPausedState() {
        player.startButton.setVisibility(View.VISIBLE);
        player.coverImage.setVisibility(View.VISIBLE);
        player.pauseButton.setImageResource(R.drawable.jc_play_pressed);
    }
}
