package com.brivitro.framework.webapp.scan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Finder of the H5 scan screen: a square frame in the centre with the outside dimmed, and a scan
 * line moving down the frame once started.
 */
public class ZWACenterFinderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private int lineOffset;
    private boolean scanning;

    public ZWACenterFinderView(Context context) {
        super(context);
    }

    public ZWACenterFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZWACenterFinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The frame's place in this view. */
    public Rect getFrame() {
        // The frame is two thirds of the shorter side and centred; e.g. 900 x 1600 gives size 600,
        // left 150 and top 500. The same Rect is reused and overwritten on each call.
        int size = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        frame.set(left, top, left + size, top + size);
        return frame;
    }

    public void startScan() {
        scanning = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect r = getFrame();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, getWidth(), r.top, paint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, r.top, r.left, r.bottom, paint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.GREEN);
        canvas.drawRect(r, paint);
        // Skipped while the frame has no height, e.g. before layout, which also keeps the modulus
        // from being zero.
        if (scanning && r.height() > 0) {
            lineOffset = (lineOffset + 8) % r.height();
            canvas.drawLine(r.left, r.top + lineOffset, r.right, r.top + lineOffset, paint);
            postInvalidateDelayed(20);
        }
    }
}
