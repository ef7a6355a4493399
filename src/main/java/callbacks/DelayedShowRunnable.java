/*
 * Only ever makes the bar visible and never hides it; when the player has no bottom layout,
 * running it does nothing.
 */
package callbacks;

import android.view.View;

import com.brivitro.framework.imageviewer.widgets.video.VideoPlayer;

/** Shows a video page's control bar once the page has come in. */
public class DelayedShowRunnable implements Runnable {
    public final VideoPlayer player;

    public DelayedShowRunnable(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        if (player.bottomLayout != null) {
            player.bottomLayout.setVisibility(View.VISIBLE);
        }
    }
}
