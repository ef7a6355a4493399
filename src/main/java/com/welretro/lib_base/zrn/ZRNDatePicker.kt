/*
 * Lets React Native open a date-range calendar dialog and get the chosen dates back through a
 * callback. selectDateRange copies startDate, endDate and maxYearDay from the JS params into a
 * CalendarViewDialog and shows it on the current activity. When the user picks a range, the two
 * dates are packed into a map and the callback is run through RNWorkThread.
 */
package com.welretro.lib_base.zrn

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.welretro.lib_base.dialog.CalendarViewDialog
import com.welretro.lib_base.utils.ResultCallbackTask
import com.brivitro.framework.zrn.modules.LegoRNJavaModule
import com.brivitro.framework.zrn.thread.RNWorkThread
import com.brivitro.framework.zrn.utils.ReadableMapUtil

class ZRNDatePicker(context: ReactApplicationContext) : LegoRNJavaModule(context) {

    override fun getName(): String {
        return "ZRNDatePicker"
    }

    /**
     * @param params rn传递过来的参数：startDate、endDate、maxYearDay
     */
    @ReactMethod
    fun selectDateRange(params: ReadableMap, callback: Callback) {
        val startDate = ReadableMapUtil.getString(params, "startDate")
        val endDate = ReadableMapUtil.getString(params, "endDate")

        // When the key is absent, 0 is used, and the value becomes the dialog's dayOffset.
        val maxYearDay = ReadableMapUtil.getInt(params, "maxYearDay", 0)
        Log.i("pp_test_max", "maxYearDay = ${maxYearDay}")

        (currentActivity as? FragmentActivity)?.let {
            // Reached only when the current activity is a FragmentActivity; otherwise no dialog
            // appears and the callback is never invoked.
            val dialog = CalendarViewDialog()
            dialog.startDate = startDate
            dialog.endDate = endDate
            dialog.dayOffset = maxYearDay
            dialog.dateSelectListener = { start, end -> // 选中日期回调
                val array = Arguments.createArray().apply {
                    pushString(start)
                    pushString(end)
                }
                val resultMap = Arguments.createMap().apply {
                    // JS receives {dateRange: [start, end]}, reported through ResultCallbackTask
                    // with success true and code 200.
                    putArray("dateRange", array)
                }
                RNWorkThread.getInstance().run(ResultCallbackTask(true, 200, resultMap, null, null, callback))
            }
            dialog.replaceAndShow(it.supportFragmentManager)
        }
    }

}
