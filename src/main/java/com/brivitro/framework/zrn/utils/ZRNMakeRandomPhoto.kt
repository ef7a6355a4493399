/*
 * Draws small placeholder avatars from a name and tiles four bitmaps into one group picture. Tile
 * size, text size, text colour and how many trailing characters to show are kept in instance
 * fields. init sets them to defaults, and chainable setters change them, with 0 mapping back to
 * the default. makeRandomPhotoBp and makeGroupPhotoBp read those fields when called, so any
 * setters must run first. The Drawable variants only wrap the bitmaps.
 */
package com.brivitro.framework.zrn.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextPaint
import kotlin.math.roundToInt

open class ZRNMakeRandomPhoto {
    private val DEFAULT_FONT_SIZE: Int
    private val DEFAULT_FONT_COLOR: Int
    private val DEFAULT_WIDTH: Int
    private val DEFAULT_HEIGHT: Int
    private val DEFAULT_SHOW_NUM: Int
    private val DEFAULT_COLOR: Int
    private var width: Int
    private var height: Int
    private var color: Int
    private var fontSize: Int
    private var fontColor: Int
    private var showNum: Int
    private var mPaint: Paint? = null
    private var fm: Paint.FontMetrics? = null

    fun makeGroupPhotoBp(
        leftTopBp: Bitmap,
        rightTopBp: Bitmap,
        leftBottomBp: Bitmap,
        rightBottomBp: Bitmap
    ): Bitmap {
        // The result is twice the configured tile size, 76x76 with the defaults. The four bitmaps
        // are drawn unscaled at the corners (0,0), (width,0), (0,height) and (width,height), so a
        // bitmap larger than a tile is covered by later ones or clipped at the edge.
        val result = Bitmap.createBitmap(width * 2, height * 2, Bitmap.Config.RGB_565)
        val canvas = Canvas(result)
        val paint = Paint()
        canvas.drawBitmap(leftTopBp, 0f, 0f, paint)
        canvas.drawBitmap(rightTopBp, width.toFloat(), 0f, paint)
        canvas.drawBitmap(leftBottomBp, 0f, height.toFloat(), paint)
        canvas.drawBitmap(rightBottomBp, width.toFloat(), height.toFloat(), paint)
        canvas.save()
        canvas.restore()
        return result
    }

    @Suppress("unused")
    fun makeGroupPhotoDrawable(
        leftTopBp: Bitmap, rightTopBp: Bitmap, leftBottomBp: Bitmap,
        rightBottomBp: Bitmap
    ): Drawable {
        return BitmapDrawable(makeGroupPhotoBp(leftTopBp, rightTopBp, leftBottomBp, rightBottomBp))
    }

    @Suppress("unused")
    fun makeRandomPhotoBitmap(name: String?): Bitmap {
        return makeRandomPhotoBp(name)
    }

    fun makeRandomPhotoBp(name: String?): Bitmap {
        var name = name
        // A null or empty name becomes four spaces, and after trimming to showNum characters this
        // draws a blank tile.
        if (name == null || name == "") {
            name = "    "
        }
        // Keeps the last showNum characters, so with the default of 2, "abcde" becomes "de".
        if (name.length > showNum) {
            name = name.substring(name.length - showNum)
        }
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(result)
        // mPaint and fm are rebuilt on every call and are only read within that call.
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DEV_KERN_TEXT_FLAG)
        mPaint!!.color = fontColor // 字的颜色
        mPaint!!.textSize = fontSize.toFloat() // 字的大小
        mPaint!!.textAlign = Paint.Align.CENTER // 字的位置
        mPaint!!.isAntiAlias = true // 是否抗锯齿: 柔和程度
        mPaint!!.isDither = true // 是否使用抖动效果: 拼色效果
        mPaint!!.isFilterBitmap = true // 是否对位图进行滤波

        fm = mPaint!!.fontMetrics // 获取字的宽高等内容
        canvas.drawColor(Color.parseColor("#3F81F1"))
        // textAlign is CENTER, so x marks the middle of the text. The y baseline centres the box
        // from ascent to descent: with height 38, ascent -11 and descent 3, y = 19 - 3 + 7 = 23,
        // and the box spans 12 to 26 around the midpoint 19.
        canvas.drawText(
            name,
            (width / 2).toFloat(),
            height / 2 - fm!!.descent + (fm!!.descent - fm!!.ascent) / 2,
            mPaint!!
        )
        canvas.save()
        canvas.restore()
        return result
    }

    fun makeRandomPhotoDrawable(name: String?): Drawable {
        return BitmapDrawable(makeRandomPhotoBp(name))
    }

    @Suppress("unused")
    fun myTextPaint(): TextPaint? {
        var mPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.DEV_KERN_TEXT_FLAG)
        mPaint.textSize = 25.0f.roundToInt().toFloat()
        mPaint.typeface = Typeface.DEFAULT_BOLD
        mPaint.color = Color.argb(0xFF, 0x5E, 0x26, 0x12)
        return mPaint
    }

    /**
     * Every setter treats 0 as a request for the default and stores any other value, negatives
     * included, then returns this for chaining. For example, setWidth(0).setHeight(64) gives
     * 38x64.
     */
    @Suppress("unused")
    fun setBackGroudColor(color: Int): ZRNMakeRandomPhoto {
        if (color == 0) {
            this.color = DEFAULT_COLOR
        } else {
            this.color = color
        }
        return this
    }

    @Suppress("unused")
    fun setHeight(height: Int): ZRNMakeRandomPhoto {
        if (height == 0) {
            this.height = DEFAULT_HEIGHT
        } else {
            this.height = height
        }
        return this
    }

    @Suppress("unused")
    fun setShowNum(showNum: Int): ZRNMakeRandomPhoto {
        if (showNum == 0) {
            this.showNum = DEFAULT_SHOW_NUM
        } else {
            this.showNum = showNum
        }
        return this
    }

    @Suppress("unused")
    fun setTxtColor(fontColor: Int): ZRNMakeRandomPhoto {
        if (fontColor == 0) {
            this.fontColor = DEFAULT_FONT_COLOR
        } else {
            this.fontColor = fontColor
        }
        return this
    }

    @Suppress("unused")
    fun setTxtSize(fontSize: Int): ZRNMakeRandomPhoto {
        if (fontSize == 0) {
            this.fontSize = DEFAULT_FONT_SIZE
        } else {
            this.fontSize = fontSize
        }
        return this
    }

    @Suppress("unused")
    fun setWidth(width: Int): ZRNMakeRandomPhoto {
        if (width == 0) {
            this.width = DEFAULT_WIDTH
        } else {
            this.width = width
        }
        return this
    }

    /**
     * This block runs at construction even though it sits at the end of the class. It assigns the
     * val defaults and seeds the mutable fields from them.
     */
    init {
        DEFAULT_FONT_SIZE = 12
        // -0x1 is 0xFFFFFFFF, which is opaque white text.
        DEFAULT_FONT_COLOR = -0x1
        DEFAULT_WIDTH = 38
        DEFAULT_HEIGHT = 38
        DEFAULT_SHOW_NUM = 2
        DEFAULT_COLOR = Color.parseColor("#3F81F1")
        width = DEFAULT_WIDTH
        height = DEFAULT_HEIGHT
        color = DEFAULT_COLOR
        fontSize = DEFAULT_FONT_SIZE
        fontColor = DEFAULT_FONT_COLOR
        showNum = DEFAULT_SHOW_NUM
    }
}
