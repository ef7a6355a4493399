/*
 * Returning false leaves the long press unconsumed, so the view gives no long-press feedback and
 * lifting the finger can still fire its click listener.
 */
package callbacks;

import android.view.View;

import com.brivitro.framework.imageviewer.widgets.video.VideoPlayer;

/** A video page's long press until the host sets its own: not taken (VideoPlayer.setOnLongClickListener replaces it). */
public class RootLongClickListener implements View.OnLongClickListener {
    public final VideoPlayer player;

    public RootLongClickListener(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
