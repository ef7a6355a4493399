/*
 * Draws the parent image view and, when mosaic mode is on, paints over it in 5-pixel square
 * blocks. onDraw lets the parent class draw first. drawMosaic then copies the view's drawing cache
 * into mBitmap and fills each block with the colour of the top-left pixel of that block in the
 * copy. switchMosaicModel stores the flag and invalidates, so the next onDraw adds or drops the
 * blocks.
 */
package com.brivitro.framework.zrn.components.brick.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.brivitro.framework.zrn.R;

public class ZRNMosaicsRoundCircleImageView extends ZRNRoundCircleImageView {

    private Paint mPaint;
    private Rect mRect;
    private Bitmap mBitmap;
    private boolean mMosaicModel; // 开启 or 默认

    private void init() {
        mPaint = new Paint();
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.lego_zrn_white));
        setDrawingCacheEnabled(true); // 开启绘制缓存
    }

    public ZRNMosaicsRoundCircleImageView(Context context) {
        super(context);
        init();
    }

    public ZRNMosaicsRoundCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZRNMosaicsRoundCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Copies the view-sized area of the drawing cache; if the cache is null, mBitmap keeps its
     * earlier value, which may still be null.
     */
    private void initCacheBitmap() {
        Bitmap cacheBitmap = getDrawingCache();
        if (cacheBitmap != null) {
            mBitmap = Bitmap.createBitmap(cacheBitmap, 0, 0, getWidth(), getHeight());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMosaic(canvas);
    }

    private void drawMosaic(Canvas canvas) {
        if (!mMosaicModel) {
            return;
        }
        initCacheBitmap();
        if (mBitmap == null) {
            return;
        }

        // 每一个 block 边长为 5 个像素，颜色取自其左上角像素
        int divisor = 5;
        // Integer division: a width of 103 gives 20 columns, covering pixels 0 to 99.
        int x = (int) Math.ceil(getWidth() / divisor);
        int y = (int) Math.ceil(getHeight() / divisor);
        for (int i = 0; i < x; i++) {
            for (int j = 0; j < y; j++) {
                int p = mBitmap.getPixel(i * divisor, j * divisor);
                mPaint.setColor(p);
                // A new Rect is made for each block; block (2, 1) spans x 10 to 15 and y 5 to 10.
                mRect = new Rect(divisor * i, divisor * j, divisor * (i + 1), divisor * (j + 1));
                canvas.drawRect(mRect, mPaint);
            }
        }

    }

    public void switchMosaicModel(boolean enable) {
        mMosaicModel = enable;
        invalidate();
    }
}
