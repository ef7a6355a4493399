/*
 * Tests the category-list and search view models with Robolectric against a gateway whose data is
 * seeded by `SearchSmsMethods`. Each test writes scan or SMS rows into `gw.store`, calls a view
 * model method inside `gw.await`, and reads the LiveData value it waits for. Then it checks the
 * result and the calls the gateway logged. The brand and day filters (`selectedExpressCd`,
 * `startMillis`) stay set on `vm` between calls, so the order of steps within a test decides what
 * each tab returns. `stop` closes `gw` after every test.
 */
package com.welretro.jointdist.search

import com.welretro.common.bean.SendSmsReq
import com.welretro.common.bean.SignSendSmsReq
import com.welretro.common.bean.TemplateReq
import com.welretro.jointdist.testing.GatewayApis
import com.welretro.jointdist.search.repo.SearchApi
import com.welretro.jointdist.search.repo.SearchRepo
import com.welretro.jointdist.search.viewmodel.CategoryListViewModel
import com.welretro.jointdist.search.viewmodel.SearchViewModel
import gateway.SearchSmsMethods
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Category lists (tab, brand and day filters), waybill search and detail, and the SMS quota rule. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CategoryAndSmsRulesTest {
    private val gw = GatewayApis()
    /**
     * One repo serves both `vm` and the `SearchViewModel` that `searchFindsAWaybillAndItsDetail`
     * builds, so both talk to the same gateway.
     */
    private val repo = SearchRepo(gw.api(SearchApi::class.java))
    private val vm = CategoryListViewModel(repo)

    /**
     * Runs after each test, so every test starts with a fresh `GatewayApis`.
     */
    @After
    fun stop() = gw.close()

    /**
     * Fills every field the list and detail screens read. `scanTime` is now minus whole days, so
     * `daysAgo = 1` puts the scan one `DAY` earlier and outside today's window.
     */
    private fun record(bill: String, type: String, brand: String, signed: Int = 0, daysAgo: Int = 0) =
        SearchSmsMethods.addScanRecord(gw.store, mapOf(
            "billCode" to bill, "scanType" to type, "expressCd" to brand, "expressName" to brand,
            "signStatus" to signed, "scanEmpName" to "张三", "sanEmpPhone" to "13900000000", "dispEmpName" to "李四",
            "receiveMobile" to "13700000000", "scanTime" to System.currentTimeMillis() - daysAgo * CategoryListViewModel.DAY))

    /**
     * Asks for page 1 of the tab at `index` and keeps only the bill codes. The `!!` fails the test
     * if the awaited result is null.
     */
    private fun tab(index: Int): List<String> =
        gw.await(vm.billListResult) { vm.queryAppBillList(1, index) }.result!!.data.map { it.billCode }

    @Test
    fun eachCategoryListsItsRecordsInTheChosenBrandAndDay() {
        record("YT001", "disp", "YTO")
        // ZT002 has both a dispatch scan and a sign scan, and both are marked signed.
        record("ZT002", "disp", "ZTO", signed = 1)
        record("ZT002", "sign", "ZTO", signed = 1)
        record("YT003", "come", "YTO")
        record("YT004", "question", "YTO").also { it["problemType"] = "P1"; it["problemTypeDesc"] = "破损" }
        record("YT005", "disp", "YTO", daysAgo = 1)

        // YT005 is left out because it was scanned a day earlier.
        assertEquals(listOf("YT001"), tab(1))           // pending dispatch: today's unsigned dispatch scans
        assertEquals(listOf("ZT002"), tab(2))           // signed
        // The set comparison ignores order and leaves out the arrived and problem scans.
        assertEquals(setOf("YT001", "ZT002"), tab(3).toSet())
        assertEquals(listOf("YT004"), tab(4))           // problem parcels
        assertEquals(listOf("YT003"), tab(5))           // arrived
        vm.selectedExpressCd = "ZTO"
        assertEquals(listOf("ZT002"), tab(3))           // brand filter
        // The brand is cleared first, so only the day change affects the next query.
        vm.selectedExpressCd = null
        // Moving the start back one `DAY` brings YT005 into the window and pushes today's YT001
        // out.
        vm.startMillis -= CategoryListViewModel.DAY
        assertEquals(listOf("YT005"), tab(1))           // the day before
        // Only the two `tab(1)` calls hit this endpoint, so the other tabs use other queries.
        assertEquals(2, gw.gateway.received("tuxi.billScanRecord.queryWaitDispBillList").size)
    }

    @Test
    fun searchFindsAWaybillAndItsDetail() {
        record("YT1000123", "disp", "YTO")
        SearchSmsMethods.addSms(gw.store, "YT1000123", "YTO", "13700000000", "取件通知", SearchSmsMethods.SENT)
        val search = SearchViewModel(repo)
        // The keyword is only part of the bill code, and the search still finds the full code.
        val found = gw.await(search.searchResult) { search.searchWbByKeyword("1000123") }.result!!.data
        assertEquals(listOf("YT1000123"), found.map { it.billCode })
        // The search row carries the state of the SMS seeded as `SENT`.
        assertEquals(20, found[0].smsInfo!!.status)

        // The detail is looked up by scan type, bill code and the `scanNo` taken from the search
        // row.
        val detail = gw.await(search.wbDetail) { search.requestWbDetail("disp", "YT1000123", found[0].scanNo) }.result!!
        assertEquals("张三", detail.scanEmpName)
        assertEquals("13700000000", detail.receiveMobile)
        assertEquals(1, detail.smsInfo!!.qty)

        // Every call logged so far is counted, so any request from the next line would show up.
        val calls = gw.gateway.received().size
        search.searchWbByKeyword("  ")                 // a blank number is not searched
        assertEquals(calls, gw.gateway.received().size)
    }

    @Test
    fun smsNeedsEnoughBalanceAndFillsTheTemplate() {
        val templates = gw.await(vm.templateList) { vm.getTemplateList(TemplateReq("sign")) }
        val standard = templates.first { it.type == "standard" }
        assertTrue(standard.addressLabelFlag)
        val label = gw.await(vm.addressLabelResult) { vm.addSignAddressLabel("东门货架") }
        val items = arrayListOf(SignSendSmsReq("YT9", "YTO", "13700000000", null))
        // The label's numeric id is passed as a string, together with the template type.
        val req = SendSmsReq(standard.type, label.id.toString(), items, "BREAK_VALID")

        val quota = gw.await(vm.smsSendResult) { vm.checkSmsRemain2(req) }
        assertFalse(quota.adequateFlag)                // a new station has no SMS left
        // With no balance, `sendSms` posts a toast instead of sending, and no SMS record is
        // written.
        assertEquals("短信余额不足，请充值", gw.await(vm.toastLiveData) { vm.sendSms(req) })
        assertTrue(gw.store.table<Map<String, Any>>("smsRecords").isEmpty())

        gw.store.table<Any>("smsAccount")["balance"] = 5
        assertTrue(gw.await(vm.smsSendResult) { vm.checkSmsRemain2(req) }.adequateFlag)
        assertTrue(gw.await(vm.smsSent) { vm.sendSms(req) })
        val sent = gw.store.rows<Map<String, Any>>("smsRecords").single()
        // The template is filled with the brand, the bill code and the label text.
        assertEquals("【YTO】您的快递YT9已到东门货架，请凭取件码取件。", sent["smsContent"])
        // One item costs one unit of balance, so 5 becomes 4.
        assertEquals(4, gw.store.table<Any>("smsAccount")["balance"])
    }
}
