/*
 * Overlay graphic for the scan screen. It darkens everything outside a rounded viewing window in
 * the top 70% of the view and draws white corner markers on that window. It also draws a round
 * flash control with an icon at 80% height, and a rounded badge with hint text just above the
 * window's bottom edge. draw paints the frame, the light and then the badge; each part caches its
 * Path, and the light also caches its hit Region, from the first canvas it sees. touch uses that
 * Region: a press inside the circle calls the callback, toggles flashOn and asks for a redraw.
 */
package com.welretro.jointdist.scan.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.welretro.jointdist.scan.R;
import com.welretro.jointdist.scan.ScanCallback;
import app.vision.ExceptionLogger;

/**
 * 扫描界面的取景框、闪光灯按钮及提示文字
 */
public class FrameGraphic extends GraphicOverlay.Graphic {

    public Paint textPaint;
    public Paint lightPaint = new Paint();
    public Paint buttonPaint = new Paint();
    public Paint framePaint=new Paint();
    /**
     * These paths are built lazily on the first draw and never reset, so they keep the geometry of
     * the first canvas.
     */
    public Path buttonPath;
    public Path lightPath;
    public Path cornerPath;
    /**
     * Hit-test area of the flash circle, created in drawLight. Touches do nothing until the first
     * draw has created it.
     */
    public Region flashRegion;
    /**
     * Starts false and alternates on each press inside flashRegion.
     */
    public boolean flashOn;
    public final ScanCallback flashListener;
    public final GraphicOverlay graphicOverlay;
    public FrameGraphic(GraphicOverlay overlay, ScanCallback flashListener) {
        super(overlay);
        graphicOverlay=overlay;
        this.flashListener = flashListener;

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
        // The darkening comes from a very wide stroke on a rectangle that extends 0.3H past the
        // top, left and right. The band's inner edge lands lineGap inside the left, top and right
        // edges and at 0.7H - lineGap from the top, which leaves a clear window whose corner
        // radius is lineGap + offset. For example, with H 2000, strokeWidth 80 and offset 10: rx
        // is 700, the stroke is 1290, and the window's bottom is at 1355.
        int rx = (int) (canvas.getHeight()*0.3f + (strokeWidth + 10) + offset);
        framePaint.setStrokeWidth(canvas.getHeight()*0.6f + (strokeWidth + 10));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.parseColor("#80000000"));
        framePaint.setAntiAlias(true);
        canvas.drawRoundRect(-canvas.getHeight()*0.3f, -canvas.getHeight()*0.3f, canvas.getWidth()+canvas.getHeight()*0.3f, canvas.getHeight(),
                rx, rx, framePaint);
        // Removing the 0.3H added to rx leaves strokeWidth + 10 + offset, which is 100 with draw's
        // values. end and start are then 130 and 70, whatever the canvas height.
        int len = (int) (rx-canvas.getHeight()*0.3f);
        float lineGap = (strokeWidth + 10)/2f;
        float margin = lineGap;
        float end = len + 30;
        float start = len - 30;
        // The bottom markers sit at 0.7H - margin, the window's bottom edge, not at the canvas
        // bottom.
        if (cornerPath == null) {
            cornerPath = new Path();
            // 1、左上角
            cornerPath.moveTo(margin, end + lineGap);
            // Top-left with draw's values: the path runs from (45,175) to (45,115), curves through
            // (45,45) to (115,45), then runs to (175,45).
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
            cornerPath.moveTo(margin, canvas.getHeight()*0.7f - margin - end);
            cornerPath.lineTo(margin, canvas.getHeight()*0.7f - margin - start);
            cornerPath.quadTo(margin, canvas.getHeight()*0.7f - margin, start + lineGap,
                    canvas.getHeight()*0.7f - margin);
            cornerPath.lineTo(end + lineGap, canvas.getHeight()*0.7f - margin);
            // 4、右下角
            cornerPath.moveTo(canvas.getWidth() - margin, canvas.getHeight()*0.7f - margin
                    - end);
            cornerPath.lineTo(canvas.getWidth() - margin, canvas.getHeight()*0.7f - margin
                    - start);
            cornerPath.quadTo(canvas.getWidth() - margin, canvas.getHeight()*0.7f - margin,
                    canvas.getWidth() - margin - start, canvas.getHeight()*0.7f - margin);
            cornerPath.lineTo(canvas.getWidth() - margin - end,
                    canvas.getHeight()*0.7f - margin);
        }

