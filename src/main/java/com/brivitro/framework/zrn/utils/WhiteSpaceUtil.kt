/*
 * Takes a reduced snapshot of a view and decides whether it is almost entirely white.
 * getCaptureWebView reads the view's drawing cache, wraps it in a BitmapDrawable and redraws it at
 * a quarter of its size. isWhiteSpace then scans the pixels of such a bitmap and recycles it. The
 * volatile interrupt flag lets another thread stop a scan that is running.
 */
package com.brivitro.framework.zrn.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import com.brivitro.framework.zrn.LRNLog

class WhiteSpaceUtil {
    /**
     * Redraws the drawable into an RGB_565 bitmap a quarter of its intrinsic size, so 400x800
     * gives 100x200. A drawable with no intrinsic size yields null. The bounds are saved before
     * the draw and restored after it, so the caller's drawable keeps its layout.
     */
    private fun createDrawableBitmap(drawable: Drawable): Bitmap? {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        return if (width > 0 && height > 0) {
            val isBitmapDrawable = drawable is BitmapDrawable
            val scaleWidth = (width * 0.25f).toInt()
            val scaleHeight = (height * 0.25f).toInt()
            val result = Bitmap.createBitmap(scaleWidth, scaleHeight, Bitmap.Config.RGB_565)
            val canvas = Canvas(result)
            val bounds = drawable.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            drawable.setBounds(0, 0, scaleWidth, scaleHeight)
            drawable.draw(canvas)
            drawable.setBounds(left, top, right, bottom)
            result
        } else {
            null
        }
    }

    @Suppress("deprecation")
    fun getCaptureWebView(flContent: FrameLayout): Bitmap? {
        // The cache must be enabled before drawingCache can return a bitmap, and it is switched
        // off again once the scaled copy exists.
        flContent.isDrawingCacheEnabled = true
        val drawingCache = flContent.drawingCache
        if (drawingCache == null || drawingCache.isRecycled) {
            return null
        }
        val webcutPic = createDrawableBitmap(BitmapDrawable(flContent.resources, drawingCache))
        if (webcutPic == null) {
            flContent.isDrawingCacheEnabled = false
            return null
        }
        flContent.isDrawingCacheEnabled = false
        return webcutPic
    }


    /**
     * Once this flag is set, each later isWhiteSpace call on a non-empty bitmap stops at its first
     * column, recycles the bitmap and returns false. Nothing in this class clears the flag.
     */
    @Volatile
    var interrupt = false

    fun isWhiteSpace(bitmap: Bitmap): Boolean {
        LRNLog.d("WhiteSpaceUtil, isWhiteSpace called")
        val width = bitmap.width
        val height = bitmap.height
        var whiteCount = 0
        var whiteRatio: Double
        for (i in 0 until width) {
            if (interrupt) {
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
                return false
            }
            for (j in 0 until height) {
                if (interrupt) {
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                    return false
                }
                if (bitmap.isRecycled) {
                    return false
                }
                // -1 is the ARGB int of opaque white, so only exactly white pixels are counted.
                if (bitmap.getPixel(i, j) == -1) {
                    whiteCount++
                }
            }
        }
        whiteRatio = if (whiteCount > 0) {
            ((whiteCount * 100.0f / width / height).toDouble())
        } else {
            0.0
        }
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
        // The ratio is a percentage. For a 100x200 bitmap (20000 pixels), 19901 white pixels give
        // 99.505 and pass, while 19900 give exactly 99.5 and fail. Every return leaves the bitmap
        // recycled, so callers must not reuse it.
        return whiteRatio > 99.5
    }

}
