/*
 * Draws the editor's source bitmap through one transform: it is scaled, shifted into imageRect and
 * turned about imageRect's centre. Touches are mapped back through the inverse, so strokes are
 * stored in image pixels and stay in place under any fit or rotation. Doodle and mosaic strokes
 * are EditItem lists inside the shared ImageEditor. drawImage paints the image, mosaic, doodles
 * and texts in image coordinates and serves both onDraw and saveBitmap. Nothing is drawn and no
 * strokes are taken until the editor reports isLaidOut, and setImageBitmap clears that flag.
 */
package com.brivitro.framework.imageeditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brivitro.framework.imageeditor.core.IMGMode;
import com.brivitro.framework.imageeditor.core.ImageEditor;

import java.util.ArrayList;
import java.util.List;

import edit.EditItem;
import sticker.StickerText;

/**
 * The canvas of the image editor: shows the image the editor holds, fitted to the view. In doodle
 * and mosaic mode a finger draws strokes on it (kept in image coordinates); texts sit in the
 * image's middle; in clip mode the image turns by quarter turns. {@link #saveBitmap()} gives the
 * edited image at the source's size.
 */
public class IMGView extends View {
    public final ImageEditor editor = new ImageEditor();
    public final List<StickerText> texts = new ArrayList<>();
    public int penColor = Color.RED;
    /**
     * The path of the stroke being drawn. The EditItem added on ACTION_DOWN holds this same
     * object, so each lineTo grows the stored stroke. It is null between strokes.
     */
    private Path stroke;
    /**
     * Reused for every touch event rather than allocated each time.
     */
    private final Matrix toImage = new Matrix();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IMGView(Context context) {
        super(context);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // The mosaic bitmap and isLaidOut belong to the previous image, so they are cleared.
        // onDraw and onTouchEvent do nothing until isLaidOut is true again.
        editor.sourceBitmap = bitmap;
        editor.mosaicBitmap = null;
        editor.isLaidOut = false;
        editor.setViewSize(getWidth(), getHeight());
        invalidate();
    }

    public void setMode(IMGMode mode) {
        editor.mode = mode;
        editor.initMosaicBitmap();
        invalidate();
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    public void addText(StickerText text) {
        texts.add(text);
        invalidate();
    }

    /** Takes back the last stroke of the current mode (doodle or mosaic). */
    public void undo() {
        // Only mosaic mode undoes mosaic strokes. In every other mode, clip included, the last
        // doodle stroke is removed. An empty list is left alone.
        List<EditItem> items = editor.mode == IMGMode.MOSAIC ? editor.mosaicItems : editor.doodleItems;
        if (!items.isEmpty()) {
            items.remove(items.size() - 1);
            invalidate();
        }
    }

    /** A quarter turn clockwise. */
    public void rotate() {
        // Cycles through 0, 90, 180 and 270, then back to 0.
        editor.rotationAngle = (editor.rotationAngle + 90f) % 360f;
        invalidate();
    }

    public void resetRotation() {
        editor.rotationAngle = 0f;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        editor.setViewSize(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are taken only in doodle or mosaic mode after layout; otherwise the default view
        // handling applies.
        if ((editor.mode != IMGMode.DOODLE && editor.mode != IMGMode.MOSAIC) || !editor.isLaidOut) {
            return super.onTouchEvent(event);
        }
        // view → image coordinates
        float scale = editor.getImageScale();
        // The inverse of onDraw's transform, in reverse order: undo the turn about imageRect's
        // centre, remove the offset, then divide by the scale. With angle 0, imageRect at (40,
        // 100) and scale 0.5, a touch at (140, 300) becomes (100, 200), then (200, 400) in image
        // pixels.
        toImage.setRotate(-editor.rotationAngle, editor.imageRect.centerX(), editor.imageRect.centerY());
        toImage.postTranslate(-editor.imageRect.left, -editor.imageRect.top);
        toImage.postScale(1f / scale, 1f / scale);
        float[] p = {event.getX(), event.getY()};
        toImage.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The item is added at once, before any move, so a tap leaves a one-point stroke
                // and undo always removes whole strokes.
                stroke = new Path();
                stroke.moveTo(p[0], p[1]);
                List<EditItem> items = editor.mode == IMGMode.MOSAIC ? editor.mosaicItems : editor.doodleItems;
                items.add(new EditItem(stroke, penColor, editor.mode));
                editor.isModified = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (stroke != null) {
                    stroke.lineTo(p[0], p[1]);
                }
                break;
            // Up, cancel and a second finger going down all end the stroke. Later moves are
            // ignored until the next down.
            default:
                stroke = null;
                break;
        }
        invalidate();
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!editor.isLaidOut) {
            return;
        }
        float scale = editor.getImageScale();
        canvas.save();
        // The canvas calls compose so that image points are scaled first, then shifted to
        // imageRect's corner, then turned about its centre.
        canvas.rotate(editor.rotationAngle, editor.imageRect.centerX(), editor.imageRect.centerY());
        canvas.translate(editor.imageRect.left, editor.imageRect.top);
        canvas.scale(scale, scale);
        drawImage(canvas);
        canvas.restore();
        // This runs after restore, so whatever drawItems paints is in plain view coordinates,
        // neither scaled nor rotated.
        editor.drawItems(canvas);
    }

