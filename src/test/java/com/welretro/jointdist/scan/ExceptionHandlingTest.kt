/*
 * Seeds failed uploads through the gateway, then drives the two screens that deal with them: the
 * scan module's exception page and the search module's failed tab. Each test selects a row,
 * confirms the NormalDialog that follows every action, and checks both the request the gateway
 * received and the pushStatus it stored for the bill. The third test also corrects a bill's
 * unknown brand from a brand sheet before uploading it again, then finds it through search.
 */
package com.welretro.jointdist.scan

import android.content.Intent
import com.welretro.common.widget.ListBottomSheet
import com.welretro.common.widget.NormalDialog
import com.welretro.service.repo.DbHelper
import com.welretro.service.repo.bean.ExpressBrandBean
import com.welretro.jointdist.testing.RouteScreens
import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.search.ui.SearchMainActivity
import com.welretro.jointdist.search.ui.SearchWbFragment
import com.welretro.jointdist.search.ui.CategoryActivity
import com.welretro.jointdist.testing.AppTestRule
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.welretro.jointdist.search.ui.ExpectionHandleFragment as SearchExpectionHandleFragment

/** Scans that failed to upload: listed, then ignored (scan page) or uploaded again (search's tab). */
@RunWith(RobolectricTestRunner::class)
class ExceptionHandlingTest {
    @get:Rule
    val rule = AppTestRule()

    @Before
    fun logIn() = AppScreens.logIn(rule)

    /**
     * Every action here asks for confirmation first; the cast fails if the latest dialog is not a
     * NormalDialog.
     */
    private fun confirmDialog() {
        (ShadowDialog.getLatestDialog() as NormalDialog).binding.tvConfirm.performClick()
    }

    /**
     * Reads the stored pushStatus of the one record with this bill code; single fails on zero
     * matches or on several.
     */
    private fun status(billCode: String) = rule.gateway.store.rows<Map<String, Any?>>("scan_records")
        .single { it["billCode"] == billCode }["pushStatus"]

    @Test
    fun failedUploadIsListedAndIgnored() {
        // Two bills: the ZTO one goes through and the one with brand other fails, so only
        // QQ1234567890 is listed.
        ScanPageScreens.upload(rule, "DJ0000", "751234567890" to "ZTO", "QQ1234567890" to "other")
        val page = ScanPageScreens.scanActivity(rule, "FROM_TYPE_EXCEPT_HANDLE")
        val f = AppScreens.shown(page, ExpectionHandleFragment::class.java)
        AppScreens.waitFor { f.mAdapter.data.size == 1 }
        assertEquals("QQ1234567890", f.mAdapter.data.single().billCode)
        // The counter reads selected out of total, 0 of 1 before any tick.
        AppScreens.waitText(page, "已选0件/共1件")

        // Ticks the select box of row 0, which raises the counter to 1 of 1.
        ScanPageScreens.tapRow(f.mBinding.expectionRecyclerView, 0, R.id.exception_select_acb)
        AppScreens.waitText(page, "已选1件/共1件")
        f.mBinding.ignoreBt.performClick()
        confirmDialog()

        AppScreens.waitFor { rule.gateway.received("scan.record.ignore").isNotEmpty() }
        // An ignored record is stored with pushStatus 3 and drops out of the list.
        assertEquals(3, status("QQ1234567890"))
        AppScreens.waitFor { f.mAdapter.data.isEmpty() }
    }

