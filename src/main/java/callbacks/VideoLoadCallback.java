/*
 * Drives a video page's loading views through the load: start swaps the start button for a
 * progress pie reset to 0, progress moves the pie, success hides the pie and hands the file to the
 * player, and failure brings the button back.
 */
package callbacks;

import android.view.View;

import com.brivitro.framework.imageviewer.widgets.video.VideoPlayer;

import loader.VideoLoader;

/** A video page while its file loads: the progress pie, then the player starts on the file (or the start button comes back). */
public class VideoLoadCallback implements VideoLoader.VideoLoadCallback {
    public final VideoPlayer player;

    public VideoLoadCallback(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onStart() {
        player.startButton.setVisibility(View.GONE);
        player.loadingView.setProgress(0f);
        player.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgress(float progress) {
        player.loadingView.setProgress(progress);
    }

    @Override
    public void onSuccess(String path) {
        player.loadingView.setVisibility(View.GONE);
        // videoLoaded turns true only here; a failed load leaves it unchanged.
        player.videoLoaded = true;
        player.videoPlayer.setVideoPath(path);
        player.videoPlayer.prepare();
    }

    @Override
    public void onFail(String error) {
        player.loadingView.setVisibility(View.GONE);
        player.startButton.setVisibility(View.VISIBLE);
    }
}
