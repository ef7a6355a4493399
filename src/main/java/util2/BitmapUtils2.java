/*
 * Decides whether a bitmap is almost entirely pure white by reading every pixel, and recycles the
 * bitmap as a side effect.
 */
package util2;

import android.graphics.Bitmap;
import android.util.Log;

public class BitmapUtils2 {

    /**
     * 检测bitmap是否是大面积辩白.
     *
     * @param bitmap 要检测的bitmap, 该方法可能会回收(recycle)bitmap, 调用者请勿再次回收(recycle).
     * @return 白屏率超过99.5%, 则返回true, 否则false;
     */
    public static boolean isMostlyWhite(Bitmap bitmap) {
        // A recycled bitmap cannot be read, so it counts as not white.
        if (bitmap.isRecycled()) {
            Log.d("isWhiteSpace", "bitmap was recycled()");
            return false;
        }

        int whiteCount = 0;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        long begin = System.currentTimeMillis();
        for (int i = 0; i < bitmapWidth; i++) {
            for (int j = 0; j < bitmapHeight; j++) {
                int color = bitmap.getPixel(i, j);
                // Only exact opaque white counts; near-white or translucent white pixels do not.
                if (color == 0xffffffff) {
                    whiteCount++;
                }
            }
        }
        long end = System.currentTimeMillis();

        Log.d("isWhiteSpace", "计算图片:" + bitmapWidth * bitmapHeight + "，计算白屏时间:" + (end - begin) + "ms");

        double percent = 0.0;
        if (whiteCount > 0) {
            // This is the percentage of white pixels: 9960 white out of 10000 gives 99.6, which
            // passes the 99.5 threshold.
            percent = whiteCount * 100.0f / bitmapWidth / bitmapHeight;
            Log.d("isWhiteSpace", "白屏率:" + percent);
        }
        if(!bitmap.isRecycled()){
            Log.d("isWhiteSpace", "bitmap.recycle()");
            bitmap.recycle();
        }
        return percent > 99.5;
    }
}
