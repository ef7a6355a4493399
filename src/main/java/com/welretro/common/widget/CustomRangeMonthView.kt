/*
 * Extends the calendarview library's RangeMonthView to draw month cells in a custom style. b
 * restyles six text paints, j sets circleRadius and configures h and circlePaint, and then o, n
 * and p draw each cell: o paints the band and the filled shapes, n strokes a circle, and p writes
 * the label. o and n read circleRadius and circlePaint, so j must run before them.
 */
package com.welretro.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import app.ui.ResourceUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.RangeMonthView
import com.welretro.common.R

class CustomRangeMonthView(context: Context) : RangeMonthView(context) {

    private var circlePaint: Paint = Paint()
    /**
     * Half the height of the band drawn in o and the radius of the circles; it stays zero until j
     * runs.
     */
    private var circleRadius: Float = 0f

    /**
     * Gives k, l, j, c, m and b the same 15sp size and plain weight, so every label state renders
     * alike.
     */
    override fun b() {
        k.textSize = ResourceUtils.spToPx(getContext(), 15)
        l.textSize = ResourceUtils.spToPx(getContext(), 15)
        j.textSize = ResourceUtils.spToPx(getContext(), 15)
        c.textSize = ResourceUtils.spToPx(getContext(), 15)
        m.textSize = ResourceUtils.spToPx(getContext(), 15)
        b.textSize = ResourceUtils.spToPx(getContext(), 15)

        k.isFakeBoldText = false
        l.isFakeBoldText = false
        j.isFakeBoldText = false
        c.isFakeBoldText = false
        m.isFakeBoldText = false
        b.isFakeBoldText = false

    }

    override fun j() {
        // Uses integer arithmetic on the smaller of q and p: with p = 84, 84 / 5 = 16, and times 2
        // that gives 32, not 33.6.
        circleRadius = ((if (q > p) p else q) / 5 * 2).toFloat()
        //绘制多日期背景画笔
        h.style = Paint.Style.STROKE
        //绘制圆形背景画笔
        circlePaint.isAntiAlias = true
        circlePaint.style = Paint.Style.FILL
        circlePaint.strokeWidth = 2f
        circlePaint.color = ResourceUtils.getColor(getContext(), R.color.color_3951C4)
    }

    /**
     * Strokes a circle centred at (x + q/2, y + p/2) with h, which j set to stroke style; calendar
     * and isSelected are not read.
     */
    override fun n(canvas: Canvas, calendar: Calendar, x: Int, y: Int, isSelected: Boolean) {
        canvas.drawCircle(
            (x + q / 2).toFloat(),
            (y + p / 2).toFloat(),
            circleRadius, h
        )
    }