    @Test
    @Config(qualifiers = "h1600dp") // the tab's plain layout stacks every control above its list
    fun searchsFailedTabUploadsTheSelectionAgain() {
        ScanPageScreens.upload(rule, "DJ0000", "QQ1234567891" to "other")
        // home's "上传失败" count opens /search/category_activity on page 0
        val intent = Intent(rule.app(), CategoryActivity::class.java).putExtra("from_page_type", 0)
        val page = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
        val f = AppScreens.shown(page, SearchExpectionHandleFragment::class.java)
        // The tab lists records only after its search button is pressed.
        f.mBinding.wbSearchButton.performClick()
        AppScreens.waitFor { f.adapter.data.size == 1 }
        // The select box id comes from the search module's R, not the scan module's.
        ScanPageScreens.tapRow(f.mBinding.searchResultList, 0, com.welretro.jointdist.search.R.id.exception_select_acb)
        f.mBinding.confirmButton.performClick()
        confirmDialog()

        AppScreens.waitFor { rule.gateway.received("tuxi.push.afreshUpload").isNotEmpty() }
        val scanNo = rule.gateway.store.rows<Map<String, Any?>>("scan_records").single()["scanNo"]
        // The re-upload request names the stored record by its scanNo.
        assertEquals(scanNo, rule.gateway.received("tuxi.push.afreshUpload").single().body.getAsJsonArray("scanRecordList")[0].asJsonObject["scanNo"].asString)
        // its brand is still unknown, so it stays a failed upload and the list shows it again
        assertEquals(2, status("QQ1234567891"))
        // A second page query shows that the list was fetched again after the upload.
        AppScreens.waitFor { rule.gateway.received("scan.record.page.app.new").size == 2 }
    }

    /** An unknown brand is corrected from the brand sheet; uploaded again, the record then goes through. */
    @Test
    fun brandIsChangedThenTheUploadGoesThrough() {
        ScanPageScreens.upload(rule, "DJ0000", "QQ1234567892" to "other")
        // the brands the home page keeps locally (express.brand.all)
        DbHelper.insertAllExpressBrand(rule.app(), listOf(ExpressBrandBean("ZTO", "中通快递", "1", "", "中通", 1, "", 1, 0, 0, 0, 0, 0, 0)))
        val page = ScanPageScreens.scanActivity(rule, "FROM_TYPE_EXCEPT_HANDLE")
        val f = AppScreens.shown(page, ExpectionHandleFragment::class.java)
        // until the answer arrives the list's only row is its empty view
        AppScreens.waitFor { f.mAdapter.data.size == 1 }
        ScanPageScreens.tapRow(f.mBinding.expectionRecyclerView, 0, R.id.exception_select_acb)
        f.mBinding.modifyExpressBt.performClick()
        val sheet = AppScreens.shown(page, ListBottomSheet::class.java)
        // the sheet lists every brand kept on the phone (others may be there already): the one put in above is picked by name
        val brands = sheet.mBinding.recyclerView
        // Waits for the sheet's rows to bind, then clicks the first row showing 中通快递.
        AppScreens.waitFor { (0 until brands.childCount).any { "中通快递" in AppScreens.texts(brands.getChildAt(it)) } }
        (0 until brands.childCount).map { brands.getChildAt(it) }.first { "中通快递" in AppScreens.texts(it) }.performClick()
        confirmDialog()
        AppScreens.waitFor { rule.gateway.received("scan.record.edit.express").isNotEmpty() }
        // The edit request sends the picked brand's code.
        assertEquals("ZTO", rule.gateway.received("scan.record.edit.express").single().str("expressCd"))
        // the list is asked again and shows the bill under its new brand
        AppScreens.waitFor { f.mAdapter.data.singleOrNull()?.expressCd == "ZTO" }

        ScanPageScreens.tapRow(f.mBinding.expectionRecyclerView, 0, R.id.exception_select_acb)
        f.mBinding.uploadAgainBt.performClick()
        confirmDialog()
        AppScreens.waitFor { rule.gateway.received("tuxi.push.afreshUpload").isNotEmpty() }
        // With a known brand, the upload goes through and the status becomes 1.
        assertEquals(1, status("QQ1234567892"))
        AppScreens.waitFor { AppScreens.toastText() == "已重新上传1条" }
        // the uploaded scan is found by search
        val search = RouteScreens.open(rule, SearchMainActivity::class.java, page, {
            it.withString("from_type", "TYPE_SCAN_FRAGMENT").withString("SCAN_BILL_CODE", "QQ1234567892")
        }, "/search/main_activity")
        val found = AppScreens.shown(search, SearchWbFragment::class.java).binding.recyclerSearchResult
        // The uploaded bill appears as exactly one result row.
        AppScreens.waitFor { found.childCount == 1 }
    }
}
