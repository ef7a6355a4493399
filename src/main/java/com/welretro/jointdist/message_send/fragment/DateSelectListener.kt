/*
 * Handles the date chosen in the picker for either the send-record or the waybill fragment,
 * writing the result straight into that fragment's public startTime, endTime and pageIndex and
 * then calling its update and request methods. A start pick is widened to the beginning of its day
 * and clears the end field's text without loading anything. An end pick is checked against the
 * stored start, stretched to 23:59:59 and then triggers a reload from page 1. The Date passed in
 * is changed in place.
 */
package com.welretro.jointdist.message_send.fragment

import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.welretro.jointdist.message_send.databinding.FragmentSmsSendRecordBinding
import com.welretro.jointdist.message_send.databinding.FragmentSmsSendWaybillBinding
import com.brivitro.framework.pickerview.listener.OnTimeSelectListener as OnSelectListener
import java.util.Date

// type: 0 = SmsSendRecordFragment, 1 = SmsSendWaybillFragment；selectMode: 1 = 开始时间，其他 = 结束时间
class DateSelectListener private constructor(
    private val type: Int,
    private val selectMode: Int,
    private val host: Any
): OnSelectListener {

    constructor(
        mode: Int,
        fragment: com.welretro.jointdist.message_send.fragment.SmsSendRecordFragment
    ): this(0, mode, fragment)

    constructor(
        mode: Int,
        fragment: com.welretro.jointdist.message_send.fragment.SmsSendWaybillFragment
    ): this(1, mode, fragment)

    override fun onTimeSelect(date: Date?, v: View?) {
        when (type) {
            0 -> {
                val fragment = (host as SmsSendRecordFragment)
                if (selectMode == 1) {
                    // date!! throws if the picker passes null. Hours, minutes and seconds are
                    // zeroed so the start covers the whole chosen day; endTime keeps its old value
                    // even though its text is cleared.
                    date!!.hours = 0
                    date.minutes = 0
                    date.seconds = 0
                    fragment.startTime = date.time
                    fragment.updateStartDateView()
                    (fragment.binding as FragmentSmsSendRecordBinding).dataSelectEndTv.text = ""
                } else {
                    // A zero startTime means no start is stored, so the end pick is refused with a
                    // toast and nothing in the fragment changes.
                    if (fragment.startTime == 0L) {
                        ToastUtils.showShort("\u8bf7\u9009\u62e9\u5f00\u59cb\u65f6\u95f4")
                        return
                    }
                    // The check uses the raw picked time, before it is pushed to 23:59:59. An end
                    // on an earlier day than the start gives a negative difference, so the end
                    // text is cleared and the method returns without saving.
                    if (date!!.time - fragment.startTime < 0L) {
                        ToastUtils.showShort("\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u5c0f\u4e8e\u5f00\u59cb\u65f6\u95f4")
                        (fragment.binding as FragmentSmsSendRecordBinding).dataSelectEndTv.text = ""
                        return
                    }
                    date.hours = 23
                    date.minutes = 59
                    date.seconds = 59
                    fragment.endTime = date.time
                    fragment.updateEndDateView()
                    // pageIndex goes back to 1 before both requests so the list response is
                    // handled as a first page and replaces the rows.
                    fragment.pageIndex = 1
                    fragment.requestStatisticalTotal()
                    fragment.requestRecordList(fragment.pageIndex)
                }
            }
            else -> {
                val fragment = (host as SmsSendWaybillFragment)
                if (selectMode == 1) {
                    // 设置开始时间
                    date!!.hours = 0
                    date.minutes = 0
                    date.seconds = 0
                    fragment.startTime = date.time
                    fragment.updateStartTimeText()
                    // Changing the start also drops any selection: every adapter item is unmarked
                    // and the whole list redrawn, so no item stays marked after the range changes.
                    fragment.resetSelection()
                    for (datum in fragment.adapter.data) {
                        datum.isSelect = false
                    }
                    fragment.adapter.notifyDataSetChanged()
                    (fragment.binding as FragmentSmsSendWaybillBinding).selectEndTv.text = ""
                } else {
                    Log.i("pp_test_timer", "requestSmsSendWayBillList showChooseDateDialog")
                    // This branch checks startTime, like the record branch above.
                    if (fragment.startTime == 0L) {
                        ToastUtils.showShort("\u8bf7\u9009\u62e9\u5f00\u59cb\u65f6\u95f4")
                        return
                    }
                    if (date!!.time - fragment.startTime < 0L) {
                        ToastUtils.showShort("\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u5c0f\u4e8e\u5f00\u59cb\u65f6\u95f4")
                        (fragment.binding as FragmentSmsSendWaybillBinding).selectEndTv.text = ""
                        return
                    }
                    date.hours = 23
                    date.minutes = 59
                    date.seconds = 59
                    fragment.endTime = date.time

                    // Unlike the record branch, only the list is requested here, filtered by the
                    // fragment's current sendState; no totals are fetched.
                    fragment.pageIndex = 1
                    fragment.updateEndTimeText()
                    fragment.resetSelection()
                    // 请求列表
                    fragment.requestList(fragment.pageIndex, fragment.sendState)
                }
            }
        }
    }
}