    /** The image with its strokes and texts, in image coordinates. */
    private void drawImage(Canvas canvas) {
        Bitmap source = editor.sourceBitmap;
        canvas.drawBitmap(source, 0, 0, null);
        if (!editor.mosaicItems.isEmpty() && editor.mosaicBitmap != null) {
            // Mosaic works as a mask. Wide black strokes are drawn into an offscreen layer, and
            // the mosaic bitmap is then drawn with SRC_IN, so it survives only where strokes were.
            // Restoring the layer lays the result over the image.
            int layer = canvas.saveLayer(0, 0, source.getWidth(), source.getHeight(), null);
            for (EditItem item : editor.mosaicItems) {
                editor.doodlePaint.setColor(Color.BLACK);
                // Widths are in image pixels, so on screen they shrink or grow with the fit scale.
                editor.doodlePaint.setStrokeWidth(60);
                canvas.drawPath(item.path, editor.doodlePaint);
            }
            Paint mosaic = new Paint();
            // Without filtering, the mosaic bitmap's blocks keep hard edges when stretched to the
            // source's size.
            mosaic.setFilterBitmap(false);
            mosaic.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(editor.mosaicBitmap, null, new Rect(0, 0, source.getWidth(), source.getHeight()), mosaic);
            canvas.restoreToCount(layer);
        }
        for (EditItem item : editor.doodleItems) {
            // The shared paint is recoloured for each item, so after this method its colour and
            // width are those of the last item drawn.
            editor.doodlePaint.setColor(item.color);
            editor.doodlePaint.setStrokeWidth(20);
            canvas.drawPath(item.path, editor.doodlePaint);
        }
        // Text size follows the image width, with a floor of 24: a 1200-pixel-wide image gets 100.
        // Texts are centred horizontally; the first sits on the vertical middle and each next one
        // is 1.2 sizes lower.
        textPaint.setTextSize(Math.max(24f, source.getWidth() / 12f));
        textPaint.setTextAlign(Paint.Align.CENTER);
        float y = source.getHeight() / 2f;
        for (StickerText text : texts) {
            textPaint.setColor(text.color);
            canvas.drawText(text.text, source.getWidth() / 2f, y, textPaint);
            y += textPaint.getTextSize() * 1.2f;
        }
    }

    /** The edited image at the source's size, turned as shown. */
    public Bitmap saveBitmap() {
        Bitmap source = editor.sourceBitmap;
        // Only what drawImage paints goes into the result; drawItems' output and the view's fit
        // scale do not.
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        drawImage(new Canvas(out));
        if (editor.rotationAngle != 0f) {
            Matrix turn = new Matrix();
            turn.setRotate(editor.rotationAngle);
            // A turn of 90 or 270 swaps width and height, and filtering smooths the turned pixels.
            out = Bitmap.createBitmap(out, 0, 0, out.getWidth(), out.getHeight(), turn, true);
        }
        return out;
    }
}
