/*
 * Sets the view's background colour, either directly or as a blend between two colours.
 */
package com.brivitro.framework.imageviewer.widgets;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The viewer's backdrop: black behind the pages, fading out as a page is dragged away. */
public class BackgroundView extends View {
    private final ArgbEvaluator evaluator = new ArgbEvaluator();

    public BackgroundView(Context context) {
        super(context);
    }

    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void changeToBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /** The colour fraction of the way from start to end (0: start, 1: end). */
    public void updateBackgroundColor(Float fraction, int start, int end) {
        // Null counts as 0, and the fraction is clamped to 0..1. The blend is per channel, so
        // halfway from opaque black to transparent gives about half-transparent black.
        float f = fraction == null ? 0f : Math.max(0f, Math.min(1f, fraction));
        changeToBackgroundColor((Integer) evaluator.evaluate(f, start, end));
    }
}
