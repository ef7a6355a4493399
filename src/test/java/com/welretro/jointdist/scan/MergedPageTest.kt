package com.welretro.jointdist.scan

import com.welretro.jointdist.personal.P3Screens
import com.welretro.jointdist.testing.AppTestRule
import com.welretro.service.repo.DbHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The combined page (scan/MainActivity's "到派合一" button): a camera scan is listed, saved and uploaded. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLaserScannerView::class], instrumentedPackages = ["com.brivitro.framework.fastscan", "com.baidu.vis.ocrexpressreceipt"])
class MergedPageTest {
    @get:Rule
    val rule = AppTestRule()

    @Before
    fun logIn() = P3Screens.logIn(rule)

    @Test
    fun cameraScanIsListedAndUploaded() {
        val page = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = P3Screens.shown(page, ButtonFragment::class.java)
        menu.requireView().findViewById<android.view.View>(R.id.merged).performClick()
        val merged = P3Screens.shown(page, MergedFragment::class.java)
        assertEquals("到派合一", merged.binding.toolbar.tvTitle.text.toString())

        // what the camera's scanner view reads
        merged.onScanResult(listOf("751234567890"), null)
        P3Screens.waitFor { merged.orderListAdapter.data.any { it.billCode == "751234567890" } }
        val row = merged.orderListAdapter.data.single { it.billCode == "751234567890" }
        assertEquals("ZTO", row.expressCode)
        assertEquals("751234567890", rule.gateway.received("tuxi.push.discernExpress").single().str("billCode"))
        // the local scandata table holds it for this user and mode
        assertTrue(DbHelper.getScanAllList(rule.app(), 1, row.userCd!!).any { it.billCode == "751234567890" })

        merged.binding.uppanelList.titleText.performClick()
        P3Screens.waitFor { rule.gateway.received("tuxi.push.batchUploadTrack").isNotEmpty() }
        val upload = rule.gateway.received("tuxi.push.batchUploadTrack").single()
        assertEquals("DP1000", upload.str("scanType"))
        assertTrue(rule.gateway.store.rows<Map<String, Any?>>("scan_records").any { it["billCode"] == "751234567890" && it["scanType"] == "DP1000" })
    }
}
