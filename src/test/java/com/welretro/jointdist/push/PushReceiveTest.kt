/*
 * Runs the push path end to end against the test rule's gateway and broker. Logging in and opening
 * the home page registers the device, and MQTT then subscribes to the registered topic. The
 * helpers publish a message, wait for an exact number of posted notifications and fire a
 * notification's tap intent, and the tests check which screen that tap starts and with what
 * extras. The last test sends a vendor registration broadcast and checks the second register call.
 * The @After step resets the vendor fields on PushManager.
 */
package com.welretro.jointdist.push

import android.app.NotificationManager
import android.content.Intent
import com.brivitro.framework.push.PushManager
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.welretro.jointdist.login.ui.LoginActivity
import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.testing.AppTestRule
import com.welretro.jointdist.ui.MainActivity
import com.welretro.jointdist.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import push.mqtt.MqttManager
import push.mqtt.MqttNotificationHelper
import session.UserSession

/**
 * A push over MQTT from the program's start: the home page registers the device with the push
 * server, MQTT connects to the broker and subscribes to the user's topic; a message published there
 * shows a notification on the badge-showing channel, and its tap opens the message detail, or login.
 */
@RunWith(RobolectricTestRunner::class)
class PushReceiveTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Resolved lazily, so the service is fetched from the app the rule has already started rather
     * than when the class is constructed.
     */
    private val notifications by lazy { app.app().getSystemService(NotificationManager::class.java) }
    /**
     * Set by startLoggedIn from the stored registration; publish reads it, so every test that
     * publishes calls startLoggedIn first.
     */
    private lateinit var topic: String

    /** Logged in, the home page opens; once push is registered, the MQTT channel connects. */
    private fun startLoggedIn() {
        app.logIn()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits for MQTT to report active before the topic is read and anything is published.
        AppScreens.waitFor { MqttManager.getInstance().active }
        // single() fails unless exactly one registration was stored.
        topic = app.gateway.store.table<String>("pushRegistrations").values.single()
        assertEquals(UserSession.userInfo.unionId, topic)
    }

    /**
     * The data field is itself a JSON string, which is why its quotes are escaped. Its userMsgNo
     * is "M" plus the message id, for example M100000000001, and this value reappears in the
     * detail URL. legoChannel defaults to "6".
     */
    private fun publish(msgId: String, legoType: Int, legoChannel: String = "6") = app.broker.publish(topic,
        """{"ZPUSH_MSG_ID":"$msgId","legoType":$legoType,"title":"新消息","content":"您有一条待处理消息",""" +
            """"data":"{\"userMsgNo\":\"M$msgId\",\"legoChannel\":\"$legoChannel\"}","sound":"default"}""")

    /**
     * Compares the total number of posted notifications, so a surplus also keeps the wait going.
     */
    private fun waitForNotifications(count: Int) = AppScreens.waitFor { shadowOf(notifications).allNotifications.size == count }

    private fun tap(msgId: String) {
        // The notification is looked up by the id MqttNotificationHelper derives from the message
        // id, so it is found only if it was posted under that same id.
        shadowOf(notifications).getNotification(MqttNotificationHelper.parseNotificationId(msgId)).contentIntent.send()
        // Sending the PendingIntent queues the start; idling the main looper lets it run before
        // the started activity is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun aPushShowsANotificationAndItsTapOpensTheMessageDetail() {
        startLoggedIn()
        publish("100000000001", 1)
        waitForNotifications(1)

        val shown = shadowOf(notifications).allNotifications.single()
        assertEquals("新消息", shadowOf(shown).contentTitle.toString())
        assertEquals("您有一条待处理消息", shadowOf(shown).contentText.toString())
        assertTrue(notifications.getNotificationChannel(shown.channelId).canShowBadge())
        // The gateway records the receipt keyed by message id, with "mqtt" as its value.
        AppScreens.waitFor { app.gateway.store.table<String>("pushReceipts")["100000000001"] == "mqtt" }

        tap("100000000001")
        val detail = AppScreens.started(app, WebViewActivity::class.java)
        assertEquals("https://web.example/?userMsgNo=M100000000001&tag=green#/s/message/detail", detail.getStringExtra("url"))
        // With a default of true, this passes only if the extra is present and false for
        // legoChannel "6".
        assertFalse(detail.getBooleanExtra("go_main", true))
        val page = Robolectric.buildActivity(WebViewActivity::class.java, detail).setup().get()
        assertEquals("消息详情", page.mBinding.toolbarLayout.tvTitle.text.toString())
    }

    @Test
    fun aTapOnAPushWithoutExtrasOpensTheMessageDetail() {
        startLoggedIn()
        // The message has no data field, yet its tap still reaches the detail page.
        app.broker.publish(topic, """{"ZPUSH_MSG_ID":"100000000006","legoType":1,"title":"新消息","content":"您有一条待处理消息","sound":"default"}""")
        waitForNotifications(1)
        tap("100000000006")
        AppScreens.started(app, WebViewActivity::class.java)
    }

    @Test
    fun aTapAfterLoggingOutOpensLogin() {
        startLoggedIn()
        publish("100000000002", 1)
        waitForNotifications(1)
        // Clearing the session after the notification is shown makes the same tap open login
        // instead.
        UserSession.clear()
        tap("100000000002")
        AppScreens.started(app, LoginActivity::class.java)
    }

    @Test
    fun aPassThroughShowsNothingARepeatIsDroppedAndAVendorMessageGoesToMainOnBack() {
        startLoggedIn()
        // There are four publishes. legoType 2 posts nothing, and the second 100000000004 repeats
        // an id and is dropped, so only 100000000004 and 100000000005 post: two in all.
        publish("100000000003", 2)
        publish("100000000004", 1, legoChannel = "3")
        publish("100000000004", 1, legoChannel = "3")
        publish("100000000005", 1)
        waitForNotifications(2)
        // Draining the looper after the count reaches two, then counting again, catches any
        // notification that would arrive late.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(2, shadowOf(notifications).allNotifications.size)
        tap("100000000004")
        // With a default of false, this passes only if legoChannel "3" sets go_main to true.
        assertTrue(AppScreens.started(app, WebViewActivity::class.java).getBooleanExtra("go_main", false))
    }

    @Test
    fun aVendorRegistrationReachesItsReceiverAndThePushServer() {
        app.logIn()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The first register call comes from the home page itself, before any vendor token exists.
        AppScreens.waitFor { app.gateway.received("register").size == 1 }
        // the Xiaomi push service's broadcast: the device's Xiaomi token
        app.app().sendBroadcast(Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.app().packageName)
            .putExtra("key_command", MiPushCommandMessage("register", listOf("xm-token-1"), 0L)))
        // The broadcast leads to a second register call that carries the vendor's brand and token.
        AppScreens.waitFor { app.gateway.received("register").size == 2 }
        val again = app.gateway.received("register")[1]
        assertEquals("xiaomi", again.str("pushBrand"))
        assertEquals("xm-token-1", again.str("pushRegId"))
    }

    /**
     * The broadcast test sets PushManager's brand and registrationId, which would otherwise carry
     * into later tests.
     */
    @After
    fun noVendorToken() {
        PushManager.brand = null
        PushManager.registrationId = null
    }
}
