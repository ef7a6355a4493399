/*
 * Drives the category page opened from the home page's dispatch and signed counts under
 * Robolectric, against a gateway stub whose store the tests seed and then inspect. The @Before
 * step logs in and seeds five dispatch scans: YT001 and YT002 unsigned and YT003 signed, all YTO
 * and stamped now, plus ZT004 (ZTO, now) and YT009 (YTO, one CategoryListViewModel.DAY earlier).
 * pendingTabAllSelected opens the pending-dispatch tab, filters it to YTO and ticks every row, and
 * the sign and SMS tests start from that state. They then assert on the requests the gateway
 * received and on its store tables (users, smsAccount, smsLabels, smsRecords).
 */
package com.welretro.jointdist.search

import android.view.View
import com.welretro.jointdist.main.ui.HomeFragment
import com.welretro.jointdist.testing.RouteScreens
import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.scan.ScanPageScreens
import com.welretro.jointdist.search.ui.CategoryActivity
import com.welretro.jointdist.search.ui.CategoryListFragmentNew
import com.welretro.jointdist.search.ui.CategorySmsSendFragment
import com.welretro.jointdist.search.ui.SearchWbDetailFragment
import com.welretro.jointdist.search.viewmodel.CategoryListViewModel
import com.welretro.jointdist.testing.AppTestRule
import com.welretro.jointdist.ui.MainActivity
import com.welretro.service.repo.DbHelper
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Home "待派" count → /search/category_activity on the pending-dispatch tab: the list, batch sign, batch SMS. */
@RunWith(RobolectricTestRunner::class)
class CategoryTest {
    /**
     * A fresh rule and gateway store for each test, so the records seeded below never leak between
     * tests.
     */
    @get:Rule
    val rule = AppTestRule()

    @Before
    fun records() {
        // Logging in comes first because the seeded records and the later sign request are checked
        // against the logged-in user's data.
        AppScreens.logIn(rule)
        // All of today's records share one timestamp, so none of them can fall on the other side
        // of a day boundary from the others.
        val today = System.currentTimeMillis()
        // The second value is the signStatus: only YT003 is signed, so it never shows on the
        // pending tab.
        for ((bill, signed) in listOf("YT001" to 0, "YT002" to 0, "YT003" to 1)) {
            // These YTO records carry a recipient mobile, which the SMS test later expects as each
            // message's sendPhone.
            SearchSmsMethods.addScanRecord(rule.gateway.store, mapOf("billCode" to bill, "scanType" to "disp",
                "expressCd" to "YTO", "expressName" to "圆通", "signStatus" to signed, "receiveMobile" to "13700000000",
                "dispEmpName" to "李四", "sanEmpPhone" to "13900000000", "scanTime" to today))
        }
        // The only ZTO record, which is why the unfiltered pending list holds 3 rows and the YTO
        // filter takes it down to 2.
        SearchSmsMethods.addScanRecord(rule.gateway.store, mapOf("billCode" to "ZT004", "scanType" to "disp",
            "expressCd" to "ZTO", "signStatus" to 0, "scanTime" to today))
        // Scanned a day back, so it stays off the pending list even though it is YTO and unsigned.
        SearchSmsMethods.addScanRecord(rule.gateway.store, mapOf("billCode" to "YT009", "scanType" to "disp",
            "expressCd" to "YTO", "signStatus" to 0, "scanTime" to today - CategoryListViewModel.DAY))
    }

