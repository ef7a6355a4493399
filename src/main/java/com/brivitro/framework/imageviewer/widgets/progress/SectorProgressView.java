/*
 * Draws an outlined circle and a filled pie inside it with the same white paint. The pie grows
 * clockwise from twelve o'clock as progress rises.
 */
package com.brivitro.framework.imageviewer.widgets.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A video's download progress as a filling pie (0..1) in a ring. */
public class SectorProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public SectorProgressView(Context context) {
        this(context, null);
    }

    public SectorProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setProgress(float progress) {
        // Values are clamped to 0..1, so 1.5 draws a full pie.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring is a sixteenth of the width thick, at least 2: a view 64 pixels wide gets 4.
        // The oval is inset by that much. A progress of 0.25 fills the quarter from twelve to
        // three o'clock.
        float stroke = Math.max(2f, getWidth() / 16f);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawOval(oval, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawArc(oval, -90f, 360f * progress, true, paint);
    }
}
