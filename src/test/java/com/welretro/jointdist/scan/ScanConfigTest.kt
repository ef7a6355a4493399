package com.welretro.jointdist.scan

import com.welretro.jointdist.personal.P3Screens
import com.welretro.jointdist.scan.ui.pj.ScanPjFragment
import com.welretro.jointdist.testing.AppTestRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The dispatch scan's settings page: SMS template, address labels (at most 20), couriers. */
@RunWith(RobolectricTestRunner::class)
// the OCR scan pages start the Baidu receipt SDK: its natives are instrumented away (its licence then refuses)
@Config(shadows = [ShadowLaserScannerView::class], instrumentedPackages = ["com.brivitro.framework.fastscan", "com.baidu.vis.ocrexpressreceipt"])
class ScanConfigTest {
    @get:Rule
    val rule = AppTestRule()

    @Before
    fun logIn() = P3Screens.logIn(rule)

    private fun openConfig(): Pair<ScanActivity, ScanConfigFragment> {
        val page = P1bScreens.scanActivity(rule, "FROM_TYPE_PAI")
        val pj = P3Screens.shown(page, ScanPjFragment::class.java)
        // the locked SMS-template row opens the settings
        val row = pj.mBinding.inclInput.scanItemLockSms
        row.setChecked(true)
        row.performClick()
        return page to P3Screens.shown(page, ScanConfigFragment::class.java)
    }

    @Test
    fun addressLabelIsAddedAndTheSettingsSaved() {
        val (page, config) = openConfig()
        P3Screens.waitFor { rule.gateway.received("base.SmsSignAddrLabelService.querySignAddrLabelList").isNotEmpty() }
        config.mBinding.emojiEditText.setText("3号货架")
        config.mBinding.labelText.performClick()
        P3Screens.waitFor { config.smsAddressLableAdapter.data.any { it.label == "3号货架" } }
        assertEquals("3号货架", rule.gateway.received("base.SmsSignAddrLabelService.addSignAddrLabel").single().str("label"))
        assertTrue(rule.gateway.store.rows<Map<String, Any?>>("smsLabels").any { it["label"] == "3号货架" })

        config.mBinding.saveConfigBt.performClick()
        P3Screens.waitFor { P3Screens.toastText() == "保存成功" }
        P3Screens.shown(page, ScanPjFragment::class.java)
    }

    @Test
    fun noMoreThanTwentyLabels() {
        val labels = rule.gateway.store.table<MutableMap<String, Any?>>("smsLabels")
        for (i in 1..20) labels["L$i"] = mutableMapOf("id" to i, "unionId" to "$i", "type" to "custom", "label" to "标签$i")
        val (_, config) = openConfig()
        P3Screens.waitFor { config.smsAddressLableAdapter.data.size == 20 }
        config.mBinding.emojiEditText.setText("第21个")
        config.mBinding.labelText.performClick()
        assertEquals("最多允许自定义20个标签", P3Screens.toastText())
        assertTrue(rule.gateway.received("base.SmsSignAddrLabelService.addSignAddrLabel").isEmpty())
    }
}
