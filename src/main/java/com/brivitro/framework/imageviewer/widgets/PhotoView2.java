/*
 * Turns a one-finger vertical drag into scaling and moving of the view itself, reporting progress
 * to a PhotoDragListener's callback. On release it either hands off or springs back. Touch
 * positions are raw screen coordinates, so they stay steady while the view moves under the finger.
 * While a drag runs, the parent is asked not to intercept, and that request is withdrawn on up or
 * cancel.
 */
package com.brivitro.framework.imageviewer.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

import callback.PhotoDragListener;

/**
 * A photo page of the viewer: the photo fitted to the page, dragged up or down to close. Past a
 * quarter of the height the drag ends in a dismiss, short of it the photo goes back.
 */
public class PhotoView2 extends AppCompatImageView {
    public PhotoDragListener listener;
    /**
     * Four touch slops; movement shorter than this is not a drag.
     */
    public final float threshold;
    /**
     * Raw coordinates of the last ACTION_DOWN; all drag offsets are measured from them.
     */
    public float startX;
    public float startY;
    public boolean dragging;

    public PhotoView2(Context context) {
        this(context, null);
    }

    public PhotoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        threshold = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setListener(PhotoDragListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getRawX();
                startY = event.getRawY();
                dragging = false;
                // Claiming the down is what lets the view receive the moves and the up.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getRawY() - startY;
                // Only vertical distance starts a drag, and only with one finger. Once started,
                // the drag continues whatever the pointer count.
                if (!dragging && Math.abs(dy) > threshold && event.getPointerCount() == 1) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging && getHeight() > 0) {
                    // Progress is vertical distance over the view height, capped at 1. Scale falls
                    // with it but never below 0.6: with height 2000 and dy 500, progress is 0.25
                    // and scale 0.75.
                    float progress = Math.min(1f, Math.abs(dy) / getHeight());
                    float scale = 1f - Math.min(0.4f, progress);
                    setScaleX(scale);
                    setScaleY(scale);
                    // The view follows sideways at half the finger's speed.
                    setTranslationX((event.getRawX() - startX) / 2f);
                    setTranslationY(dy);
                    if (listener != null) {
                        listener.callback.onDragProgress(listener.target, this, progress);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (dragging) {
                    dragging = false;
                    // A release past 0.24 of the height hands off to onDragEnd and leaves the view
                    // where it is. Otherwise onDragStart gets the signed offset as a fraction of
                    // the height, and the view animates back in 200 ms.
                    if (Math.abs(getTranslationY()) > getHeight() * .24f) {
                        if (listener != null) {
                            listener.callback.onDragEnd(listener.target, this);
                        }
                    } else {
                        if (listener != null) {
                            listener.callback.onDragStart(listener.target, this, getTranslationY() / getHeight());
                        }
                        animate().translationX(0f).translationY(0f).scaleX(1f).scaleY(1f).setDuration(200).start();
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running return animation once the view leaves the window.
        animate().cancel();
    }
}
