/*
 * Only the end of a drag acts; changes during the drag are ignored, so playback seeks once per
 * drag.
 */
package callbacks;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.brivitro.framework.imageviewer.widgets.video.VideoPlayer;

/** Dragging a video's seek bar moves playback to where it is let go (milliseconds, as the bar counts). */
public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoPlayer player;

    public ProgressSeekListener(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        MediaPlayer mediaPlayer = player.videoPlayer.mediaPlayer;
        // Seeking is skipped when there is no MediaPlayer or it is not prepared, since seekTo
        // before preparation is not a valid MediaPlayer state. For example, a bar at 15000 seeks
        // to 15 s.
        if (mediaPlayer != null && player.videoPlayer.prepared) {
            mediaPlayer.seekTo(seekBar.getProgress());
        }
    }
}
