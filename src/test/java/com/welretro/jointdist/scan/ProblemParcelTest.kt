/*
 * Drives the problem-parcel pages of the scan activity under Robolectric. Each test logs in and
 * uploads three WT4000 scans through the test gateway: two YTO and one ZTO. openParcels then goes
 * from the scan page's title to the brand list and into the first brand's parcel list. Tests
 * select, delete or batch-edit there. They check the calls the gateway received (looked up by
 * method name) and the rows left in its store. Some tests change a store table or replace a
 * gateway method before the page opens, which sets up the photo-required and empty-page cases.
 */
package com.welretro.jointdist.scan

import androidx.recyclerview.widget.RecyclerView
import com.welretro.common.widget.NoTitleDialog
import com.welretro.common.widget.NormalDialog
import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.scan.ui.wtj.ScanWtjFragment
import com.welretro.jointdist.testing.AppTestRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Problem parcels (home WT4000): brand list → the brand's parcels → batch edit → problem type → report. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLaserScannerView::class], instrumentedPackages = ["com.brivitro.framework.fastscan"])
class ProblemParcelTest {
    /**
     * A fresh rule for each test; its gateway records every request and holds the store tables
     * read back in the assertions.
     */
    @get:Rule
    val rule = AppTestRule()

    @Before
    fun logIn() {
        // Login comes first so the upload below is made as the logged-in user.
        AppScreens.logIn(rule)
        // Two YTO bills and one ZTO give the brand list a total of 3 and the first brand 2
        // parcels, matching openParcels' defaults.
        ScanPageScreens.upload(rule, "WT4000", "YT1234567890123" to "YTO", "YT1234567890124" to "YTO", "751234567890" to "ZTO")
    }

    /** From home's WT4000 button ([all] problem parcels) to the first brand's (圆通) parcel list, whose first page shows [shown] rows. */
    private fun openParcels(all: Int = 3, shown: Int = 2): Pair<ScanActivity, ExpressQuestionFragment> {
        // Opens the scan page in its problem mode; the title text of its WT4000 fragment is the
        // way into the brand list.
        val page = ScanPageScreens.scanActivity(rule, "FROM_TYPE_PROBLEM")
        val wtj = AppScreens.shown(page, ScanWtjFragment::class.java)
        wtj.mBinding.inclRlv.titleText.performClick()
        val brands = AppScreens.shown(page, BeQuestionFragment::class.java)
        // Waiting for the total ensures the brand rows have loaded before row 0 is tapped.
        AppScreens.waitText(page, "共${all}件")
        ScanPageScreens.tapRow(brands.binding.expressQueRcy, 0, R.id.list_parent_ctl, 2)
        val parcels = AppScreens.shown(page, ExpressQuestionFragment::class.java)
        // With the default setup the first brand holds 2 parcels; the tests that add 20 more YTO
        // bills expect a first page of 20 instead.
        AppScreens.waitFor { parcels.mAdapter.data.size == shown }
        assertEquals("圆通速递", parcels.mBinding.toolbar.toolbarTitle.text.toString())
        return page to parcels
    }

    /** Taps problem type [index] open and then its first description. */
    private fun pickType(types: QuestionTypeFragment, index: Int) {
        // The descriptions sit inside the type row, so the row must be opened first and
        // child_type_rv looked up in that same row view.
        ScanPageScreens.tapRow(types.binding.questionTypeList, index, R.id.parent_type_cl)
        // getChildAt uses the visible child index, which matches the list position only while the
        // rows are on screen from the top.
        val children = types.binding.questionTypeList.getChildAt(index).findViewById<RecyclerView>(R.id.child_type_rv)
        ScanPageScreens.tapRow(children, 0, R.id.list_parent_ctl)
    }

    @Test
    fun batchOfABrandIsTypedAndReported() {
        val (page, parcels) = openParcels()
        parcels.mBinding.checkBox.performClick() // select all
        parcels.mBinding.rightButton.performClick() // batch edit

        val edit = AppScreens.shown(page, QuestionEditBatchFragment::class.java)
        assertTrue(AppScreens.texts(edit.requireView()).contains("共2件"))
        edit.mBinding.questionTypeLayout.performClick()
        val types = AppScreens.shown(page, QuestionTypeFragment::class.java)
        // The types are fetched only after the type page opens; waiting on the request means the
        // list below is filled.
        AppScreens.waitFor { rule.gateway.received("problem.record.getProblemTypes").isNotEmpty() }
        // The type request carries the brand code of the selected parcels, YTO.
        assertEquals("YTO", rule.gateway.received("problem.record.getProblemTypes").last().str("expressCd"))
        pickType(types, 1) // 拒收 / 收件人拒收

        // Picking a description goes back to the edit page; its fields are read only once it is
        // resumed again.
        AppScreens.waitFor { edit.isResumed }
        assertEquals("拒收", edit.mBinding.problemTypeText.text.toString())
        assertEquals("收件人拒收", edit.mBinding.descriptionEdit.text.toString())
        edit.mBinding.confirmButton.performClick()

        AppScreens.waitFor { rule.gateway.received("problem.record.batchConfirmReport").isNotEmpty() }
        // Exactly one batch report is sent for the whole selection.
        val report = rule.gateway.received("problem.record.batchConfirmReport").single()
        assertEquals("P02", report.str("problemTypeCode"))
        // Both selected parcels go in that single call.
        assertEquals(2, report.body.getAsJsonArray("scanNos").size())
        // In the store only the two YTO bills are marked reported; the ZTO bill is left as it was.
        val reported = rule.gateway.store.rows<Map<String, Any?>>("scan_records").filter { it["problem"] == "reported" }
        assertEquals(setOf("YT1234567890123", "YT1234567890124"), reported.map { it["billCode"] }.toSet())
    }

