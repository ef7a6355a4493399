/*
 * Runnable holding a player; when run, it makes the player's bottom layout visible, and since that
 * touches a view it belongs on the main thread.
 */
package playback;

import android.view.View;

import com.brivitro.framework.imageviewer.widgets.video.VideoPlayer;

/** Shows a video page's control bar again after the viewer's enter transition. */
public class DelayedPlayerTask implements Runnable {
    public final VideoPlayer player;

    public DelayedPlayerTask(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.bottomLayout.setVisibility(View.VISIBLE);
    }
}
