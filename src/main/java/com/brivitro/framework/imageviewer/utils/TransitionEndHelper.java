/*
 * Animates the page's view out in one ViewPropertyAnimator run and dismisses the fragment when the
 * run ends. The static transitioning flag is true for the length of the animation, so other code
 * can check it.
 */
package com.brivitro.framework.imageviewer.utils;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

/** Exit transition of the viewer: the page shrinks and fades (toward its thumbnail, if shown), then the viewer closes. */
public final class TransitionEndHelper {
    public static final long DURATION = 200L;
    public static boolean transitioning = false;

    private TransitionEndHelper() {
    }

    public static void end(DialogFragment fragment, ImageView thumbnail, RecyclerView.ViewHolder holder) {
        View page = holder.itemView;
        transitioning = true;
        float dx = 0f;
        float dy = 0f;
        if (thumbnail != null && thumbnail.isShown()) {
            int[] from = new int[2];
            int[] to = new int[2];
            page.getLocationOnScreen(from);
            thumbnail.getLocationOnScreen(to);
            // The offset between the two centres on screen. A page centre at (540, 960) and a
            // thumbnail centre at (200, 300) give dx -340 and dy -660.
            dx = to[0] + thumbnail.getWidth() / 2f - (from[0] + page.getWidth() / 2f);
            dy = to[1] + thumbnail.getHeight() / 2f - (from[1] + page.getHeight() / 2f);
        }
        page.animate().alpha(0f).scaleX(0.5f).scaleY(0.5f).translationX(dx).translationY(dy)
                .setDuration(DURATION)
                .withEndAction(() -> {
                    transitioning = false;
                    // The fragment may already be gone when the animation ends.
                    // dismissAllowingStateLoss also works after the state has been saved.
                    if (fragment.isAdded()) {
                        fragment.dismissAllowingStateLoss();
                    }
                })
                .start();
    }
}
