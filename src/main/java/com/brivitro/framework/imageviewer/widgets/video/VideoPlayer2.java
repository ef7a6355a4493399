/*
 * Wraps a VideoPlayer in a frame that can be dragged up or down to dismiss it. dispatchTouchEvent
 * sees every touch before the children do. Once the finger moves far enough vertically, it shrinks
 * and moves the frame and reports progress. On release it either reports the end of the drag or
 * animates back. Drag events, and the inner close button through PlayerCloseBridge, leave this
 * class through the DragListener, cast to DragEventHandler.
 */
package com.brivitro.framework.imageviewer.widgets.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.brivitro.framework.imageviewer.R;

import callback.DragEventHandler;

public class VideoPlayer2 extends FrameLayout {
    public Context context;
    public VideoPlayer videoPlayer;
    /**
     * Four times the system touch slop in pixels. Vertical moves smaller than this don't start a
     * drag.
     */
    public float threshold;
    /**
     * Cleared when a second finger goes down. While it is false, moves are ignored, but release
     * still runs the end-of-gesture step.
     */
    public boolean draggable = true;
    /**
     * Zero until a drag starts, then +threshold or -threshold. Subtracting it makes the frame
     * start from zero instead of jumping by the threshold.
     */
    public float dragStartOffset = 0f;
    public DragListener dragListener;

    /**
     * Raw screen coordinates taken on the first move of a gesture. 0 means not yet taken, and
     * release resets both to 0.
     */
    public float startX = 0f;
    public float startY = 0f;
    public VideoPlayer2(Context context) {
        this(context, null);
    }

    public VideoPlayer2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        threshold = ViewConfiguration.get(this.context).getScaledTouchSlop() * 4;
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.imageviewer_video_layout,null,false);
        videoPlayer = rootView.findViewById(R.id.videoView);
        // This bridge lets the inner player's close button reach this frame's drag listener.
        videoPlayer.setCloseListener(new PlayerCloseBridge(this));

        addView(rootView);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running snap-back animation when the frame leaves the window.
        animate().cancel();
    }

    public void setPreImage(String preImage){
        videoPlayer.setPreImage(preImage);
    }

    public void setVideoUrl(String url){
        videoPlayer.setVideoUrl(url);
    }

    public void setListener(DragListener listener) {
        this.dragListener = listener;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        videoPlayer.setOnLongClickListener(l);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            // A second finger ends the drag and animates the frame back. The event still reaches
            // the children, since super is always called.
            case MotionEvent.ACTION_POINTER_DOWN: {
                draggable = false;
                animate()
                        .translationX(0f)
                        .translationY(0f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(200)
                        .start();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if(draggable) {
                    if (startX == 0f) startX = event.getRawX();
                    if (startY == 0f) startY = event.getRawY();

                    float verticalDiff = event.getRawY() - startY;

                    if (dragStartOffset == 0f) {
                        // Example: with threshold 96, a move of 120 px down sets the offset to
                        // +96, so the frame is moved by 24.
                        if (verticalDiff > threshold) {
                            dragStartOffset = +threshold;
                        } else if (verticalDiff < -threshold) {
                            dragStartOffset = -threshold;
                        }
                    }

                    if (dragStartOffset != 0f) {
                        verticalDiff -= dragStartOffset;

                        if (getParent() != null) {
                            // Keeps parent views from intercepting the rest of the gesture once
                            // the drag has begun.
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }

                        // Example: height 2000 and an adjusted move of 500 give progress 0.25 and
                        // scale 0.75. From progress 0.4 on, the scale stays at 0.6.
                        final float finalProgress = Math.abs(Math.max(-1f, Math.min(1f, verticalDiff / getHeight())));
                        final float finalScale = 1f - Math.min(0.4f, finalProgress);

                        setScaleX(finalScale);
                        setScaleY(finalScale);

                        // The frame moves sideways at half the finger's horizontal speed.
                        setTranslationX((event.getRawX() - startX) / 2f);
                        setTranslationY(verticalDiff);

                        DragEventHandler handler = (DragEventHandler) dragListener;
                        // dragListener must be set, and be a DragEventHandler, before any drag
                        // passes the threshold.
                        handler.callback.onDragProgress(handler.target, this, finalProgress);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                dragStartOffset = 0f;
                startX = 0f;
                startY = 0f;

                // Dismisses when released beyond 24% of the height in either direction; with
                // height 2000 that is 480 px.
                if (Math.abs(getTranslationY()) > (getHeight() * .24f)) {
                    DragEventHandler handler = (DragEventHandler) dragListener;
                    handler.callback.onDragEnd(handler.target, this);
                } else {
                    // Only the upper bound is clamped, so an upward drag gives a negative value:
                    // -300 over 2000 gives -0.15.
                    float finalProgress = Math.min(1f, getTranslationY() / getHeight());
                    DragEventHandler handler = (DragEventHandler) dragListener;
                    handler.callback.onDragStart(handler.target, this, finalProgress);

                    animate()
                            .translationX(0f)
                            .translationY(0f)
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(200)
                            .start();

                }
                break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public interface DragListener {

    }
}
