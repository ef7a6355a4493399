/*
 * Holds the VideoPlayer2 that owns a VideoPlayer, so close clicks reach its drag listener.
 */
package com.brivitro.framework.imageviewer.widgets.video;

public class PlayerCloseBridge implements VideoPlayer.CloseListener {
    public final VideoPlayer2 player;

    public PlayerCloseBridge(VideoPlayer2 player) {
        this.player = player;
    }
}