        // The same paint is reused, switched to a thin white stroke for the markers after the band
        // is drawn.
        framePaint.setStrokeWidth(8);
        framePaint.setColor(Color.WHITE);
        canvas.drawPath(cornerPath, framePaint);
    }

    /**
     * Fills a translucent circle centred at half width and 80% height, records its hit region
     * once, then draws the icon over it.
     */
    public final void drawLight(Canvas canvas){
        lightPaint.setStyle(Paint.Style.FILL);
        lightPaint.setColor(Color.parseColor("#50000000"));

        // This value serves as the circle's radius.
        int bottomMargin=ExceptionLogger.dpToPx(graphicOverlay.getContext(), 20);
        int x=canvas.getWidth()/2;
        int y=(int) (canvas.getHeight()*0.8);

        if (lightPath == null) {
            lightPath=new Path();
            lightPath.addCircle(x, y,bottomMargin, Path.Direction.CW);
        }
        canvas.drawPath(lightPath,lightPaint);
        // Region.setPath clips the circle path to its bounding square, which gives a circular hit
        // area matching the drawn circle.
        if (flashRegion == null) {
            flashRegion = new Region();
            Region clip=new Region(x-bottomMargin, y-bottomMargin, x+bottomMargin, y+bottomMargin);
            flashRegion.setPath(lightPath, clip);
        }
        lightPaint.setAntiAlias(true);
        // The icon is decoded from resources on every draw; if decoding yields null, only the
        // circle is shown.
        Bitmap bitmap = BitmapFactory.decodeResource(graphicOverlay.getResources(), R.mipmap.ic_scan_light);
        if( bitmap != null){
            Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getWidth());
            // dst is a square whose side is the bitmap's width, centred on the circle's centre.
            RectF dst = new RectF(x - bitmap.getWidth()/ 2f, y  - bitmap.getWidth() / 2f, x + bitmap.getWidth() / 2f, y + bitmap.getWidth() / 2f);
            canvas.drawBitmap(bitmap, src, dst, lightPaint);
        }
    }

    /**
     * Fills the rounded hint badge and centres its text; the touch target for the flash is the
     * circle from drawLight, not this badge.
     */
    public final void drawFlashButton(Canvas canvas){
        buttonPaint.setStyle(Paint.Style.FILL);
        buttonPaint.setColor(Color.parseColor("#80000000"));

        Display display = ((WindowManager)graphicOverlay.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);

        int width=size.x;
        int iconWidth=ExceptionLogger.dpToPx(graphicOverlay.getContext(), 113);
        int iconHeight=ExceptionLogger.dpToPx(graphicOverlay.getContext(), 28);
        int hMargin=(canvas.getWidth()-iconWidth)/2;
        int cornerSize = ExceptionLogger.dpToPx(graphicOverlay.getContext(), 14);
        int top=ExceptionLogger.dpToPx(graphicOverlay.getContext(), 32);
        // x equals hMargin, which centres the badge, when the canvas and display widths match.
        float x = (width-hMargin-iconWidth);
        // The badge's bottom edge sits top pixels above 0.7H, the window's bottom edge, so the
        // badge lies inside the clear window.
        float y = (int) (canvas.getHeight() * 0.7f - top - iconHeight);

        if (buttonPath == null) {
            RectF flashRectF=new RectF(x, y, x+ iconWidth, y+ iconHeight);
            buttonPath=new Path();
            buttonPath.addRoundRect(flashRectF, cornerSize, cornerSize, Path.Direction.CW);
        }
        canvas.drawPath(buttonPath,buttonPaint);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Shifts the baseline from the badge centre so the glyph box is centred vertically.
        float fontY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float baseline = new RectF(x, y, x+ iconWidth, y+ iconHeight).centerY() + fontY;
        canvas.drawText("扫描运单条形码", new RectF(x, y, x+ iconWidth, y+ iconHeight).centerX(), baseline, textPaint);

    }
    @Override
    public synchronized void draw(Canvas canvas) {
        // Frame first, then the circle and badge on top of the dark band.
        drawFrame(canvas, 10, 80);
        drawLight(canvas);
        drawFlashButton(canvas);
    }

    @Override
    public void touch(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Only ACTION_DOWN is handled, so each press toggles once and moves or releases do
        // nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (flashRegion != null && flashRegion.contains(x, y)) {
                    // Both branches invoke the same argument-less callback; only the stored
                    // flashOn differs between them.
                    if (flashOn) {
                        if (flashListener != null) {
                            flashListener.execute();
                        }
                        flashOn = false;
                    } else {
                        if (flashListener != null) {
                            flashListener.execute();
                        }
                        flashOn = true;
                    }

                    Log.d("TAG", "onTouchEvent: mFlashRegion "+flashOn);
                    // Requests a redraw of the whole overlay.
                    postInvalidate();
                }
                break;
        }
    }
}
