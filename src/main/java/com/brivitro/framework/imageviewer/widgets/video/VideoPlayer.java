/*
 * Builds the inline player UI. It inflates a layout with a cover image, a TexturePlayer, a loading
 * view, a close button and a bottom bar with a seek bar and time labels, and wires each of these
 * to a listener. One click listener serves both the start and pause buttons: it asks the video
 * loader for the file the first time, then toggles pause and play on the TexturePlayer. The
 * TexturePlayer reports back through a PlayerControls that reads this view's public fields.
 */
package com.brivitro.framework.imageviewer.widgets.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.brivitro.framework.imageviewer.R;
import com.brivitro.framework.imageviewer.widgets.progress.SectorProgressView;
import com.brivitro.framework.zdialog.ZTPDialog;
import com.brivitro.framework.zdialog.ZTPDialogController;
import com.brivitro.framework.zdialog.ZTPDialogInterface;

import loader.ImageLoader2;
import loader.VideoLoader;
import callbacks.DelayedShowRunnable;
import callbacks.ProgressSeekListener;
import callbacks.RootClickListener;
import callbacks.RootLongClickListener;
import callbacks.VideoLoadCallback;

import core.ViewerConfig;

public class VideoPlayer extends FrameLayout{

    public View rootView;

    public ImageView startButton,pauseButton;
    public TextView currentTime,totalTime;
    public ImageView coverImage;
    public TexturePlayer videoPlayer;
    public SectorProgressView loadingView;
    public LinearLayout bottomLayout;
    public SeekBar progressBar;

    public String videoUrl;

    /**
     * VideoPlayer2 sets this to a PlayerCloseBridge, which is the type CloseClickListener casts
     * to.
     */
    public CloseListener closeListener;

    public boolean videoLoaded;

    public Context context;

    public VideoPlayer(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // Inflated without a parent and then added with addView, so it gets FrameLayout's default
        // match-parent layout parameters.
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_video_layout,null,false);
        //初始化view
        rootView.setOnClickListener(new RootClickListener(this));
        rootView.setOnLongClickListener(new RootLongClickListener(this));
        rootView.postDelayed(new DelayedShowRunnable(this),300);
        coverImage = rootView.findViewById(R.id.imageView);
        // A value of -1 in the config means no placeholder, which keeps the layout's own image.
        if(ViewerConfig.getInstance().placeholderResId!=-1){
            coverImage.setImageResource(ViewerConfig.getInstance().placeholderResId);
        }
        videoPlayer = rootView.findViewById(R.id.videoView);
        loadingView = rootView.findViewById(R.id.loading);
        ImageView ivClose = rootView.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new CloseClickListener(this));
        // PlayerControls reads the views assigned later in this constructor. Playback callbacks
        // need the view to be attached, so those fields are set by then.
        videoPlayer.setVideoListener(new PlayerControls(this));
        bottomLayout = rootView.findViewById(R.id.bottomLayout);
        progressBar = rootView.findViewById(R.id.progress);
        progressBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        currentTime = rootView.findViewById(R.id.current);
        totalTime = rootView.findViewById(R.id.total);
        startButton = rootView.findViewById(R.id.start);
        pauseButton = rootView.findViewById(R.id.ivPause);
        // Both buttons share one listener, so each acts as the play/pause toggle.
        startButton.setOnClickListener(clickListener);
        pauseButton.setOnClickListener(clickListener);

        addView(rootView);

    }




    public void setCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener l) {
        rootView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                NBSActionInstrumentation.onLongClickEventEnter(v, this);
                boolean handled = l.onLongClick(v);
                NBSActionInstrumentation.onLongClickEventExit();
                return handled;
            }
        });
    }

    public void setPreImage(String imageUrl){
        // Only success has an effect: the bitmap replaces the cover, and a failure leaves the
        // placeholder in place.
        ImageLoader2.instance.load(imageUrl, new ImageLoader2.ImageLoadCallback() {
            @Override
            public void onProgress(float progress) {
                //空方法
            }

            @Override
            public void onStart() {
                //空方法
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                coverImage.setImageBitmap(bitmap);
            }

            @Override
            public void onFail(String error) {
                //空方法
            }
        });
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no video path yet, the file is fetched through a VideoLoadCallback that is
            // given this player. With a path, the cover, start button and loading view are hidden
            // and the click toggles playback.
            NBSActionInstrumentation.onClickEventEnter(v, this);
            //判断链接是否可用
            if(!TextUtils.isEmpty(videoUrl)){
                //判断是否已选择过视频文件
                if(TextUtils.isEmpty(videoPlayer.getVideoPath())){//加载视频文件
                    //加载视频
                    VideoLoader.instance.load(videoUrl,new VideoLoadCallback(VideoPlayer.this));
                }else{
                    //更新界面UI
                    coverImage.setVisibility(View.GONE);
                    startButton.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                    //播放暂停
                    if(videoPlayer.mediaPlayer.isPlaying()){
                        // Pausing keeps prepared true, so the next click resumes through
                        // startPlayback, which also starts a fresh progress timer.
                        MediaPlayer mediaPlayer = videoPlayer.mediaPlayer;
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            TexturePlayer.VideoListener listener = videoPlayer.listener;
                            if (listener != null) {
                                ((PlayerControls) listener).showPausedState();
                            }
                        }
                    }else{
                        // prepared is false if the surface came too early or prepare failed, so
                        // the player is built now. Otherwise playback resumes from the paused
                        // position.
                        if (!videoPlayer.prepared) {
                            videoPlayer.prepare();
                        } else {
                            videoPlayer.startPlayback();
                        }
                    }
                }
            }else{//链接不可用
                //弹出提示框
                ZTPDialog.Builder builder = new ZTPDialog.Builder(ViewerConfig.getInstance().activity);
                // The dialog is built on the config's activity, not this view's context. Its
                // message and one positive button that dismisses it are set through params before
                // create.
                ZTPDialogController.ZTPDialogParams params = builder.params;
                params.message = "无效链接，请检查重试！";
                ZTPDialogInterface.ButtonClickListener positiveListener = new ZTPDialogInterface.ButtonClickListener() {
                    @Override
                    public void onClick(ZTPDialogInterface dialog) {
                        dialog.dismiss();
                    }
                };
                params.positiveText = "确定";
                params.positiveListener = positiveListener;
                builder.create();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    /**
     * Declares no methods. CloseClickListener casts it to PlayerCloseBridge to find the owning
     * VideoPlayer2.
     */
    public interface CloseListener{
    }

}