    /** Opens the pending-dispatch tab from the home page, keeps one brand and selects every row listed. */
    private fun pendingTabAllSelected(): Pair<CategoryActivity, CategoryListFragmentNew> {
        // Building the home activity also runs its brand loading, which the wait below depends on.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the home page keeps the brands the brand filter offers
        AppScreens.waitFor { DbHelper.getExpressBrandByCode1(main, "YTO") != null }
        AppScreens.shown(main, HomeFragment::class.java).binding.linLayoutDispatch.performClick()
        val page = RouteScreens.start(rule, CategoryActivity::class.java)
        // Clicking the dispatch count opens the category page on tab index 1; waiting for that
        // index keeps the next lookups off another tab's list.
        AppScreens.waitFor { AppScreens.find(page.supportFragmentManager, CategoryListFragmentNew::class.java)?.tabIndex == 1 }
        val list = AppScreens.find(page.supportFragmentManager, CategoryListFragmentNew::class.java)!!
        val rows = list.mBinding.recyclerView
        // Of the five seeded records, YT001, YT002 and ZT004 meet the pending rule: unsigned and
        // scanned today.
        AppScreens.waitFor { list.mAdapter.data.size == 3 }
        // Opens the brand filter dialog; the next step picks YTO's entry in it by its shown name.
        list.mBinding.firstCenterText.performClick()
        RouteScreens.tapInDialog("圆通速递")
        // Both counts are waited for, so the rows are bound to views before their texts are read
        // below.
        AppScreens.waitFor { list.mAdapter.data.size == 2 && rows.childCount == 2 }
        // The filter reaches the gateway as the query's expressCd, so the narrowing is done by the
        // list request itself.
        assertEquals("YTO", rule.gateway.received("tuxi.billScanRecord.queryWaitDispBillList").last().str("expressCd"))
        // Checks the bills on screen, not just the adapter: only texts starting with YT are kept,
        // so other row texts do not matter.
        assertEquals(setOf("YT001", "YT002"), RouteScreens.rows(rows).flatMap { AppScreens.texts(it) }.filter { it.startsWith("YT") }.toSet())
        // The header check box ticks every row; the wait that follows makes sure the adapter has
        // marked them all before the caller acts.
        list.mBinding.checkBox.performClick()
        AppScreens.waitFor { list.mAdapter.data.all { it.isChecked } }
        return page to list
    }

    @Test
    fun pendingDispatchListsTodaysUnsignedAndSignsTheSelected() {
        val (_, list) = pendingTabAllSelected()
        // secondButton opens the sign flow for the checked rows, and each of the two dialog steps
        // is then tapped by its label.
        list.mBinding.secondButton.performClick()
        RouteScreens.tapInDialog("本人签收")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        RouteScreens.tapInDialog("完成")
        // Waiting for any request and then calling single() checks that both bills went in one
        // batch request, not one request per bill.
        AppScreens.waitFor { rule.gateway.received("tuxi.push.batchUploadTrack").isNotEmpty() }
        val sign = rule.gateway.received("tuxi.push.batchUploadTrack").single()
        assertEquals("本人签收", sign.str("signType"))
        // The sign must carry the unionId stored for the logged-in phone in the gateway's users
        // table.
        assertEquals(rule.gateway.store.table<com.google.gson.JsonObject>("users")[AppTestRule.PHONE]!!.get("unionId").asString, sign.str("unionId"))
        assertTrue(sign.body.toString(), sign.body.toString().contains("YT001") && sign.body.toString().contains("YT002"))
    }

    @Test
    fun signedTabListsEachSignedWaybillOnce() {
        // The same bill is uploaded twice, first with PJ2000 and then with QS3000, so the signed
        // query has two scans to collapse into one row.
        ScanPageScreens.upload(rule, "PJ2000", "YT1234567890123" to "YTO")
        ScanPageScreens.upload(rule, "QS3000", "YT1234567890123" to "YTO")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppScreens.shown(main, HomeFragment::class.java).binding.linLayoutSigned.performClick()
        val page = RouteScreens.start(rule, CategoryActivity::class.java)
        // The signed count opens the page on tab index 2.
        AppScreens.waitFor { AppScreens.find(page.supportFragmentManager, CategoryListFragmentNew::class.java)?.tabIndex == 2 }
        val list = AppScreens.find(page.supportFragmentManager, CategoryListFragmentNew::class.java)!!
        AppScreens.waitFor { rule.gateway.received("tuxi.billScanRecord.querySignBillList").isNotEmpty() && list.mAdapter.data.isNotEmpty() }
        assertEquals(listOf("YT1234567890123"), list.mAdapter.data.map { it.billCode })
    }

