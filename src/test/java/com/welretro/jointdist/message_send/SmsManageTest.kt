/*
 * Robolectric tests of the SMS screens reached through the "/messa_send/message_send_activity"
 * route: the manage page with its counts and entries, recharge and resending failed SMS. Each test
 * seeds the gateway store with SMS rows and a balance through SearchSmsMethods and the smsAccount
 * table. It opens the route with or without a FROM_BUTTON code, finds the shown fragment with
 * AppScreens.shown and polls until the views match the seeded data. The paging helper swaps the
 * gateway's tuxi.signSms.list handler so the first page comes from the original handler and later
 * pages from the supplied answer.
 */
package com.welretro.jointdist.message_send

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.welretro.jointdist.message_send.fragment.MessageSendFragment
import com.welretro.jointdist.message_send.fragment.SmsRechargeFragment
import com.welretro.jointdist.message_send.fragment.SmsSendRecordFragment
import com.welretro.jointdist.message_send.fragment.SmsSendWaybillFragment
import com.welretro.jointdist.testing.RouteScreens
import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.template_manage.TemplateManageActivity
import com.welretro.jointdist.testing.AppTestRule
import guard.FastClickGuard
import gateway.Gateway
import gateway.SearchSmsMethods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** /messa_send/message_send_activity: the SMS figures and entries, recharge (never paid here), failed SMS resent. */
@RunWith(RobolectricTestRunner::class)
class SmsManageTest {
    @get:Rule
    val rule = AppTestRule()
    /**
     * The plain activity the route is opened from, rebuilt before every test.
     */
    private lateinit var from: Activity

