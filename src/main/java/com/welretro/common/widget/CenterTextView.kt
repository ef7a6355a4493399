/*
 * A text view that, when its gravity is exactly CENTER, moves its compound drawables inward so
 * they sit beside the centred text rather than at the view's edges.
 */
package com.welretro.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

class CenterTextView : AppCompatTextView {

    private val rect by lazy {
        Rect()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Exact match only, so CENTER_HORIZONTAL on its own, or CENTER combined with other flags,
        // skips the adjustment.
        if (gravity != Gravity.CENTER) {
            return
        }
        paint.getTextBounds(text.toString(), 0, text.toString().length, rect)
        val textWidth = rect.width()
        val textHeight = rect.height()
        val dl = compoundDrawables[0]
        val du = compoundDrawables[1]
        val dr = compoundDrawables[2]
        val dd = compoundDrawables[3]

        // dx is half the free horizontal space minus the drawable padding. Example: width 400, a
        // 24 px left icon, no right icon or padding, text 100 px wide and drawable padding 8 give
        // (400 - 24 - 100) / 2 - 8 = 130, so the left icon moves 130 px right.
        val dx =
            (width - (dl?.intrinsicWidth
                ?: 0) - (dr?.intrinsicWidth
                ?: 0) - paddingLeft - paddingRight - textWidth) / 2 - compoundDrawablePadding
        val dy =
            (height - (du?.intrinsicHeight
                ?: 0) - (dd?.intrinsicHeight
                ?: 0) - paddingTop - paddingBottom - textHeight) / 2 - compoundDrawablePadding
        // Bounds are set after super.onDraw has drawn, so they take effect on the next draw.
        dl?.let {
            it.setBounds(dx, 0, it.intrinsicWidth + dx, it.intrinsicHeight)
        }
        dr?.let {
            val offsetX = -dx
            it.setBounds(offsetX, 0, it.intrinsicWidth + offsetX, it.intrinsicHeight)
        }
        du?.let {
            it.setBounds(0, dy, it.intrinsicWidth, it.intrinsicHeight + dy)
        }
        dd?.let {
            val offsetY = -dy
            it.setBounds(0, offsetY, it.intrinsicWidth, it.intrinsicHeight + offsetY)
        }
    }
}
