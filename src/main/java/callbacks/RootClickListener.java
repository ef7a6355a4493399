/*
 * Toggles the bottom bar between VISIBLE and INVISIBLE, so the bar keeps its space in the layout;
 * a GONE bar counts as not visible and becomes VISIBLE.
 */
package callbacks;

import android.view.View;

import com.brivitro.framework.imageviewer.widgets.video.VideoPlayer;

/** A tap on a video page shows or hides its control bar. */
public class RootClickListener implements View.OnClickListener {
    public final VideoPlayer player;

    public RootClickListener(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        View bar = player.bottomLayout;
        bar.setVisibility(bar.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }
}