    @Before
    fun start() {
        AppScreens.logIn(rule)
        from = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Opens MessageSendActivity through the route from the plain activity; a null button opens the
     * default manage page, while "DX7002" lands on recharge and "DX7001" on the SMS list, as the
     * tests below use them.
     */
    private fun open(button: String?) = RouteScreens.open(rule, MessageSendActivity::class.java, from,
        { if (button != null) it.withString("FROM_BUTTON", button) }, "/messa_send/message_send_activity")

    @Test
    fun managePageShowsBalanceAndCountsAndOpensTemplates() {
        SearchSmsMethods.addSms(rule.gateway.store, "YT1", "YTO", "13700000001", "取件通知", SearchSmsMethods.SENT)
        // The short number makes this the failed one of the two seeded SMS.
        SearchSmsMethods.addSms(rule.gateway.store, "YT2", "YTO", "1370000", "取件通知", SearchSmsMethods.FAILED)
        rule.gateway.store.table<Any>("smsAccount")["balance"] = 120
        val page = open(null)
        val manage = AppScreens.shown(page, MessageSendFragment::class.java)
        val b = manage.binding
        AppScreens.waitFor { b.surplusText.text.toString() == "120条" }
        // Two SMS seeded, one sent and one failed, give totals of 2, 1 and 1.
        assertEquals(listOf("2", "1", "1"), listOf(b.totalText, b.successText, b.failText).map { it.text.toString() })
        assertEquals(listOf("发送记录", "充值记录", "模板管理"),
            listOf(b.sendRecordItem, b.rechargeRecordItem, b.templateManageItem).map { it.titleView.text.toString() })

        b.templateManageItem.performClick()
        assertEquals("template_manage", AppScreens.started(rule, TemplateManageActivity::class.java).getStringExtra("from_type"))

        // send records of the last week, then that period's SMS one by one
        Thread.sleep(FastClickGuard.INTERVAL + 100)     // the entries drop a second tap within half a second
        // Sleeps past the guard's interval after the template tap, so this tap counts as a new
        // one.
        b.sendRecordItem.performClick()
        val record = AppScreens.shown(page, SmsSendRecordFragment::class.java)
        AppScreens.waitFor { record.binding.totalNumTv.text.toString() == "2" }
        assertEquals("1", record.binding.failNumTv.text.toString())
        record.binding.dataNumLl.performClick()
        val sms = AppScreens.shown(page, SmsSendWaybillFragment::class.java)
        AppScreens.waitFor { sms.mAdapter.data.size == 2 }
        // The list the record page opened asks from the same start time the record page shows.
        assertEquals(record.startTime, rule.gateway.received("tuxi.signSms.list").last().body.get("startDate").asLong)
    }

    @Test
    fun rechargeSendsAnOrderToThePaymentServiceWhichStaysUnpaid() {
        val page = open("DX7002")
        val recharge = AppScreens.shown(page, SmsRechargeFragment::class.java)
        val b = recharge.binding
        AppScreens.waitFor { b.payButton.text.toString() == "支付50.0元" }
        AppScreens.waitFor { AppScreens.texts(recharge.requireView()).containsAll(listOf("1000条", "5000条")) }
        b.zfbCheckBox.isChecked = true
        b.agreePayAcb.isChecked = true
        // Counting the orders first lets drop(before) isolate those this tap created, and single()
        // asserts there was exactly one.
        val before = PayTask.ORDERS.size
        b.payButton.performClick()
        // The payment service never confirms the order here, so the recharge ends in the failure
        // toast.
        AppScreens.waitFor { AppScreens.toastText() == "短信充值失败" }
        // Picks the last call under the sms.recharge prefix other than the package list, which is
        // the order itself.
        assertEquals("SMS1000", rule.gateway.received().last { it.method.startsWith("sms.recharge") && it.method != "sms.recharge.setmeal.list" }.str("goodsCode"))
        assertTrue(PayTask.ORDERS.drop(before).single().contains("total_amount=50.0"))
        // Nothing was paid, so the balance stays 0.
        assertEquals(0, rule.gateway.store.table<Any>("smsAccount")["balance"])
    }

    @Test
    fun failedSmsAreSelectedAndResentAgainstTheBalance() {
        SearchSmsMethods.addSms(rule.gateway.store, "YT1", "YTO", "13700000001", "取件通知", SearchSmsMethods.SENT)
        val failed = SearchSmsMethods.addSms(rule.gateway.store, "YT2", "YTO", "1370000", "取件通知", SearchSmsMethods.FAILED)
        rule.gateway.store.table<Any>("smsAccount")["balance"] = 3
        val page = open("DX7001")
        val records = AppScreens.shown(page, SmsSendWaybillFragment::class.java)
        val b = records.binding
        AppScreens.waitFor { records.mAdapter.data.size == 2 }
        // Select-all picks only the one failed SMS, which the button's label counts.
        b.allSelectAcb.performClick()
        assertEquals("全选（1）条", b.allSelectAcb.text.toString())
        b.resendBt.performClick()
        RouteScreens.tapInDialog("确定")
        // the gateway charges the balance once the SMS is sent again
        AppScreens.waitFor { rule.gateway.store.table<Any>("smsAccount")["balance"] == 2 }
        // The gateway updates the stored row in place, so the map returned when seeding shows the
        // new status.
        assertEquals(SearchSmsMethods.SENT, failed["sendStatus"])
    }

    /** 20 SMS of the day, the second page answered by [later]: the list scrolled to its end stops loading, keeps its rows and pull-to-refresh is on again. */
    private fun scrollToASecondPageAnswered(later: (Gateway.Call) -> Any?) {
        // Twenty SMS fill the first page, so scrolling to the end asks for a second one.
        repeat(20) { SearchSmsMethods.addSms(rule.gateway.store, "YT$it", "YTO", "13700000001", "取件通知", SearchSmsMethods.SENT) }
        val pages = rule.gateway.method("tuxi.signSms.list")
        // The original handler is kept and the method re-registered: pageIndex, read as 1 when
        // absent, goes to the original on page 1 and to later on any later page.
        rule.gateway.method("tuxi.signSms.list") { c -> if (c.num("pageIndex", 1) > 1) later(c) else pages.call(c) }
        val records = AppScreens.shown(open("DX7001"), SmsSendWaybillFragment::class.java)
        AppScreens.waitFor { records.mAdapter.data.size == 20 }
        // Showing the last row triggers the load of the next page; the wait below sees that second
        // list call.
        records.binding.smsSendListRy.scrollToPosition(19)
        AppScreens.waitFor { rule.gateway.received("tuxi.signSms.list").size == 2 }
        AppScreens.waitFor { records.binding.sendListSrf.isEnabled }
        assertFalse(records.mAdapter.isLoading)
        assertEquals(20, records.mAdapter.data.size)
    }

    @Test
    fun aSecondPageWithNoResultEndsLoading() = scrollToASecondPageAnswered { null }

    @Test
    fun aFailedSecondPageEndsLoading() = scrollToASecondPageAnswered { throw Gateway.Failure("SYS500", "服务繁忙") }
}
