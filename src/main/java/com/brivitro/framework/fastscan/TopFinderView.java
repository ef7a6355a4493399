/*
 * Draws a scan frame: a dimmed mask around a framing rectangle, four L-shaped corner marks and,
 * when enabled, a pulsing horizontal laser line across the middle. onSizeChanged computes
 * framingRect from the view size, the orientation and the offsets, and onDraw draws nothing while
 * getFramingRect() is null. The laser keeps animating because each draw advances the alpha index
 * and schedules a redraw of only the frame area 80 ms later. The paint setters act immediately,
 * but frameOffset, viewFinderOffset and squareViewFinder are read only in onSizeChanged.
 */
package com.brivitro.framework.fastscan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;

/**
 * 四角边框
 */
public class TopFinderView extends BaseViewFinder {
    /**
     * 激光透明度变化序列
     */
    public static final int[] pulseAlphas = {0x0, 0x40, 0x80, 0xC0, 0xFF, 0xC0, 0x80, 0x40};

    /**
     * 当前激光透明度索引
     */
    public int pulseIndex;

    public TopFinderView(Context context) {
        super(context);
        initPaints();
    }

    public TopFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Reads the color, stroke and length values that the base class holds when the constructor
     * runs; later setters change the paints directly.
     */
    public final void initPaints() {
        laserPaint = new Paint();
        laserPaint.setColor(laserColor);
        laserPaint.setStyle(Paint.Style.FILL);

        maskPaint = new Paint();
        maskPaint.setColor(maskColor);

        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderStrokeWidth);
        borderPaint.setAntiAlias(true);

        borderLineLength = defaultBorderLineLength;
    }

    @Override
    public void onDraw(Canvas canvas) {

        if (getFramingRect() == null) {
            return;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();
        Rect framingRect = getFramingRect();
        canvas.drawRect(0, 0, width, framingRect.top, maskPaint);
        // The side and bottom bands start one pixel past the right and bottom edges, so the mask
        // leaves the rectangle's edge pixels uncovered.
        canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom + 1, maskPaint);
        canvas.drawRect(framingRect.right + 1, framingRect.top, width, framingRect.bottom + 1, maskPaint);
        canvas.drawRect(0, framingRect.bottom + 1, width, height, maskPaint);

        Rect mFramingRect = getFramingRect();
        Path mPath = new Path();
        // Each corner is an L with arms of length borderLineLength, starting on the vertical arm
        // and turning along the top or bottom edge.
        mPath.moveTo(mFramingRect.left, mFramingRect.top + borderLineLength);
        mPath.lineTo(mFramingRect.left, mFramingRect.top);
        mPath.lineTo(mFramingRect.left + borderLineLength, mFramingRect.top);
        canvas.drawPath(mPath, borderPaint);

        mPath.moveTo(mFramingRect.right, mFramingRect.top + borderLineLength);
        mPath.lineTo(mFramingRect.right, mFramingRect.top);
        mPath.lineTo(mFramingRect.right - borderLineLength, mFramingRect.top);
        canvas.drawPath(mPath, borderPaint);

        mPath.moveTo(mFramingRect.right, mFramingRect.bottom - borderLineLength);
        mPath.lineTo(mFramingRect.right, mFramingRect.bottom);
        mPath.lineTo(mFramingRect.right - borderLineLength, mFramingRect.bottom);
        canvas.drawPath(mPath, borderPaint);

        mPath.moveTo(mFramingRect.left, mFramingRect.bottom - borderLineLength);
        mPath.lineTo(mFramingRect.left, mFramingRect.bottom);
        mPath.lineTo(mFramingRect.left + borderLineLength, mFramingRect.bottom);
        canvas.drawPath(mPath, borderPaint);

        if (laserEnabled) {
            //画激光扫描线
            Rect mFrame = getFramingRect();
            // The alpha steps through the eight-value table, rising from 0 to 255 and falling back
            // again. At one draw every 80 ms, a full pulse takes 640 ms.
            laserPaint.setAlpha(pulseAlphas[pulseIndex]);
            pulseIndex = (pulseIndex + 1) % pulseAlphas.length;

            int middle = mFrame.height() / 2 + mFrame.top;
            // The bar is three pixels tall around the vertical center and inset by 2 pixels on the
            // left and 1 on the right.
            canvas.drawRect(mFrame.left + 2, middle - 1, mFrame.right - 1, middle + 2, laserPaint);

            //只刷新扫描框的内容，其他地方不刷新
            postInvalidateDelayed(80L, mFrame.left - 10, mFrame.top - 10, mFrame.right + 10, mFrame.bottom + 10);
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int olw, int oldh) {
        // 计算预览区域矩形，并保存该矩形。
        synchronized (this) {
            // Uses getWidth() and getHeight() rather than the arguments. For example, on a
            // 1080x1920 view where getScreenOrientation returns 1 and the finder is not square,
            // the height is (int)(1080*0.85714287) = 925, times 0.4 = 370, plus 20 = 390. The
            // width is 1030 and the left edge is 25, so with both offsets at 0 the rect is
            // (25,30,1055,420).
            Point screenResolution = new Point(getWidth(), getHeight());
            int orientation = DisplayUtils.getScreenOrientation(getContext());
            int height;
            if (squareViewFinder) {
                int side;
                if (orientation != 1) {
                    side = getHeight();
                } else {
                    side = getWidth();
                }
                height = (int) (side * 0.625F);
            } else if (orientation == 1) {
                height = (int) ((int) (getWidth() * 0.85714287F) * 0.4F);
            } else {
                height = (int) (getHeight() * 0.625F);
            }

            int width = getWidth() - 50;
            height += 20;
            // If the height would exceed the view, it is reduced to the view height minus 50.
            if (height > getHeight()) {
                height = getHeight() - 50;
            }

            int leftOffset = (screenResolution.x - width) / 2;
            int topOffset = frameOffset + 30;
            this.framingRect = new Rect(leftOffset + viewFinderOffset, topOffset + viewFinderOffset,
                    leftOffset + width - viewFinderOffset, topOffset + height - viewFinderOffset);
        }
    }


    public void setBorderAlpha(float alpha) {
        // Maps 0..1 to 0..255; for example, 0.5 gives 127.
        int alphaInt = (int) (alpha * 255.0F);
        borderPaint.setAlpha(alphaInt);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    public void setBorderCornerRadius(int radius) {
        // Rounds the bends of the corner paths.
        borderPaint.setPathEffect(new CornerPathEffect(radius));
    }

    public void setBorderCornerRounded(boolean rounded) {
        if (rounded) {
            borderPaint.setStrokeJoin(Paint.Join.ROUND);
        } else {
            borderPaint.setStrokeJoin(Paint.Join.BEVEL);
        }
    }

    public void setBorderLineLength(int length) {
        borderLineLength = length;
    }

    public void setBorderStrokeWidth(int strokeWidth) {
        borderPaint.setStrokeWidth(strokeWidth);
    }

    public void setFrameOffset(int offset) {
        frameOffset = offset;
    }

    public void setLaserColor(int color) {
        laserPaint.setColor(color);
    }

    /**
     * Takes effect at the next draw; enabling it does not trigger a redraw by itself.
     */
    public void setLaserEnabled(boolean enabled) {
        laserEnabled = enabled;
    }

    public void setSquareViewFinder(boolean square) {
        squareViewFinder = square;
    }

    public void setViewFinderOffset(int offset) {
        viewFinderOffset = offset;
    }
}
