/*
 * Robolectric test of the sign scan with OCR turned on. The switch is stored before the page
 * opens, and a waybill is fed to the page's scan callback. The test waits until the gateway has
 * been asked for the bill's phone and the scanner view has turned OCR on. A recognised phone is
 * then fed in and checked on the listed row and in the local scan table.
 */
package com.welretro.jointdist.scan

import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.scan.ui.qs.ScanQsFragment
import com.welretro.jointdist.testing.AppTestRule
import com.welretro.lib_base.utils.SpUtils
import com.welretro.service.repo.DbHelper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Camera OCR scan (the sign scan with phone recognition on): the waybill is read, then the phone on the label. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLaserScannerView::class], instrumentedPackages = ["com.brivitro.framework.fastscan", "com.baidu.vis.ocrexpressreceipt"])
class OcrScanTest {
    @get:Rule
    val rule = AppTestRule()

    @Before
    fun logIn() = AppScreens.logIn(rule)

    @Test
    fun phoneReadByOcrIsSavedWithTheWaybill() {
        // Set before scanActivity builds the page, so the page finds the switch on when it opens.
        SpUtils.put("is_ocr_qs", true) // the sign scan's OCR switch (function settings)
        val page = ScanPageScreens.scanActivity(rule, "FROM_TYPE_SIGN")
        val qs = AppScreens.shown(page, ScanQsFragment::class.java)

        qs.onScanResult(listOf("751234567893"), null)
        // the gateway knows no phone for it, so the page waits for the label's phone
        AppScreens.waitFor { rule.gateway.received("tuxi.push.identify.bill.phone").isNotEmpty() }
        assertEquals("751234567893", rule.gateway.received("tuxi.push.identify.bill.phone").single().str("billCode"))
        // The phone is fed only after the scanner view reports OCR enabled, the same order a real
        // reading would follow.
        AppScreens.waitFor { qs.mBinding.scannerView.ocrEnable }
        qs.onResult("13912345678") // what the OCR recogniser read

        AppScreens.waitFor { qs.orderListAdapter.data.any { it.billCode == "751234567893" } }
        val row = qs.orderListAdapter.data.single { it.billCode == "751234567893" }
        assertEquals("13912345678", row.phone)
        // The saved local row, looked up by the list row's own userCd, carries the phone too, so
        // the OCR result is stored and not only shown.
        assertEquals("13912345678", DbHelper.getScanAllList(rule.app(), 5, row.userCd!!).single { it.billCode == "751234567893" }.phone)
    }
}
