/*
 * Exposes two React Native bridge methods that open the same routed message-send screen, each with
 * a different FROM_BUTTON extra; goSmsHistoryPage also forwards the selected date string and turns
 * a status string into an integer code.
 */
package com.welretro.lib_base.zrn

import android.util.Log
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.brivitro.framework.zrn.modules.LegoRNJavaModule
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
/**
 * 短信跳转类
 */
class TxRNPushModule : LegoRNJavaModule() {

    override fun getName(): String {
        return "TxRNPushModule"
    }

    // 按发送状态跳转短信发送记录，未知状态为 -1
    @ReactMethod
    fun goSmsHistoryPage(params: ReadableMap) {
        val time = params.getString("selectedDateStamps")
        val sendStaus = params.getString("SendStaus")

        Log.i("pp_test_rn", "status = ${sendStaus}")

        // For example, "sending" maps to 10 and "fail" maps to 25, and the code is passed on as
        // the SEND_STATUS int extra.
        val status = when (sendStaus) {
            "notSend" -> 0
            "sending" -> 10
            "success" -> 20
            "fail" -> 25
            else -> -1
        }

        RouterHelper.getInstance().build("/messa_send/message_send_activity")
            .withString("FROM_BUTTON", "DX_SEND_RECORD")
            .withString("SELECT_TIME", time)
            .withInt("SEND_STATUS", status)
            .navigation()
    }

    @ReactMethod
    fun goSmsRechargePage() {
        Log.i("pp_test_rn", "jump")
        RouterHelper.getInstance().build("/messa_send/message_send_activity")
            .withString("FROM_BUTTON", "DX7002")
            .navigation()
    }
}
