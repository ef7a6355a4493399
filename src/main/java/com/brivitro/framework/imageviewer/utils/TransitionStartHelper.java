/*
 * Makes the page invisible and shrunk, then animates it to full size and opacity over 250 ms, with
 * a static flag marking the run.
 */
package com.brivitro.framework.imageviewer.utils;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

/** Enter transition of the viewer: the first page grows out of the thumbnail it was opened from. */
public final class TransitionStartHelper {
    public static final long DURATION = 250L;
    public static boolean transitioning = false;

    private TransitionStartHelper() {
    }

    public static void start(DialogFragment fragment, ImageView thumbnail, RecyclerView.ViewHolder holder) {
        View page = holder.itemView;
        transitioning = true;
        float scale = 0.5f;
        if (thumbnail != null && thumbnail.getWidth() > 0 && page.getWidth() > 0) {
            // The start scale is thumbnail width over page width, at most 1: 270 over 1080 starts
            // at 0.25. If either width is still 0, 0.5 is used.
            scale = Math.min(1f, (float) thumbnail.getWidth() / page.getWidth());
        }
        page.setAlpha(0f);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(DURATION)
                .withEndAction(() -> transitioning = false)
                .start();
    }
}