    @Test
    fun selectedBatchGetsAnSmsFilledWithTheChosenAddressLabel() {
        // Starting balance 10. Two SMS are sent, so the expected balance afterwards is 10 − 2 = 8.
        rule.gateway.store.table<Any>("smsAccount")["balance"] = 10
        val label = rule.gateway.store.table<MutableMap<String, Any>>("smsLabels")
        // One custom address label for the station, so the label list shows exactly one row to
        // tap.
        label["1"] = mutableMapOf("id" to 1, "unionId" to "1", "type" to "custom", "label" to "东门货架")
        val (page, list) = pendingTabAllSelected()
        list.mBinding.firstButton.performClick()
        val sms = AppScreens.shown(page, CategorySmsSendFragment::class.java)
        val labels = sms.mBinding.recyclerView
        // Both the label row and the loaded template are needed before saving, or the send has no
        // template to fill in.
        AppScreens.waitFor { labels.childCount == 1 && sms.template != null }
        labels.getChildAt(0).performClick()
        sms.mBinding.saveConfigButton.performClick()
        // the gateway charges the balance once the SMS are recorded
        AppScreens.waitFor { rule.gateway.store.table<Any>("smsAccount")["balance"] == 8 }
        val sent = rule.gateway.store.rows<Map<String, Any>>("smsRecords").map { it["smsContent"] as String }
        assertTrue(sent.toString(), sent.all { it.contains("东门货架") })
        // the list sends no phone: each SMS goes to its waybill's recipient
        assertEquals(listOf("13700000000", "13700000000"), rule.gateway.store.rows<Map<String, Any>>("smsRecords").map { it["sendPhone"] })
    }

    @Test
    fun smsWantsALabelAddedOnTheSpotAndEnoughBalance() {
        // A balance of 1 is less than the two SMS the two selected rows need, which leads to the
        // quota dialog later.
        rule.gateway.store.table<Any>("smsAccount")["balance"] = 1
        val (page, list) = pendingTabAllSelected()
        list.mBinding.firstButton.performClick()
        val sms = AppScreens.shown(page, CategorySmsSendFragment::class.java)
        // the page has its template and the station's (empty) label list, as the user sees it before adding
        AppScreens.waitFor { sms.template != null && sms.categoryListViewModel.addressLabelList.value != null }
        // the template names an address label and the station has none yet
        sms.mBinding.saveConfigButton.performClick()
        // Saving with no label chosen is refused with this toast, and the test then goes on to add
        // a label.
        AppScreens.waitFor { AppScreens.toastText() == "请选择<地址>标签内容" }

        sms.mBinding.smsEditText.setText("东门货架")
        // Tapping the module text with the typed label stores it through addSignAddrLabel, and the
        // label list then shows the new row.
        sms.mBinding.smsModuleText.performClick()
        val labels = sms.mBinding.recyclerView
        AppScreens.waitFor { labels.childCount == 1 }
        assertEquals("东门货架", rule.gateway.received("base.SmsSignAddrLabelService.addSignAddrLabel").single().str("label"))
        labels.getChildAt(0).performClick()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        sms.mBinding.saveConfigButton.performClick()
        // two SMS for one left: the quota answer's tips are shown and nothing is sent
        AppScreens.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(AppScreens.texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.contains("短信余额不足") })
        // The shortfall stops the flow before any send request is made.
        assertTrue(rule.gateway.received("tuxi.signSms.send").isEmpty())
    }

    /** A row's detail covers the category page: its list page stops with the page and shows its rows again on the way back. */
    @Test
    fun theListPageStopsUnderARowsDetail() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppScreens.shown(main, HomeFragment::class.java).binding.linLayoutDispatch.performClick()
        val page = RouteScreens.start(rule, CategoryActivity::class.java)
        // With no brand filter the pending list holds all three of today's unsigned records.
        AppScreens.waitFor { AppScreens.find(page.supportFragmentManager, CategoryListFragmentNew::class.java)?.mAdapter?.data?.size == 3 }
        val list = AppScreens.find(page.supportFragmentManager, CategoryListFragmentNew::class.java)!!
        ScanPageScreens.tapRow(list.mBinding.recyclerView, 0, R.id.item_cl)
        val detail = AppScreens.shown(page, SearchWbDetailFragment::class.java)
        // While the detail covers the page, the list fragment must not be resumed.
        assertFalse(list.isResumed)
        detail.binding.toolbar.ivBack.performClick()
        // After going back the list has to be resumed, attached and holding rows again, not just
        // resumed over an empty view.
        AppScreens.waitFor { list.isResumed && list.mBinding.recyclerView.isAttachedToWindow && list.mBinding.recyclerView.childCount > 0 }
    }
}