    @Test
    fun oneCheckedParcelIsDeleted() {
        val (_, parcels) = openParcels()
        // Only the second row's check box is ticked, so only YT1234567890124 is deleted.
        ScanPageScreens.tapRow(parcels.mBinding.expressRecyclerView, 1, R.id.exp_check_acb, 2)
        parcels.mBinding.leftButton.performClick() // delete
        (ShadowDialog.getLatestDialog() as NormalDialog).binding.tvConfirm.performClick()

        // The list drops from 2 rows to 1 once the deletion is answered.
        AppScreens.waitFor { parcels.mAdapter.data.size == 1 }
        val sent = rule.gateway.received("problem.record.delRecord").single().body.getAsJsonArray("data")
        assertEquals("YT1234567890124", sent.single().asJsonObject["billCode"].asString)
        assertEquals("YT1234567890123", parcels.mAdapter.data.single().billCode)
        // The deleted bill is also gone from the store's scan records.
        assertTrue(rule.gateway.store.rows<Map<String, Any?>>("scan_records").none { it["billCode"] == "YT1234567890124" })
    }

    @Test
    fun typeThatNeedsPhotosIsRefusedForABatch() {
        // Marks type YTO-1 as needing photos before the page opens; it is the first row of the
        // type list picked below.
        rule.gateway.store.table<MutableMap<String, Any?>>("problem_types")["YTO-1"]!!["isMustImg"] = true
        val (page, parcels) = openParcels()
        parcels.mBinding.checkBox.performClick()
        parcels.mBinding.rightButton.performClick()
        val edit = AppScreens.shown(page, QuestionEditBatchFragment::class.java)
        edit.mBinding.questionTypeLayout.performClick()
        val types = AppScreens.shown(page, QuestionTypeFragment::class.java)
        pickType(types, 0) // 地址不详 now needs photos

        // A photo-required type is refused for a batch: a NoTitleDialog shows, the type page stays
        // resumed and no report is sent.
        assertTrue(ShadowDialog.getLatestDialog() is NoTitleDialog)
        assertTrue(types.isResumed)
        assertTrue(rule.gateway.received("problem.record.batchConfirmReport").isEmpty())
    }

    /** 22 parcels, the first page of 20 all selected and deleted: the two left come in, not selected. */
    @Test
    fun parcelsLeftAfterADeletionComeIn() {
        // Adds bills YT1234567890200 to YT1234567890219 (two-digit padding keeps them apart from
        // the setup bills). That makes 22 YTO and 1 ZTO, hence openParcels(23, 20).
        ScanPageScreens.upload(rule, "WT4000", *Array(20) { "YT12345678902%02d".format(it) to "YTO" })
        val (_, parcels) = openParcels(23, 20)
        // Select all covers only the 20 loaded rows, so the 2 on the next page survive the delete.
        parcels.mBinding.checkBox.performClick()
        parcels.mBinding.leftButton.performClick()
        (ShadowDialog.getLatestDialog() as NormalDialog).binding.tvConfirm.performClick()

        // The list reloads from 0 to the 2 remaining rows.
        AppScreens.waitFor { parcels.mAdapter.data.size == 2 }
        assertTrue(parcels.mAdapter.data.none { it.isChecked })
    }

    /** A later page answered with data null ends the loading: pull-to-refresh is on again. */
    @Test
    fun pageWithoutDataEndsLoading() {
        ScanPageScreens.upload(rule, "WT4000", *Array(20) { "YT12345678902%02d".format(it) to "YTO" })
        // Keeps the stock handler so the replacement can call it and blank the data only for pages
        // after the first.
        val pages = rule.gateway.method("problem.record.pageByBrand4App.new")
        // pageIndex defaults to 1 when absent, so the first page always keeps its data.
        rule.gateway.method("problem.record.pageByBrand4App.new") { c ->
            @Suppress("UNCHECKED_CAST")
            (pages.call(c) as MutableMap<String, Any?>).apply { if (c.num("pageIndex", 1) > 1) put("data", null) }
        }
        val (_, parcels) = openParcels(23, 20)
        // Scrolling to the last of the 20 rows asks for page 2.
        parcels.mBinding.expressRecyclerView.scrollToPosition(19)

        // Two requests means page 2 was asked for and answered with null data.
        AppScreens.waitFor { rule.gateway.received("problem.record.pageByBrand4App.new").size == 2 }
        // Pull-to-refresh turning on again shows the loading state was ended by the null page.
        AppScreens.waitFor { parcels.mBinding.refreshLayout.isEnabled }
    }
}
