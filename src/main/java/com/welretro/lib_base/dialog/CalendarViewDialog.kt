/*
 * Shows a bottom-sheet calendar where the user picks a date range between 365 days ago and today
 * plus dayOffset. Callers set the listener, dayOffset, startDate and endDate before the view is
 * built, because initView reads them only once. initView sets the range, shows any stored start
 * and end, titles the current month and wires the buttons. Confirm returns the first and last
 * selected days as midnight epoch-millisecond strings.
 */
package com.welretro.lib_base.dialog

import com.haibin.calendarview.BaseMonthView
import com.haibin.calendarview.BaseWeekView
import com.welretro.lib_base.R
import com.welretro.lib_base.base.dialog.BaseSheetDialogFragment
import com.welretro.lib_base.databinding.DialogCalendarBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.text.isNotBlank

class CalendarViewDialog : BaseSheetDialogFragment<DialogCalendarBinding>() {

    override fun bindLayout() = R.layout.dialog_calendar
    /**
     * Called only when the selection is non-empty. The first argument is the start and the second
     * is the end.
     */
    var dateSelectListener: ((String, String) -> Unit)? = null
    /**
     * Added to today's day number to form the upper bound. A value of 0 keeps that bound at today.
     */
    var dayOffset: Int = DEFAULT_OFFSET
    /**
     * Holds epoch milliseconds as a string. The stored range is used only when both startDate and
     * endDate are non-blank, and each must parse as a Long.
     */
    var startDate: String? = null
    var endDate: String? = null

    override fun initView() {
        mBinding.apply {
            val calendarView = calendarView
            var curCal = Calendar.getInstance()
            val minCal = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, -365)

            }
            val minYear = minCal.get(Calendar.YEAR)
            val minMonth = minCal.get(Calendar.MONTH) + 1
            val minDay = minCal.get(Calendar.DAY_OF_MONTH)

            val curYear = curCal.get(Calendar.YEAR)
            val curMonth = curCal.get(Calendar.MONTH) + 1
            // Only the day number changes, not the month or year, so day 12 with an offset of 1
            // passes 13 to setRange.
            val curDay = curCal.get(Calendar.DAY_OF_MONTH) + dayOffset
            calendarView.setRange(minYear, minMonth, minDay, curYear, curMonth, curDay)
            if (startDate?.isNotBlank() == true && endDate?.isNotBlank() == true) {
                val minCalendarFromServer = toCalendar(startDate!!)
                val maxCalendarFromServer = toCalendar(endDate!!)
                // mark the stored range as selected
                calendarView.d(minCalendarFromServer, maxCalendarFromServer)
                // When a range is stored, the view and the title follow its start month instead of
                // today.
                curCal = Calendar.getInstance().apply {
                    set(
                        minCalendarFromServer.year,
                        minCalendarFromServer.month - 1,
                        minCalendarFromServer.day,
                        0,
                        0,
                        0
                    )
                    set(Calendar.MILLISECOND, 0)
                }
            }
            // move the view to the given date
            calendarView.c(
                curCal.get(Calendar.YEAR),
                curCal.get(Calendar.MONTH) + 1,
                curCal.get(Calendar.DAY_OF_MONTH) - 1
            )
            // reset the selected day and clear the selected item on every month and week page
            calendarView.a.w0 = com.haibin.calendarview.Calendar()
            // Each page is invalidated so it redraws with the changed value.
            for (i in 0 until calendarView.b.childCount) {
                val view = calendarView.b.getChildAt(i) as BaseMonthView
                view.v = -1
                view.invalidate()
            }
            for (i in 0 until calendarView.c.childCount) {
                val view = calendarView.c.getChildAt(i) as BaseWeekView
                view.v = -1
                view.invalidate()
            }

            // The title shows either today's month or the month of the stored start.
            tvCurTime.text =
                SimpleDateFormat("yyyy年MM月", Locale.getDefault()).format(curCal.time)

            ivCalendarLast.setOnClickListener {
                calendarView.scrollToPre()
            }
            ivCalendarNext.setOnClickListener {
                calendarView.scrollToNext()
            }
            tvCancel.setOnClickListener {
                dismiss()
            }
            // The chosen range goes back as epoch-millisecond strings, the form startDate/endDate come in.
            tvConfirm.setOnClickListener {
                val range = calendarView.selectCalendarRange
                // An empty selection sends nothing to the listener, but the dialog still closes.
                if (range.isNotEmpty()) {
                    dateSelectListener?.invoke(toMillis(range.first()).toString(), toMillis(range.last()).toString())
                }
                dismiss()
            }

            // The listener's month is 1-12; Calendar.MONTH is zero-based.
            calendarView.setOnMonthChangeListener { year, month ->

                tvCurTime.text =
                    SimpleDateFormat(
                        "yyyy年MM月",
                        Locale.getDefault()
                    ).format(
                        Calendar.getInstance().apply {
                            set(year, month - 1, 1, 0, 0, 0)
                            set(Calendar.MILLISECOND, 0)
                        }.time
                    )
            }
        }
    }

    /**
     * Reads the string as epoch milliseconds in the default time zone and keeps only the year, the
     * 1-based month and the day. A non-numeric string throws NumberFormatException.
     */
    fun toCalendar(dateTimeStr: String): com.haibin.calendarview.Calendar {
        val calendar = com.haibin.calendarview.Calendar()
        val cal = Calendar.getInstance().apply {
            time = Date(dateTimeStr.toLong())
        }
        calendar.year = cal.get(Calendar.YEAR)
        calendar.month = cal.get(Calendar.MONTH) + 1
        calendar.day = cal.get(Calendar.DAY_OF_MONTH)
        return calendar
    }

    /** Midnight of the day, in epoch milliseconds (month 1-12). */
    private fun toMillis(day: com.haibin.calendarview.Calendar): Long = Calendar.getInstance().apply {
        set(day.year, day.month - 1, day.day, 0, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    companion object {
        /**
         * With this default, the upper bound of the range ends at today.
         */
        const val DEFAULT_OFFSET = 0
    }
}
