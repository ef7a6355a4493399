/*
 * Overlay graphic that draws a full-view scan frame: a translucent dark border with rounded inner
 * corners, four blue corner markers, and a rounded dark badge near the top with centred hint text.
 * draw runs drawFrame and then drawHint. Each of the two caches its Path on first use, sized from
 * the first canvas it sees. release drops only the corner path and requests a redraw so that path
 * is rebuilt from the next canvas; the badge path stays as first built.
 */
package com.welretro.jointdist.scan.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.Display;
import android.view.WindowManager;

import app.vision.ExceptionLogger;
import detection.Detector;

/**
 *
 * 用于实现相机上层的扫描框及提示文字绘制
 */
public class CameraOverlayGraphic extends GraphicOverlay.Graphic {

    public Paint buttonPaint;
    public Paint textPaint;
    public Paint framePaint;
    /**
     * Both paths are built lazily on the first draw and reused afterwards, so they keep the
     * geometry of that first canvas.
     */
    public Path buttonPath;
    public Path cornerPath;
    public final GraphicOverlay graphicOverlay;

    /**
     * Only the text paint is configured once here; the button and frame paints get their style and
     * colour on every draw.
     */
    public CameraOverlayGraphic(GraphicOverlay overlay, final Detector detector) {
        super(overlay);
        buttonPaint=new Paint();
        framePaint=new Paint();

        graphicOverlay=overlay;

        textPaint=new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(ExceptionLogger.dpToPx(overlay.getContext(), 13));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 绘制画框
     */
    public final void drawFrame(Canvas canvas, int offset, int strokeWidth) {
        // With offset 10 and strokeWidth 72, rx is 92 and the stroke is 82 wide. A stroke is
        // centred on the rectangle's edge, so the visible dark band along each side is 41 px and
        // its inner corners have a radius of 51.
        int rx = offset + strokeWidth + 10;
        framePaint.setStrokeWidth(strokeWidth + 10);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.parseColor("#80000000"));
        framePaint.setAntiAlias(true);
        canvas.drawRoundRect(0, 0, canvas.getWidth(), canvas.getHeight(),
                rx, rx, framePaint);
        int len = rx;
        // lineGap is half the stroke, which is the inner edge of the dark band, so margin places
        // the markers exactly on that edge.
        float lineGap = (strokeWidth + 10)/2f;
        float margin = lineGap;
        // Each marker runs along one side from end to start, curves through the corner, then runs
        // out again. With len 92 these values are 122 and 62.
        float end = len + 30;
        float start = len - 30;
        // The path is built only once, so a later canvas of a different size keeps the old markers
        // until release clears the path.
        if (cornerPath == null) {
            cornerPath = new Path();
            // 1、左上角
            cornerPath.moveTo(margin, end + lineGap);
            // Top-left with the numbers above: the path starts at (41,163), goes up to (41,103),
            // curves through control point (41,41) to (103,41), then runs right to (163,41).
            cornerPath.lineTo(margin, start + lineGap);
            cornerPath.quadTo(margin, margin, start + lineGap, margin);
            cornerPath.lineTo(end + lineGap, margin);
            // 2、右上角
            cornerPath.moveTo(canvas.getWidth() - margin, end + lineGap);
            cornerPath.lineTo(canvas.getWidth() - margin, start + lineGap);
            cornerPath.quadTo(canvas.getWidth() - margin, margin,
                    canvas.getWidth() - margin - start, margin);
            cornerPath.lineTo(canvas.getWidth() - margin - end, margin);
            // 3、左下角
            cornerPath.moveTo(margin, canvas.getHeight() - margin - end);
            cornerPath.lineTo(margin, canvas.getHeight() - margin - start);
            cornerPath.quadTo(margin, canvas.getHeight() - margin, start + lineGap,
                    canvas.getHeight() - margin);
            cornerPath.lineTo(end + lineGap, canvas.getHeight() - margin);
            // 4、右下角
            cornerPath.moveTo(canvas.getWidth() - margin, canvas.getHeight() - margin
                    - end);
            cornerPath.lineTo(canvas.getWidth() - margin, canvas.getHeight() - margin
                    - start);
            cornerPath.quadTo(canvas.getWidth() - margin, canvas.getHeight() - margin,
                    canvas.getWidth() - margin - start, canvas.getHeight() - margin);
            cornerPath.lineTo(canvas.getWidth() - margin - end,
                    canvas.getHeight() - margin);
        }

        // The same paint is reused, so width and colour are switched after the border is drawn;
        // the STROKE style still applies to the markers.
        framePaint.setStrokeWidth(8);
        framePaint.setColor(Color.parseColor("#35b8fb"));
        canvas.drawPath(cornerPath, framePaint);

    }

    /**
     * Fills a rounded badge near the top of the canvas and centres the hint text inside it.
     */
    public final void drawHint(Canvas canvas){

        buttonPaint.setStyle(Paint.Style.FILL);
        buttonPaint.setColor(Color.parseColor("#80000000"));

        // x = displayWidth - hMargin - iconWidth, which equals hMargin (a centred badge) when the
        // canvas is as wide as the display. For example, with 1080 for both and an icon width of
        // 339, hMargin is 370 and x is 371.
        Display display = ((WindowManager)this.graphicOverlay.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);

        int width=size.x;

        int iconWidth=ExceptionLogger.dpToPx(this.graphicOverlay.getContext(), 113);
        int iconHeight=ExceptionLogger.dpToPx(this.graphicOverlay.getContext(), 28);
        int hMargin=(canvas.getWidth()-iconWidth)/2;
        int cornerSize = ExceptionLogger.dpToPx(this.graphicOverlay.getContext(), 14);
        int top=ExceptionLogger.dpToPx(this.graphicOverlay.getContext(), 32);
        float x = (width-hMargin-iconWidth);
        float y = top;

        // The badge path keeps the position computed on the first call.
        if (buttonPath == null) {
            RectF flashRectF=new RectF(x, y, x+ iconWidth, y+ iconHeight);
            buttonPath=new Path();
            buttonPath.addRoundRect(flashRectF, cornerSize, cornerSize, Path.Direction.CW);
        }
        canvas.drawPath(buttonPath,buttonPaint);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // fontY moves the baseline so the glyph box is centred vertically. With top -40 and bottom
        // 10, fontY is 15, and the glyphs span centerY-25 to centerY+25.
        float fontY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float baseline = new RectF(x, y, x+ iconWidth, y+ iconHeight).centerY() + fontY;
        canvas.drawText("请扫描运单码", new RectF(x, y, x+ iconWidth, y+ iconHeight).centerX(), baseline, textPaint);

    }

    /**
     * The frame is painted before the badge, so the badge sits on top of the dark border.
     */
    @Override
    public synchronized void draw(Canvas canvas) {
        drawFrame(canvas, 10, ExceptionLogger.dpToPx(graphicOverlay.getContext(), 24));
        drawHint(canvas);
    }

    /**
     * With cornerPath cleared, the next drawFrame rebuilds the markers for the current canvas
     * size; postInvalidate asks the overlay to redraw.
     */
    @Override
    public void release() {
        if (cornerPath != null) {
            cornerPath = null;
        }
        postInvalidate();
    }
}
