package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for PhotoView 2.x (JitPack, not served): the photo picker preview's zoomable image.
 * Hands on to the served PhotoView 1.2.4 (package uk.co.senab.photoview), which does the zooming.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A single tap on the view is its click (the zoom handler takes the touches). */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        // Here the click takes the view-tap listener's place, so the two replace each other;
        // PhotoView 2.x keeps them apart.
        setOnViewTapListener(listener == null ? null : (view, x, y) -> listener.onClick(view));
    }
}
