/*
 * Draws a circular progress ring as three layers: a full background circle, a foreground arc
 * starting at the top, and the percentage as centered text. Each property normalizes or clamps its
 * value and calls postInvalidate(), which schedules a redraw and also works off the UI thread.
 * onSizeChanged records the view size, and onDraw takes the center from both dimensions but takes
 * the radius from the width only. Colors are kept as strings and parsed on every draw, and any
 * string that fails to parse falls back to the matching default in the companion object.
 */
package com.brivitro.framework.zrn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import app.util2.DensityUtils

open class ProgressView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null,
                                                  defaultStyle: Int = 0) : View(context, attributeSet, defaultStyle) {
    /**
     * The value is clamped to 0..100, so 150 is stored as 100 and -5 as 0.
     */
    var percent: Int = 0
        set(value) {
            field = when {
                value < 0 -> 0
                value > 100 -> 100
                else -> value
            }
            postInvalidate()
        }

    /**
     * 进度条形状，目前支持 line 条形进度条；circle 圆形进度条
     */
    var shape: String = "line"
        set(value) {
            // Any value other than "line" or "circle" is stored as "line".
            field = if (value != "line" && value != "circle") {
                "line"
            } else {
                value
            }
            postInvalidate()

        }

    /**
     * 进度条颜色
     */
    var strokeColor: String = DEFAULT_STROKE_COLOR
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * 进度条背景颜色
     */

    var strokeBackgroundColor: String = DEFAULT_STROKE_BACKGROUND_COLOR
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * 进度条宽度
     */
    var strokeWidth: Int = 10
        set(value) {
            // A value below 1 resets to the default 10, not to 1, and a value above 20 is capped
            // at 20. The value is in dp and is converted to pixels at draw time.
            field = when {
                value < 1 -> 10
                value > 20 -> 20
                else -> value
            }
            postInvalidate()
        }

    /**
     *  进度条形状：round 圆形；rect : 方形
     */
    var strokeShape: String = "round"
        set(value) {
            // Unknown values are stored as "round". At draw time "round" selects a ROUND cap and
            // "rect" selects a BUTT cap.
            field = if (value != "round" && value != "rect") {
                "round"
            } else {
                value
            }
            postInvalidate()
        }

    /**
     * 进度条文字颜色
     */
    var color: String = DEFAULT_COLOR
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * 文字大小 （sp）
     */
    var fontSize: Int = 13
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * Holds [width, height] in pixels. It stays [0, 0] until the first onSizeChanged.
     */
    private var mSize = intArrayOf(0, 0)
    /**
     * The background and progress draws share this paint, so each of them resets the color, width
     * and cap before it draws.
     */
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
    }
    private val textPaint: Paint = Paint().apply {
        isAntiAlias = true
    }


    /**
     * The radius comes from the width alone. For example, a width of 200px with a 20px stroke
     * gives r = 90, so the stroke's outer edge sits 100px from the center.
     */
    private fun drawCircle(canvas: Canvas, centerX: Int, centerY: Int) {
        paint.color = try {
            Color.parseColor(strokeBackgroundColor)
        } catch (e: Exception) {
            Color.parseColor(DEFAULT_STROKE_BACKGROUND_COLOR)
        }
        paint.strokeWidth = DensityUtils.dp2px(strokeWidth.toFloat()).toFloat()
        paint.strokeCap = Paint.Cap.BUTT
        val actualSize = mSize[0] - paint.strokeWidth
        val r = actualSize.div(2)

        canvas.drawArc(RectF(centerX - r, centerY - r, centerX + r, centerY + r),
                0f, 360f, false, paint)
    }

    private fun drawProgress(canvas: Canvas, centerX: Int, centerY: Int) {
        paint.color = try {
            Color.parseColor(strokeColor)
        } catch (e: Exception) {
            Color.parseColor(DEFAULT_STROKE_COLOR)
        }
        paint.strokeWidth = DensityUtils.dp2px(strokeWidth.toFloat()).toFloat()
        paint.strokeCap = if (strokeShape == "round") Paint.Cap.ROUND else Paint.Cap.BUTT
        val actualSize = mSize[0] - paint.strokeWidth
        val r = actualSize.div(2)

        // drawArc 绘图起始点为 x 轴正方向，此处将起始点置于正上方 -90 度
        val start = -90f
        // 360 * percent is multiplied as an Int and then divided as a float. For example, percent
        // 25 gives 9000 / 100f = 90 degrees, drawn clockwise from the top.
        val sweep = 360 * percent / 100f

        canvas.drawArc(RectF(centerX - r, centerY - r, centerX + r, centerY + r),
                start, sweep, false, paint)

    }

    private fun drawProgressText(canvas: Canvas, centerX: Int, centerY: Int) {
        textPaint.color = try {
            Color.parseColor(color)
        } catch (e: Exception) {
            Color.parseColor(DEFAULT_COLOR)
        }
        // The font size is in sp and is converted to pixels on each draw.
        textPaint.textSize = DensityUtils.sp2px(fontSize.toFloat()).toFloat()
        val text = "$percent%"
        // 类 height 与 descent 可写出水平居中线的公式， 此处是写出垂直居中线的公式
        canvas.drawText(text, centerX.minus(textPaint.measureText(text) / 2), centerY + textPaint.textSize / 2, textPaint)
    }

    /**
     * The draw order puts the arc over the background circle and the text over both.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX: Int = mSize[0] / 2
        val centerY: Int = mSize[1] / 2
        drawCircle(canvas, centerX, centerY)
        drawProgress(canvas, centerX, centerY)
        drawProgressText(canvas, centerX, centerY)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mSize = intArrayOf(w, h)
    }


    companion object {
        const val DEFAULT_STROKE_COLOR = "#1890ff"
        const val DEFAULT_STROKE_BACKGROUND_COLOR = "#f0f0f0"
        const val DEFAULT_COLOR = "#000000"
    }
}
