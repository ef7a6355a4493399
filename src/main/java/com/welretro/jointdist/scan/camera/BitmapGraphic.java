/*
 * Overlay graphic that paints one bitmap through the overlay's shared image-to-view matrix, so it
 * lines up with the camera preview.
 */
package com.welretro.jointdist.scan.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 *
 * 用于展示Bitmap到相机界面
 */
public class BitmapGraphic extends GraphicOverlay.Graphic {

    public final Bitmap bitmap;

    public BitmapGraphic(GraphicOverlay overlay, Bitmap bitmap) {
        super(overlay);
        this.bitmap = bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, getTransformationMatrix(), null);
    }

}
