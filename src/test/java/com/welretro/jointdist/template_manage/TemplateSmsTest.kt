/*
 * Robolectric tests that open the template manage route as a user would and check what reaches the
 * fake gateway held by AppTestRule. Each test logs in, builds a bare Activity to launch from,
 * opens the route with extras that choose the template list or the SMS flow, and waits for the
 * shown fragment to load before clicking. The gateway's store tables are seeded beforehand with
 * SMS balance and address labels, and read afterwards for the calls and SMS records it kept. The
 * last test also seeds the local scan database, so the SMS result can be checked against a stored
 * scan.
 */
package com.welretro.jointdist.template_manage

import android.app.Activity
import android.widget.EditText
import com.welretro.common.bean.SignSendSmsReq
import com.welretro.jointdist.testing.RouteScreens
import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.template_manage.ui.CustomLabelManageFragment
import com.welretro.jointdist.template_manage.ui.SendSmsFragment
import com.welretro.jointdist.template_manage.ui.TemplateManageFragment
import com.welretro.jointdist.testing.AppTestRule
import com.welretro.service.repo.DbHelper
import com.welretro.service.repo.bean.ScanDataDB
import app.session.CurrentUserHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** /Template_Manage/main_activity: the template list, address labels, and SMS for a batch. */
@RunWith(RobolectricTestRunner::class)
class TemplateSmsTest {
    @get:Rule
    val rule = AppTestRule()
    /**
     * Launch origin for RouteScreens.open, built anew for every test in start().
     */
    private lateinit var from: Activity

