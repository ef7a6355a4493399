/*
 * Draws the scan overlay: four translucent bands around framingRect, a border on it and, when
 * laserEnabled is set, a line across its middle. onSizeChanged recomputes framingRect from the
 * view size, and onDraw draws nothing until it has run.
 */
package com.brivitro.framework.fastscan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The frame drawn over the camera preview: a dimmed mask outside the framing rect, its border and a
 * laser line. The framing rect is the area scanned; by default it is a centered square.
 */
public class BaseViewFinder extends View {
    public Rect framingRect;
    public Paint laserPaint;
    public Paint maskPaint;
    public Paint borderPaint;
    public int laserColor = Color.RED;
    public int maskColor = 0x60000000;
    public int borderColor = Color.GREEN;
    public int borderStrokeWidth = 6;
    public int defaultBorderLineLength = 60;
    public int borderLineLength;
    public boolean laserEnabled = true;
    public boolean squareViewFinder;
    public int frameOffset;
    public int viewFinderOffset;

    public BaseViewFinder(Context context) {
        super(context);
        initDefaults();
    }

    public BaseViewFinder(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    private void initDefaults() {
        // The paints take the colour and width fields at construction, so changing those fields
        // later does not change the paints.
        laserPaint = new Paint();
        laserPaint.setColor(laserColor);
        maskPaint = new Paint();
        maskPaint.setColor(maskColor);
        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderStrokeWidth);
        borderLineLength = defaultBorderLineLength;
    }

    public Rect getFramingRect() {
        return framingRect;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The side is five eighths of the shorter view side and is centred. The top is moved down
        // by frameOffset, and every edge is pulled in by viewFinderOffset. Example: a 1080x1920
        // view with both offsets at 0 gives side 675 and the rect (202, 622, 877, 1297).
        int side = Math.min(w, h) * 5 / 8;
        int left = (w - side) / 2;
        int top = (h - side) / 2 + frameOffset;
        framingRect = new Rect(left + viewFinderOffset, top + viewFinderOffset,
                left + side - viewFinderOffset, top + side - viewFinderOffset);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = getFramingRect();
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        // The side and bottom bands start one pixel past right and bottom, which leaves an extra
        // column and row around the frame unmasked under the border.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, maskPaint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, maskPaint);
        canvas.drawRect(0, frame.bottom + 1, width, height, maskPaint);
        canvas.drawRect(frame, borderPaint);
        if (laserEnabled) {
            // The laser is three pixels tall, covering rows middle-1 to middle+1, and is inset
            // from the frame's side edges.
            int middle = frame.height() / 2 + frame.top;
            canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, laserPaint);
        }
    }
}
