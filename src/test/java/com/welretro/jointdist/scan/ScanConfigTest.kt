/*
 * Robolectric tests of the dispatch scan's settings page. openConfig opens the dispatch page (or a
 * page given to it), and can turn on phone recognition so the SMS templates show. It then opens
 * the settings from the locked SMS row and waits for the label list. openCourierList reaches the
 * same settings from the home button, for a user allowed to dispatch for others, and opens the
 * courier list. Templates, labels and users are seeded in the gateway stub before a page opens,
 * and reset clears local storage after each test.
 */
package com.welretro.jointdist.scan

import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.scan.ui.pj.ScanPjFragment
import com.welretro.jointdist.testing.AppTestRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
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
    fun logIn() = AppScreens.logIn(rule)

    /**
     * Saved settings live in local storage that outlives a test, so they are cleared after each
     * one.
     */
    @After
    fun reset() = ScanModeScreens.reset(rule)

    /**
     * The default page is built afresh on every call that omits it; passing page reopens the
     * settings on an activity that is already open.
     */
    private fun openConfig(phone: Boolean = false, page: ScanActivity = ScanPageScreens.scanActivity(rule, "FROM_TYPE_PAI")): Pair<ScanActivity, ScanConfigFragment> {
        val pj = AppScreens.shown(page, ScanPjFragment::class.java)
        // recognising the phone turns on the SMS: the template list shows
        if (phone) pj.mBinding.inclScan.chkPhone.performClick()
        // the locked SMS-template row opens the settings
        val row = pj.mBinding.inclInput.scanItemLockSms
        // Checked first, so the tap lands on a locked row, which is the state in which it opens
        // the settings.
        row.setChecked(true)
        row.performClick()
        val config = AppScreens.shown(page, ScanConfigFragment::class.java)
        // the page has the station's label list, as the user sees it before adding one
        AppScreens.waitFor { config.viewModel.addressLabelList.value != null }
        return page to config
    }

    @Test
    fun addressLabelIsAddedAndTheSettingsSaved() {
        val (page, config) = openConfig()
        assertEquals("扫描配置", config.mBinding.toolbarItem.tvTitle.text.toString())
        config.mBinding.emojiEditText.setText("3号货架")
        // Tapping the label text adds the typed label, which shows in the list only after the
        // gateway has stored it.
        config.mBinding.labelText.performClick()
        AppScreens.waitFor { config.smsAddressLableAdapter.data.any { it.label == "3号货架" } }
        assertEquals("3号货架", rule.gateway.received("base.SmsSignAddrLabelService.addSignAddrLabel").single().str("label"))
        assertTrue(rule.gateway.store.rows<Map<String, Any?>>("smsLabels").any { it["label"] == "3号货架" })

        config.mBinding.saveConfigBt.performClick()
        // After the success toast, saving returns to the dispatch page.
        AppScreens.waitFor { AppScreens.toastText() == "保存成功" }
        AppScreens.shown(page, ScanPjFragment::class.java)
    }

    @Test
    fun theChosenTemplateIsSavedForTheDispatchPage() {
        // Seeded before opening, so the template list the page loads contains it.
        gateway.SearchSmsMethods.addTemplate(rule.gateway.store, "派件通知", "dispatch", "disp", "快递{billCode}已到{addressLabel}")
        val (page, config) = openConfig(phone = true)
        ScanPageScreens.tapRow(config.mBinding.emplateManageItem.listView, 0, R.id.sms_module_cl)
        // the template asks for an address label: the station adds one and picks it
        config.mBinding.emojiEditText.setText("2号货架")
        config.mBinding.labelText.performClick()
        // The new label is the only one, so row 0 is the label just added.
        ScanPageScreens.tapRow(config.mBinding.recyclerList, 0, -1)
        config.mBinding.saveConfigBt.performClick()
        AppScreens.waitFor { AppScreens.toastText() == "保存成功" }
        // back on the dispatch page, its SMS row and upload take the saved template
        val pj = AppScreens.shown(page, ScanPjFragment::class.java)
        AppScreens.waitFor { pj.isResumed }
        assertEquals("派件通知", pj.viewModel.template?.name)
        val label = rule.gateway.store.rows<Map<String, Any?>>("smsLabels").single()
        // The saved template holds the label wrapped in angle brackets plus the label's gateway
        // id; for example, label 2号货架 with id 7 gives "<2号货架> 7".
        assertEquals("<2号货架> ${label["id"]}", pj.viewModel.template?.let { "${it.addressLabel} ${it.id}" })
        assertEquals("派件通知", pj.mBinding.inclInput.scanItemLockSms.findViewById<android.widget.TextView>(R.id.tv_center_text).text.toString())
    }

    @Test
    fun theSavedTemplateIsShownWhenTheSettingsOpenAgain() {
        gateway.SearchSmsMethods.addTemplate(rule.gateway.store, "派件通知", "dispatch", "disp", "快递{billCode}已到")
        gateway.SearchSmsMethods.addTemplate(rule.gateway.store, "取件提醒", "dispatch", "disp", "快递{billCode}请取件")
        val (page, config) = openConfig(phone = true)
        // Row 1 is the second seeded template, 取件提醒.
        ScanPageScreens.tapRow(config.mBinding.emplateManageItem.listView, 1, R.id.sms_module_cl, 2)
        config.mBinding.saveConfigBt.performClick()
        AppScreens.waitFor { AppScreens.shown(page, ScanPjFragment::class.java).isResumed }
        // opened again: once the template list has loaded, the saved template is still the one shown
        val again = openConfig(page = page).second
        AppScreens.waitFor { again.smsModuleAdapter.data.size == 2 }
        // The title shows the chosen template's text with its placeholder dropped: 快递{billCode}请取件
        // becomes 快递请取件, so the second template is still the one selected.
        assertEquals("快递请取件", again.mBinding.emplateManageItem.titleView.text.toString())
    }

    @Test
    fun noMoreThanTwentyLabels() {
        val labels = rule.gateway.store.table<MutableMap<String, Any?>>("smsLabels")
        // Twenty labels fill the limit before the page loads them.
        for (i in 1..20) labels["L$i"] = mutableMapOf("id" to i, "unionId" to "$i", "type" to "custom", "label" to "标签$i")
        val (_, config) = openConfig()
        AppScreens.waitFor { config.smsAddressLableAdapter.data.size == 20 }
        config.mBinding.emojiEditText.setText("第21个")
        config.mBinding.labelText.performClick()
        // The limit is checked on the page: the 21st label is refused with a toast, and no add
        // request reaches the gateway.
        assertEquals("最多允许自定义20个标签", AppScreens.toastText())
        assertTrue(rule.gateway.received("base.SmsSignAddrLabelService.addSignAddrLabel").isEmpty())
    }

    /** A user who may dispatch for others (home's check): 派件扫描 from home -> settings -> the courier row's list. */
    private fun openCourierList(): Triple<ScanActivity, ScanConfigFragment, SalesmanListFragment> {
        // The user's stub record is flagged before home loads, because home reads this permission
        // when it opens.
        rule.gateway.store.table<com.google.gson.JsonObject>("users")[AppTestRule.PHONE]!!.addProperty("canDispatchProxy", true)
        val (page, config) = openConfig(phone = true, page = ScanModeScreens.openFromHome(rule, "PJ2000", "派件扫描"))
        config.mBinding.salesmanCl.performClick()
        val list = AppScreens.shown(page, SalesmanListFragment::class.java)
        // Both couriers must be shown before a row is picked.
        AppScreens.waitFor { AppScreens.texts(list.binding.recyclerView).containsAll(listOf("张三", "李四")) }
        return Triple(page, config, list)
    }

    @Test
    fun theCourierSetHereIsTheDispatchPagesCourier() {
        val (page, config, list) = openCourierList()
        val rv = list.binding.recyclerView
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { AppScreens.texts(it).contains("李四") }.performClick()
        // Picking a courier returns to the settings, which show the name only after resuming.
        AppScreens.waitFor { config.isResumed && config.mBinding.saleManTv.text.toString() == "李四" }
        config.mBinding.saveConfigBt.performClick()
        val pj = AppScreens.shown(page, ScanPjFragment::class.java)
        // The locked courier row on the dispatch page shows the courier saved here.
        AppScreens.waitFor { pj.isResumed && pj.mBinding.inclInput.scanItemLockDisp.findViewById<android.widget.TextView>(R.id.tv_center_text).text.toString() == "李四" }
    }

    @Test
    fun aScannedCourierCodeLeavesOnlyThatCourierListed() {
        val (page, _, list) = openCourierList()
        // The search bar's scan icon opens the camera scan page.
        list.binding.searchLayout.scanIcon.performClick()
        // the camera reads the courier's card
        AppScreens.shown(page, ScanFragment::class.java).onScanResult(listOf("AKC002"), null)
        // After the scan, the list page resumes, filtered by the scanned code.
        AppScreens.waitFor { list.isResumed && list.binding.recyclerView.childCount > 0 }
        AppScreens.waitFor { true }
        // Only the courier matching AKC002 is left.
        assertEquals(listOf("李四"), (0 until list.binding.recyclerView.childCount).map {
            list.binding.recyclerView.getChildAt(it).findViewById<android.widget.TextView>(R.id.name).text.toString() })
    }
}
