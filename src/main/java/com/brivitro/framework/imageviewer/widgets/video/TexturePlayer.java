/*
 * Plays a video file onto this view's surface with MediaPlayer and reports its progress. Once the
 * surface texture is available, prepare builds the player from videoPath, prepares it and starts
 * it. startPlayback then runs a 300 ms timer task that sends position and duration in a "play"
 * broadcast, and the receiver registered on the context turns these into seek bar and time label
 * updates. Every UI change goes through the VideoListener, cast to PlayerControls to reach the
 * VideoPlayer's views. Detaching unregisters the receiver, stops the timer, releases the player
 * and clears videoPath.
 */
package com.brivitro.framework.imageviewer.widgets.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.brivitro.framework.imageviewer.R;

import java.util.Timer;
import java.util.TimerTask;

public class TexturePlayer extends TextureView implements  TextureView.SurfaceTextureListener,
        MediaPlayer.OnVideoSizeChangedListener,MediaPlayer.OnCompletionListener{

    public Context context;
    public MediaPlayer mediaPlayer;
    public Surface surface;
    public String videoPath;
    public Timer timer;
    public ProgressTask progressTask;
    public VideoListener listener;

    /**
     * Set only when prepare reaches the end of its try block. It decides whether a click resumes
     * with startPlayback or builds a player again, and whether stop runs before release.
     */
    public boolean prepared;

    /**
     * Null while no receiver is registered. The attach and detach methods use it to keep register
     * and unregister paired.
     */
    private ProgressBroadCast progressBroadCast;

    public TexturePlayer(Context context) {
        this(context, null);
    }

    public TexturePlayer(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The receiver is registered on the supplied context for every instance; it is unregistered
     * when the view is detached and registered again when the view is attached.
     */
    public TexturePlayer(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        //注册SurfaceTextureListener
        setSurfaceTextureListener(this);
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("play");
        progressBroadCast = new ProgressBroadCast();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 the exported flag can be given; RECEIVER_NOT_EXPORTED keeps
            // broadcasts from other apps out of this receiver.
            this.context.registerReceiver(progressBroadCast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(progressBroadCast, intentFilter);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // prepare needs this Surface for setSurface. If videoPath is still empty at this point,
        // prepare does nothing and playback waits for a later prepare call.
        this.surface = new Surface(surface);
        prepare();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {

        // Returning true lets the framework release the SurfaceTexture; the player itself is
        // released in onDetachedFromWindow.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }


    //准备播放器
    public final void prepare() {
        // A null or empty path skips everything and leaves prepared false. MediaPlayer.prepare is
        // synchronous, so this returns only once the source is ready.
        if (!TextUtils.isEmpty(videoPath)) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.reset();
                mediaPlayer.setSurface(surface);
                //设置播放的数据源
                mediaPlayer.setDataSource(videoPath);
                mediaPlayer.prepare();
                mediaPlayer.setLooping(false);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Because looping is off, this runs once per play-through. It puts the controls
                // back to the start look and rewinds the seek bar and time label to zero.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (listener != null) {
                            ((PlayerControls) listener).showStartState();
                            ((PlayerControls) listener).showPausedState();
                            PlayerControls controls = (PlayerControls) listener;
                            controls.player.progressBar.setProgress(0);
                            controls.player.currentTime.setText("00:00");
                        }
                    }
                });
                // Sends the video's size to onVideoSizeChanged, which fits the picture into the
                // view.
                mediaPlayer.setOnVideoSizeChangedListener(this);

                startPlayback();

                prepared = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Starts a new Timer on every call, including each resume after pause; an earlier timer is
     * cancelled first, so only one broadcasts at a time.
     */
    public final void startPlayback() {
        if (mediaPlayer != null) {
            if (timer != null) timer.cancel();
            timer = new Timer();
            progressTask = new ProgressTask();
            // The first tick runs at once, then one every 300 ms. Ticks while paused send nothing,
            // because ProgressTask checks isPlaying.
            timer.schedule(progressTask, 0, 300);
            mediaPlayer.start();
            if (listener != null) {
                //隐藏封面与开始按钮，显示暂停图标
                PlayerControls controls = (PlayerControls) listener;
                controls.player.startButton.setVisibility(View.GONE);
                controls.player.coverImage.setVisibility(View.GONE);
                controls.player.pauseButton.setImageResource(R.drawable.jc_pause_pressed);
            }
        }
    }

    public String getVideoPath() {
        return videoPath;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if(listener!=null){
            ((PlayerControls) listener).showStartState();
            ((PlayerControls) listener).showPausedState();
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor already registered a receiver, so only a re-attach after a detach
        // registers here.
        if (progressBroadCast == null) {
            IntentFilter intentFilter = new IntentFilter("play");
            progressBroadCast = new ProgressBroadCast();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(progressBroadCast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(progressBroadCast, intentFilter);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (progressBroadCast != null) {
            context.unregisterReceiver(progressBroadCast);
            // Nulling the field lets the next attach register a fresh receiver.
            progressBroadCast = null;
        }
        if (timer != null) timer.cancel();
        // Both the timer and its task are cancelled before release, so no tick reads a released
        // player.
        if (progressTask != null) progressTask.cancel();
        if (mediaPlayer != null) {
            //释放资源
            if (prepared) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        // With the path cleared, the next start click goes through the video loader again instead
        // of resuming.
        videoPath = null;
        if (this.listener != null) {//删除时重置进度条
            ((PlayerControls) listener).showPausedState();
            PlayerControls controls = (PlayerControls) listener;
            controls.player.progressBar.setProgress(0);
            controls.player.currentTime.setText("00:00");
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        //按视频比例更新TextureView的变换矩阵
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();
        float scaleX = getWidth() / (float) videoWidth;
        float scaleY = getHeight() / (float) videoHeight;
        Matrix matrix = new Matrix();
        //第2步:把视频区移动到View中央;
        matrix.preTranslate((getWidth() - videoWidth) / 2, (getHeight() - videoHeight) / 2);
        //第1步:把画面缩放回视频的原始尺寸;
        matrix.preScale(videoWidth / (float) getWidth(), videoHeight / (float) getHeight());
        //第3步:等比例放大或缩小,直到视频区的一边和View一边相等
        if (scaleX >= scaleY) {
            matrix.postScale(scaleY, scaleY, getWidth() / 2, getHeight() / 2);
        } else {
            matrix.postScale(scaleX, scaleX, getWidth() / 2, getHeight() / 2);
        }
        setTransform(matrix);
        postInvalidate();
    }


    //定时任务
    public class ProgressTask extends TimerTask {
        @Override
        public void run() {
            try {
                // Paused or released players send nothing; any exception from the player is
                // printed and that tick is skipped.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    //更新bar的数据
                    int position = mediaPlayer.getCurrentPosition();
                    int max = mediaPlayer.getDuration();
                    //创建Intent
                    Intent intent = new Intent("play");
                    //分别将两个数据存入intent中
                    intent.putExtra("position", position);
                    intent.putExtra("max", max);
                    //发送广播
                    context.sendBroadcast(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //创建广播接收器
    public class ProgressBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //获取进度条数据
            int p = intent.getIntExtra("position", 0);
            int m = intent.getIntExtra("max", 0);
            // A missing extra reads as 0, which shows "00:00".
            int s = p / 1000;
            int currentMinutes = s / 60;
            int currentSeconds = s % 60;
            int totalSecondsAll = m/1000;
            int totalMinutes = totalSecondsAll / 60;
            int totalSeconds = totalSecondsAll % 60;
            String currentText = ""+(currentMinutes/10)+(currentMinutes%10)+":"+(currentSeconds/10)+(currentSeconds%10);
            String totalText = ""+(totalMinutes/10)+(totalMinutes%10)+":"+(totalSeconds/10)+(totalSeconds%10);
            //更新seekBar
            if(listener!=null){
                PlayerControls controls = (PlayerControls) listener;
                controls.player.progressBar.setProgress(p);
                controls.player.progressBar.setMax(m);
                controls.player.currentTime.setText(currentText);
                controls.player.totalTime.setText(totalText);
            }
        }
    }

    public void setVideoListener(VideoListener listener) {
        this.listener = listener;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }



    /**
     * Declares no methods. Each use casts the listener to PlayerControls, so other implementations
     * fail those casts.
     */
    public interface VideoListener{

    }

}
