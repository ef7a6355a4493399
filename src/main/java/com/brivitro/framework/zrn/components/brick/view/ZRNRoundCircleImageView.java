/*
 * Clips the normal image drawing to a circle centred in the view.
 */
package com.brivitro.framework.zrn.components.brick.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that shows its image inside a circle (the avatar shape of the RN avatar image).
 */
public class ZRNRoundCircleImageView extends AppCompatImageView {

    /**
     * One path is reused for every draw, so no Path is allocated per frame.
     */
    private final Path mClipPath = new Path();

    public ZRNRoundCircleImageView(Context context) {
        super(context);
    }

    public ZRNRoundCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZRNRoundCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mClipPath.reset();
        // The radius is half the shorter side: a 200×120 view gets centre (100, 60) and radius 60,
        // so the circle touches the top and bottom edges.
        mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore limit the clip to the image drawing, so nothing drawn after this is
        // clipped.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
