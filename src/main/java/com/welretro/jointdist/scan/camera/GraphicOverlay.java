/*
 * A view that draws a list of Graphic objects over the camera preview and maps image coordinates
 * onto the view. onDraw, under drawLock, first rebuilds the shared scale, offsets and matrix when
 * needsUpdate is set and both image sizes are positive, then lets each graphic draw. Graphics read
 * these values back through scale, translateX/Y and getTransformationMatrix. Touch events go to
 * every graphic under touchLock, and releaseGraphics calls release on each graphic without
 * removing it.
 */
package com.welretro.jointdist.scan.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GraphicOverlay extends View {

    //绘制锁
    public final Object drawLock = new Object();
    //触摸锁
    public final Object touchLock = new Object();
    // 图像宽度
    public int imageWidth;
    //图像高度
    public int imageHeight;
    //图像相对屏幕的x偏移量
    public float offsetX;
    //图像相对屏幕的y偏移量
    public float offsetY;
    //图像是否反转
    public boolean imageFlipped;
    //是否需要更新变换矩阵
    public boolean needsUpdate = true;
    //图形列表
    public final List<Graphic> graphics = new CopyOnWriteArrayList<>();
    /**
     * Maps image pixels to view pixels. It is rebuilt only in updateTransformMatrix, and
     * getTransformationMatrix hands out this same instance.
     */
    public final Matrix transformMatrix = new Matrix();
    /**
     * View pixels per image pixel; it stays 1.0 until the first update.
     */
    public float scaleFactor = 1.0f;

    /**
     * 标记图形基类
     */
    public static abstract class Graphic {
        /** 所属的覆盖层 */
        private GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        //计算scale*x
        public float scale(float x) {
            return x * overlay.scaleFactor;
        }

        //计算标记的X坐标，做水平轴翻转以展示前置摄像头的图像
        public float translateX(float x) {
            if (overlay.imageFlipped) {
                // Mirrors about the view width, matching the matrix's horizontal flip about the
                // view centre.
                return overlay.getWidth() - (scale(x) - overlay.offsetX);
            } else {
                return scale(x) - overlay.offsetX;
            }
        }

        //计算标记的Y坐标
        public float translateY(float y) {
            return scale(y) - overlay.offsetY;
        }

        public Matrix getTransformationMatrix() {
            return overlay.transformMatrix;
        }

        public void postInvalidate() {
            overlay.postInvalidate();
        }

        /**
         * 触摸/点击事件回调，可以重写该方法响应用户交互
         */
        public void touch(MotionEvent event){}
        /**
         * 释放资源时回调
         */
        public void release(){}

        public Context getApplicationContext() {
            return overlay.getContext().getApplicationContext();
        }

        public boolean isImageFlipped() {
            return overlay.imageFlipped;
        }
    }

    public GraphicOverlay(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        //布局变化时标记需要更新变换矩阵
        this.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // After any layout change, the next draw recomputes the mapping for the new view
                // size.
                needsUpdate = true;
            }
        });
    }

    //添加一个Graphic
    public void addGraphic(Graphic graphic) {
        // Adding a graphic does not invalidate the view; the graphic appears on the next redraw.
        synchronized (drawLock) {
            graphics.add(graphic);
        }
    }

    //移除所有Graphic
    public void clearGraphics() {
        synchronized (drawLock) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void releaseGraphics() {
        // The loop runs over a snapshot of the copy-on-write list, so concurrent adds or clears do
        // not disturb it; the list itself is not changed.
        for (Graphic graphic : graphics) {
            graphic.release();
        }
    }

    //按显示的缩放比例和偏移量更新变换矩阵
    public final void updateTransformMatrix() {
        //需要更新且图像尺寸有效时才处理
        if (!needsUpdate || imageWidth <= 0 || imageHeight <= 0) {
            // Changing imageWidth, imageHeight or imageFlipped by itself triggers no rebuild;
            // needsUpdate must also be true.
            return;
        }

        float viewAspectRatio = (float) getWidth() / getHeight();
        float imageAspectRatio = (float) imageWidth / imageHeight;
        //自适应处理
        offsetX = 0;
        offsetY = 0;
        // For example, a 1080x1920 view (ratio 0.5625) with a 480x640 image (ratio 0.75) takes the
        // else branch. scaleFactor becomes 3 and offsetX becomes (1440 - 1080)/2 = 180, so the
        // 1440-wide scaled image is centred with 180 px cut on each side.
        if (viewAspectRatio > imageAspectRatio) {
            // 按宽度缩放，上下两边有超出
            scaleFactor = (float) getWidth() / imageWidth;
            offsetY = (getWidth() / imageAspectRatio - getHeight()) / 2;
        } else {
            // 按高度缩放，左右两边有超出
            scaleFactor = (float) getHeight() / imageHeight;
            offsetX = (getHeight() * imageAspectRatio - getWidth()) / 2;
        }
        //构建此矩阵以：将图像坐标转换到视图坐标系内
        transformMatrix.reset();
        //缩放
        transformMatrix.setScale(scaleFactor, scaleFactor);
        //居中对齐
        transformMatrix.postTranslate(-offsetX, -offsetY);
        //图像水平翻转时，则处理
        if (imageFlipped) {
            // This step is applied after the translate, so it mirrors the already centred image
            // about the view's vertical centre line: x' = width - x.
            transformMatrix.postScale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        }
        //标志为已处理
        needsUpdate = false;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    /**
     * 使用该方法绘制，调用Graphic的draw方法
     * Draws the overlay with its associated graphic objects.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //线程安全的
        synchronized (drawLock) {
            //根据图像与视图的尺寸差异更新变换矩阵
            updateTransformMatrix();
            // Graphics draw in insertion order, so later ones paint over earlier ones.
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }

    //触摸事件分发给所有标记
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        synchronized (touchLock) {
            for (Graphic graphic : graphics) {
                graphic.touch(event);
            }
        }
        // Returning true consumes every event, so the view keeps receiving the rest of a gesture
        // after ACTION_DOWN.
        return true;
    }
}
