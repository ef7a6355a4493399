package com.welretro.jointdist.push

import android.app.NotificationManager
import com.brivitro.framework.push.PushManager
import com.welretro.jointdist.login.ui.LoginActivity
import com.welretro.jointdist.personal.P3Screens
import com.welretro.jointdist.testing.AppTestRule
import com.welretro.jointdist.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import push.mqtt.MqttManager

/** A push over the MQTT channel: a notification on the badge-showing channel; a tap opens the message detail, or login. */
@RunWith(RobolectricTestRunner::class)
class PushReceiveTest {
    @get:Rule
    val app = AppTestRule()

    private val notifications by lazy { app.app().getSystemService(NotificationManager::class.java) }

    @Before
    fun mqttChannelOn() {
        // the push framework as the app starts it, with its MQTT channel on
        PushManager.instance.init(app.app(), false, true)
    }

    private fun receive(msgId: String, legoType: Int, legoChannel: String = "6") = MqttManager.getInstance().messageListener.onMessageArrived(
        """{"ZPUSH_MSG_ID":"$msgId","legoType":$legoType,"title":"新消息","content":"您有一条待处理消息",""" +
            """"data":"{\"userMsgNo\":\"M$msgId\",\"legoChannel\":\"$legoChannel\"}","sound":"default"}""")

    private fun tapTheNotification() {
        shadowOf(notifications).allNotifications.single().contentIntent.send()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun aPushShowsANotificationAndItsTapOpensTheMessageDetail() {
        app.logIn()
        receive("100000000001", 1)

        val shown = shadowOf(notifications).allNotifications.single()
        assertEquals("新消息", shadowOf(shown).contentTitle.toString())
        assertEquals("您有一条待处理消息", shadowOf(shown).contentText.toString())
        assertTrue(notifications.getNotificationChannel(shown.channelId).canShowBadge())

        tapTheNotification()
        val detail = P3Screens.started(app, WebViewActivity::class.java)
        assertEquals("https://web.example/?userMsgNo=M100000000001&tag=green#/s/message/detail", detail.getStringExtra("url"))
        assertFalse(detail.getBooleanExtra("go_main", true))
        val page = Robolectric.buildActivity(WebViewActivity::class.java, detail).setup().get()
        assertEquals("消息详情", page.mBinding.toolbarLayout.tvTitle.text.toString())
    }

    @Test
    fun aTapWhileLoggedOutOpensLogin() {
        receive("100000000002", 1)
        tapTheNotification()
        P3Screens.started(app, LoginActivity::class.java)
    }

    @Test
    fun aPassThroughShowsNothingARepeatIsDroppedAndAVendorMessageGoesToMainOnBack() {
        app.logIn()
        receive("100000000003", 2)
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())

        receive("100000000004", 1, legoChannel = "3")
        receive("100000000004", 1, legoChannel = "3")
        assertEquals(1, shadowOf(notifications).allNotifications.size)
        tapTheNotification()
        assertTrue(P3Screens.started(app, WebViewActivity::class.java).getBooleanExtra("go_main", false))
    }
}