    @Before
    fun start() {
        // Login runs before any screen is built, so every test starts with a current user; the
        // last test reads CurrentUserHolder.userInfo!! and depends on it.
        AppScreens.logIn(rule)
        from = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * By default two waybills, YT001 and YT002, with distinct phones; the from_type "send_sms"
     * extra selects the SMS flow, where the first test passes "template_manage" on the same route
     * for the plain list.
     */
    private fun sendSmsPage(items: ArrayList<SignSendSmsReq> = arrayListOf(
        SignSendSmsReq("YT001", "YTO", "13700000001", ""), SignSendSmsReq("YT002", "YTO", "13700000002", ""))
    ) = RouteScreens.open(rule, TemplateManageActivity::class.java, from, {
        it.withString("from_type", "send_sms").withString("batch_upload_track", "").withString("event_name", "发短信_测试")
            .withParcelableArrayList("send_express_list", items)
    }, "/Template_Manage/main_activity")

    @Test
    fun templatesAreListedAndAnAddressLabelIsAdded() {
        val manage = RouteScreens.open(rule, TemplateManageActivity::class.java, from,
            { it.withString("from_type", "template_manage") }, "/Template_Manage/main_activity")
        val list = AppScreens.shown(manage, TemplateManageFragment::class.java)
        // waitFor keeps checking until the condition holds; the list is expected to load exactly
        // two templates from the gateway.
        AppScreens.waitFor { list.adapter.data.size == 2 }
        AppScreens.waitFor { AppScreens.texts(list.requireView()).contains("自定义模板") }

        val page = sendSmsPage()
        val send = AppScreens.shown(page, SendSmsFragment::class.java)
        // A non-null template marks the send page as loaded; the click below is made only after
        // that.
        AppScreens.waitFor { send.template != null }
        send.mBinding.itemCommonTemplateManage.root.performClick()
        val labels = AppScreens.shown(page, CustomLabelManageFragment::class.java)
        // the page has the station's (empty) label list, as the user sees it before adding
        val labelModel = androidx.lifecycle.ViewModelProvider(labels)[com.welretro.jointdist.template_manage.viewmodel.AddressLabelViewModel::class.java]
        AppScreens.waitFor { labelModel.addressLabelList.value != null }
        labels.mBinding.tvAddLabel.performClick()
        // The add-label dialog appears asynchronously, so the test waits for it before searching
        // its decor view for the text field.
        AppScreens.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val input = RouteScreens.find(ShadowDialog.getLatestDialog().window!!.decorView, EditText::class.java)!!
        // a one-character label is refused and the dialog stays open for a longer one
        input.setText("东")
        RouteScreens.tapInDialog("确定")
        input.setText("东门货架")
        RouteScreens.tapInDialog("确定")
        AppScreens.waitFor { labels.adapter.data.size == 1 }
        // single() fails if addSignAddrLabel arrived more than once, so this also proves the
        // one-character label was never sent.
        assertEquals("东门货架", rule.gateway.received("base.SmsSignAddrLabelService.addSignAddrLabel").single().str("label"))
        assertTrue(AppScreens.texts(labels.mBinding.recyclerView).contains("东门货架"))
    }

    @Test
    fun batchSmsIsSentWithTheStationsAddressLabel() {
        // Seeded balance 10 with two waybills: the wait below for 8 means one unit was charged per
        // SMS.
        rule.gateway.store.table<Any>("smsAccount")["balance"] = 10
        rule.gateway.store.table<MutableMap<String, Any>>("smsLabels")["1"] = mutableMapOf("id" to 1, "unionId" to "1", "type" to "custom", "label" to "东门货架")
        val page = sendSmsPage()
        val send = AppScreens.shown(page, SendSmsFragment::class.java)
        AppScreens.waitFor { send.template != null }
        assertEquals(2, send.smsAdapter.data.size)
        send.mBinding.tvSendAllSms.performClick()
        // the gateway charges the balance once the SMS are recorded
        AppScreens.waitFor { rule.gateway.store.table<Any>("smsAccount")["balance"] == 8 }
        val sent = rule.gateway.store.rows<Map<String, Any>>("smsRecords")
        assertEquals(setOf("YT001", "YT002"), sent.map { it["billCode"] }.toSet())
        assertTrue(sent.all { (it["smsContent"] as String).contains("东门货架") })
    }

    @Test
    fun scrollingTheRecipientsKeepsEachWaybillsPhone() {
        rule.gateway.store.table<Any>("smsAccount")["balance"] = 10
        rule.gateway.store.table<MutableMap<String, Any>>("smsLabels")["1"] = mutableMapOf("id" to 1, "unionId" to "1", "type" to "custom", "label" to "东门货架")
        // Six waybills, YT001 to YT006, each with its own phone, 13700000001 to 13700000006.
        val items = (1..6).map { SignSendSmsReq("YT00$it", "YTO", "1370000000$it", "") }
        val page = sendSmsPage(ArrayList(items))
        val send = AppScreens.shown(page, SendSmsFragment::class.java)
        AppScreens.waitFor { send.template != null }
        // the user scrolls down through the rows (each fills the list) before sending
        val list = send.mBinding.recyclerView
        // Scrolling a full list height six times makes rows be rebound to other waybills, so a
        // phone carried over from a reused row would show up in the sent records.
        repeat(items.size) { list.scrollBy(0, list.height); AppScreens.waitFor { true } }
        send.mBinding.tvSendAllSms.performClick()
        AppScreens.waitFor { rule.gateway.store.rows<Map<String, Any>>("smsRecords").size == items.size }
        // Expected pairing YT001→13700000001 through YT006→13700000006, compared against the
        // billCode and sendPhone of every record.
        assertEquals((1..6).associate { "YT00$it" to "1370000000$it" },
            rule.gateway.store.rows<Map<String, Any>>("smsRecords").associate { it["billCode"] to it["sendPhone"] })
    }

    @Test
    fun aRefusedSmsLeavesTheLocalScansUnsent() {
        val user = CurrentUserHolder.userInfo!!.userCd
        // A local scan of type 5 for the same waybill, so the send result can be checked against
        // its stored sendPhoneStatus.
        DbHelper.insertScan(rule.app(), ScanDataDB("YT001", "YTO", scanType = 5, userCd = user))
        rule.gateway.store.table<MutableMap<String, Any>>("smsLabels")["1"] = mutableMapOf("id" to 1, "unionId" to "1", "type" to "custom", "label" to "东门货架")
        val page = sendSmsPage()
        val send = AppScreens.shown(page, SendSmsFragment::class.java)
        AppScreens.waitFor { send.template != null }
        // no SMS balance: the gateway refuses the send
        send.mBinding.tvSendAllSms.performClick()
        // No balance is seeded here; the test waits only for the send request to reach the
        // gateway, not for any later state.
        AppScreens.waitFor { rule.gateway.received("tuxi.signSms.send").isNotEmpty() }
        // The stored scan still has status 0 after the refused send.
        assertEquals(0, DbHelper.getScanByBillCode(rule.app(), "YT001", user)!!.sendPhoneStatus)
    }
}