    /**
     * Always returns false. Draws a band of paint i that is 2·circleRadius high and centred on cy;
     * its horizontal span depends on the weekday and on whether the day is the 1st or the last of
     * its month.
     */
    override fun o(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean,
        isShowSchemeOutTxt: Boolean
    ): Boolean {
        val cx = (x + q / 2).toFloat()
        val cy = (y + p / 2).toFloat()
        val month = calendar.month
        // 是否为当月最后一天
        val isEdgeDay = when (month) {
            // Tests for the last day by month length; any month outside 1 to 12 counts as not the
            // last day.
            1, 3, 5, 7, 8, 10, 12 -> {
                calendar.day == 31
            }
            4, 6, 9, 11 -> {
                calendar.day == 30
            }
            2 -> {
                val isLeapYear = calendar.isLeapYear
                if (isLeapYear) {
                    calendar.day == 29
                }else {
                    calendar.day == 28
                }
            }
            else -> false

        }

        if (hasScheme) {
            if (isShowSchemeOutTxt) {
                // Mid-week days (week neither 6 nor 0), other than the 1st and the last day, get a
                // band across the full width, from x to x + q.
                if (calendar.week != 6 && calendar.week != 0 && calendar.day != 1 && !isEdgeDay) {
                    canvas.drawRect(
                        x.toFloat(),
                        cy - circleRadius,
                        x.toFloat() + q, cy + circleRadius,
                        i
                    )
                } else if (calendar.week == 6 || isEdgeDay) {
                    // For week 6 or the last day, the band runs from x to cx + q/2; with x = 0 and
                    // q = 101, cx is 50 by integer division, so the band ends at 100.5.
                    canvas.drawRect(
                        x.toFloat(),
                        cy - circleRadius,
                        cx + q / 2f, cy + circleRadius,
                        i
                    )
                } else {
                    // For week 0 or the 1st, the band starts half a width left of x, at x − q/2.
                    canvas.drawRect(
                        x - q / 2f,
                        cy - circleRadius,
                        x.toFloat() + q, cy + circleRadius,
                        i
                    )
                }
            } else {
                // Draws a left-half band from x to cx unless the day is week 0 or the 1st, then a
                // full-width rounded rectangle of radius 8 in circlePaint.
                if (calendar.week != 0 && calendar.day != 1) {
                    canvas.drawRect(
                        x.toFloat(), cy - circleRadius, cx,
                        cy + circleRadius, i
                    )
                }
                canvas.drawRoundRect(
                    x.toFloat(),
                    cy - circleRadius,
                    x.toFloat() + q,
                    cy + circleRadius,
                    8f,
                    8f,
                    circlePaint
                )
            }
        } else {

            // Draws a right-half band from cx to x + q only when isShowSchemeOutTxt is set, week
            // is not 6 and the day is not the last of its month.
            if (isShowSchemeOutTxt && calendar.week != 6) {
                if (!isEdgeDay) {
                    canvas.drawRect(
                        cx, cy - circleRadius, x + q.toFloat(), cy
                                + circleRadius, i
                    )
                }

            }

            canvas.drawCircle(cx, cy, circleRadius, circlePaint)
            canvas.drawRoundRect(
                x.toFloat(),
                cy - circleRadius,
                x.toFloat() + q,
                cy + circleRadius,
                8f,
                8f,
                circlePaint
            )
        }
        return false
    }

    /**
     * Writes "今天" for the current day and the day number otherwise, at (x + q/2, y + r), picking
     * the paint by selection and scheme state.
     */
    override fun p(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val textY = y + r.toFloat()
        val textX = (x + q / 2).toFloat()
        val isInMonth: Boolean = c(calendar)
        val isPreSelectedDate: Boolean = d(calendar)
        val text =
            if (calendar.isCurrentDay) "今天" else java.lang.String.valueOf(calendar.day)
        val isStartDate: Boolean = m(calendar)
        val isEndDate: Boolean = l(calendar)
        // k is reset on each call: dark grey only when isStartDate and isEndDate are both true,
        // white otherwise.
        if (isStartDate && isEndDate) {
            k.color = ContextCompat.getColor(context, R.color.color_333333)
        } else
            k.color = Color.WHITE

        if (isSelected) {
            canvas.drawText(
                text,
                textX,
                textY,
                k
            )
        } else if (hasScheme) {
            // The current day uses l; other days use j only if isCurrentMonth, isInMonth and not
            // isPreSelectedDate, and c otherwise. l keeps whatever colour the branch below last
            // set.
            canvas.drawText(
                text,
                textX,
                textY,
                if (calendar.isCurrentDay) l
                else (if (calendar.isCurrentMonth && isInMonth && !isPreSelectedDate) j else c)
            )
        } else {
            // Recolours the shared l for each unscheduled cell: 3951C4 if isInMonth, cccccc
            // otherwise. The paint choice that follows mirrors the branch above, with b in place
            // of j.
            if (isInMonth) {
                l.color =
                    ContextCompat.getColor(getContext(), R.color.color_3951C4)
            } else {
                l.color = ContextCompat.getColor(
                    getContext(),
                    R.color.color_cccccc
                )
            }
            canvas.drawText(
                text,
                textX,
                textY,
                if (calendar.isCurrentDay) l
                else (if (calendar.isCurrentMonth && isInMonth && !isPreSelectedDate) b else c)
            )
        }
    }

}
