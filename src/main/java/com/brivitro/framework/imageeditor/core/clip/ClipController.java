/*
 * Keeps the image editor's clip frame fitted inside a container the size of the view. reset
 * derives the frame from the image rect and rotation, and getTargetFrame returns a moved copy of
 * it.
 */
package com.brivitro.framework.imageeditor.core.clip;

import android.graphics.Matrix;
import android.graphics.RectF;

/** The clip frame of the image editor, kept inside the view. */
public class ClipController implements IMGClip {
    public final RectF frame = new RectF();
    public final RectF container = new RectF();
    private final Matrix matrix = new Matrix();

    public void setContainerSize(float width, float height) {
        container.set(0, 0, width, height);
    }

    /** The frame becomes the image's rect turned by rotation, fitted and centred in the view. */
    public void reset(RectF imageRect, float rotation) {
        matrix.setRotate(rotation, imageRect.centerX(), imageRect.centerY());
        // The frame is the bounding box of the rotated image. Example: a 400x200 image turned 90
        // degrees gives a 200x400 box. In a 300x300 container the scale is min(1.5, 0.75) = 0.75,
        // which gives 150x300, and the result is then centred.
        matrix.mapRect(frame, imageRect);
        if (!container.isEmpty() && !frame.isEmpty()) {
            float scale = Math.min(container.width() / frame.width(), container.height() / frame.height());
            // Frames are only shrunk, never enlarged. With an empty container or frame, no fitting
            // or centring happens.
            if (scale < 1f) {
                matrix.setScale(scale, scale, frame.centerX(), frame.centerY());
                matrix.mapRect(frame);
            }
            frame.offset(container.centerX() - frame.centerX(), container.centerY() - frame.centerY());
        }
    }

    /** The frame moved by (x, y), e.g. the view's scroll. */
    public RectF getTargetFrame(float x, float y) {
        // Works on a copy, so frame itself is never moved.
        RectF target = new RectF(frame);
        target.offset(x, y);
        return target;
    }
}
