/*
 * Robolectric tests of the merged scan page. Each test opens the page through the scan
 * MainActivity's button menu. It then feeds in a waybill, either straight into the page's scan
 * callback or through the typed input row. Finally it checks the page's list, what the gateway
 * stub received, the stub's stored records and the local scan table. Network answers arrive on
 * other threads, so every check that depends on one sits behind AppScreens.waitFor.
 */
package com.welretro.jointdist.scan

import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.testing.AppTestRule
import com.welretro.service.repo.DbHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.welretro.common.widget.DistDialog

/** The combined page (scan/MainActivity's "到派合一" button): a camera scan is listed, saved and uploaded. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLaserScannerView::class], instrumentedPackages = ["com.brivitro.framework.fastscan", "com.baidu.vis.ocrexpressreceipt"])
class MergedPageTest {
    @get:Rule
    val rule = AppTestRule()

    @Before
    fun logIn() = AppScreens.logIn(rule)

    /** scan/MainActivity's button menu -> 到派合一. */
    private fun openMerged(): MergedFragment {
        // setup() drives the activity through create, start and resume, so its first fragment (the
        // button menu) is attached before it is looked up.
        val page = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = AppScreens.shown(page, ButtonFragment::class.java)
        menu.requireView().findViewById<android.view.View>(R.id.merged).performClick()
        return AppScreens.shown(page, MergedFragment::class.java)
    }

    @Test
    fun cameraScanIsListedAndUploaded() {
        val merged = openMerged()
        assertEquals("到派合一", merged.binding.toolbar.tvTitle.text.toString())

        // what the camera's scanner view reads
        merged.onScanResult(listOf("751234567890"), null)
        // The row appears only after the page has handled the scan, which needs the gateway's
        // answer; reading the adapter at once would see an empty list.
        AppScreens.waitFor { merged.orderListAdapter.data.any { it.billCode == "751234567890" } }
        val row = merged.orderListAdapter.data.single { it.billCode == "751234567890" }
        assertEquals("ZTO", row.expressCode)
        // single() also asserts that recognition was asked for exactly once for this scan; a
        // second call would fail the test.
        assertEquals("751234567890", rule.gateway.received("tuxi.push.discernExpress").single().str("billCode"))
        // the local scandata table holds it for this user and mode
        assertTrue(DbHelper.getScanAllList(rule.app(), 1, row.userCd!!).any { it.billCode == "751234567890" })

        // Tapping the list panel's title sends the listed waybills as one batch.
        merged.binding.uppanelList.titleText.performClick()
        AppScreens.waitFor { rule.gateway.received("tuxi.push.batchUploadTrack").isNotEmpty() }
        val upload = rule.gateway.received("tuxi.push.batchUploadTrack").single()
        assertEquals("DP1000", upload.str("scanType"))
        assertTrue(rule.gateway.store.rows<Map<String, Any?>>("scan_records").any { it["billCode"] == "751234567890" && it["scanType"] == "DP1000" })
    }

    @Test
    fun typedWaybillIsConfirmedAndListed() {
        val merged = openMerged()
        merged.binding.mergeInputView.editQuery.setText("751234567891")
        merged.requireView().findViewById<android.view.View>(R.id.insert).performClick()
        AppScreens.waitFor { merged.orderListAdapter.data.any { it.billCode == "751234567891" } }
        assertEquals("751234567891", rule.gateway.received("tuxi.push.discernExpress").single().str("billCode"))
        // The input row is emptied after a successful insert, ready for the next number.
        assertEquals("", merged.binding.mergeInputView.editQuery.text.toString())
    }

    @Test
    fun typedWaybillsShowAsRows() {
        val merged = openMerged()
        // Each code is waited for before the next is typed, so the second setText never replaces a
        // number the page has not yet taken.
        for (code in listOf("751234567894", "751234567895")) {
            merged.binding.mergeInputView.editQuery.setText(code)
            merged.requireView().findViewById<android.view.View>(R.id.insert).performClick()
            AppScreens.waitFor { merged.orderListAdapter.data.any { it.billCode == code } }
        }
        val rv = merged.binding.uppanelList.rlv
        // Adapter data and shown rows differ, because the RecyclerView lays out its children
        // later, so the row count is waited on separately.
        AppScreens.waitFor { rv.childCount == 2 }
    }

    @Test
    fun carSealDialogClosesOnDone() {
        val merged = openMerged()
        // the page's default car-sign number, made once its brand query has answered
        AppScreens.waitFor { !merged.viewModel.jtCarSignNum.get().isNullOrEmpty() }
        // Waiting first for the default number means the page's own value is already set, so the
        // check below proves the dialog's entry replaced it.
        merged.binding.mergeInputView.lockCheqianAcb.performClick()
        merged.requireView().findViewById<android.view.View>(R.id.tmp_layout2).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DistDialog
        assertTrue(dialog.isShowing)
        dialog.binding.bodyInput.setText("CQ001")
        dialog.binding.inputEdit.setText("ZZ01")
        // subtitleView is the dialog's done action; the value it sets is read back from the view
        // model below.
        dialog.binding.subtitleView.performClick()
        AppScreens.waitFor { true }
        assertEquals("CQ001", merged.viewModel.jtCarSignNum.get())
        assertFalse(dialog.isShowing)
        assertFalse(merged.cheQianDialogActive)
    }
}
