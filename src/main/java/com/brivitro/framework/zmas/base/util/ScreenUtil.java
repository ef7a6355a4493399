/*
 * Captures an activity's decor view into a bitmap, then crops off every row above the top of the
 * visible display frame. That strip is where the status bar sits.
 */
package com.brivitro.framework.zmas.base.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * 截屏工具
 */
public class ScreenUtil {

    /**
     * 截取当前页面（去掉状态栏），页面不可用时返回null
     */
    public static Bitmap screenShotWithoutStatusBar(Activity activity) {
        if (activity == null) {
            return null;
        }
        View view = activity.getWindow().getDecorView();
        int width = view.getWidth();
        int height = view.getHeight();
        // A view that has not been laid out has zero size and cannot be drawn into a bitmap.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        // Clamped to between 0 and height-1 so at least one row remains, e.g. a frame top of 72 on
        // a 2400-high view crops 72 rows, leaving 2328.
        int top = Math.max(0, Math.min(frame.top, height - 1));
        Bitmap full = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(full));
        // createBitmap can return the source itself when the crop covers all of it (top 0), so
        // full is recycled only when a new bitmap came back.
        Bitmap result = Bitmap.createBitmap(full, 0, top, width, height - top);
        if (result != full) {
            full.recycle();
        }
        return result;
    }
}
