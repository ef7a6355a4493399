/*
 * Handles push notification callbacks. Arrivals are only logged. Opening a notification parses its
 * extras JSON into a PushBean, then sends a logged-in user to a web view of that message, or sends
 * anyone else to login. It ends by recording a click event.
 */
package com.welretro.jointdist.push

import android.content.Context
import android.content.Intent

import com.google.gson.Gson
import com.welretro.jointdist.login.ui.LoginActivity
import com.brivitro.framework.push.LegoPushReceiver
import com.brivitro.framework.push.PushNotificationMessage
import com.brivitro.framework.zmas.ZMASCat
import com.brivitro.framework.zmas.ZMASLog

import session.UserSession

import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
class MyPushReceiver : LegoPushReceiver() {

    override fun onNotifyMessageArrived(context: Context, message: PushNotificationMessage?) {
        ZMASLog.d("MyPushReceiver", "onNotifyMessageArrived: $message")
    }

    override fun onNotifyMessageOpened(context: Context, message: PushNotificationMessage?) {
        ZMASLog.d("MyPushReceiver", "onNotifyMessageOpened: $message")
        message?.run {
            // Gson yields null for null or empty extras, so body is nullable and is read with ?.
            // below.
            val body = Gson().fromJson(notificationExtras, PushBean::class.java)
            if (UserSession.isLoggedIn) {
                RouterHelper.getInstance().build("/web_view/web_view_activity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withString("webViewTitle", "消息详情")
                    .withString(
                        "url",
                        "https://web.example/?userMsgNo=${body?.userMsgNo}&tag=green#/s/message/detail"
                    )
                    .withBoolean("go_main", pushBrand != "mqtt")
                    .navigation()
            } else {
                val intent = Intent(context, LoginActivity::class.java)
                // NEW_TASK is required because a receiver context is not an activity and cannot
                // start one without it.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
            ZMASCat.event("message_banner_click")
        }
    }

    override fun onMessage(context: Context, message: PushNotificationMessage?) {
    }
}
