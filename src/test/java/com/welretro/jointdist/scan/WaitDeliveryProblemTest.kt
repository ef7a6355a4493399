package com.welretro.jointdist.scan

import com.welretro.common.bean.DataList
import com.welretro.jointdist.main.ui.HomeFragment
import com.welretro.jointdist.testing.RouteScreens
import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.search.ui.CategoryActivity
import com.welretro.jointdist.search.ui.CategoryFragmentNew
import com.welretro.jointdist.search.ui.CategoryListFragmentNew
import com.welretro.jointdist.search.ui.SearchWbDetailFragment
import com.welretro.jointdist.search.ui.SearchWbProblemDetailFragment
import com.welretro.jointdist.testing.AppTestRule
import com.welretro.jointdist.ui.MainActivity
import com.welretro.service.repo.DbHelper
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Parcels waiting for delivery, reported as problems from the category list (CATEGORY_LIST). */
@RunWith(RobolectricTestRunner::class)
class WaitDeliveryProblemTest {
    @get:Rule
    val rule = AppTestRule()

    @Before
    fun logIn() = AppScreens.logIn(rule)

    /** Home 待派 → all ticked → 问题件 → 全选 → 批量 → a type → 确认: both parcels (no scanNo) are reported. */
    @Test
    fun checkedParcelsAreReportedAndLeaveTheList() {
        val (_, page, list) = reportListFromHome()
        assertEquals("中通快递", list.mBinding.toolbar.tvTitle.text.toString())
        page.findViewById<android.view.View>(R.id.all_select_acb).performClick()
        page.findViewById<android.view.View>(R.id.edit_batch_bt).performClick()

        val edit = AppScreens.shown(page, QuestionEditBatchFragment::class.java)
        edit.mBinding.questionTypeLayout.performClick()
        val types = AppScreens.shown(page, QuestionTypeFragment::class.java)
        ScanPageScreens.tapRow(types.binding.questionTypeList, 0, R.id.parent_type_cl, 2)
        val children = types.binding.questionTypeList.getChildAt(0).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.child_type_rv)
        ScanPageScreens.tapRow(children, 0, R.id.list_parent_ctl)
        AppScreens.waitFor { edit.isResumed }
        assertEquals("地址不详", edit.mBinding.problemTypeText.text.toString())
        edit.mBinding.confirmButton.performClick()

        AppScreens.waitFor { list.isResumed }
        val report = rule.gateway.received("problem.record.batchConfirmReport").single()
        assertEquals(2, report.body.getAsJsonArray("scanRecords").size())
        assertEquals(listOf("reported", "reported"), rule.gateway.store.rows<Map<String, Any?>>("scan_records").map { it["problem"] })
        AppScreens.waitText(page, "共0件")
    }

    /** Home 待派 → the second of two parcels ticked (已选1) → 问题件: the report list holds that parcel alone. */
    @Test
    fun oneTickedParcelAloneIsListed() {
        val (category, _, list) = reportListFromHome(1)
        val waiting = AppScreens.find(category.supportFragmentManager, CategoryListFragmentNew::class.java)!!
        assertEquals(listOf(waiting.mAdapter.data[1].billCode), list.mAdapter.data.map { it.billCode })
    }

    /** Home 待派 → the category list (the gateway's own, its parcels without a scanNo) → all (or the second row) ticked → 问题件: the report list. */
    private fun reportListFromHome(ticked: Int = 2): Triple<CategoryActivity, ScanActivity, WaitDeliveryBeQuestionFragment> {
        ScanPageScreens.upload(rule, "PJ2000", "751234567892" to "ZTO", "751234567894" to "ZTO")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppScreens.waitFor { DbHelper.getExpressBrandByCode1(main, "ZTO") != null }
        AppScreens.shown(main, HomeFragment::class.java).binding.linLayoutDispatch.performClick()
        val category = RouteScreens.start(rule, CategoryActivity::class.java)
        AppScreens.waitFor { AppScreens.find(category.supportFragmentManager, CategoryListFragmentNew::class.java)?.mAdapter?.data?.size == 2 }
        val waiting = AppScreens.find(category.supportFragmentManager, CategoryListFragmentNew::class.java)!!
        if (ticked == 2) waiting.mBinding.checkBox.performClick() else ScanPageScreens.tapRow(waiting.mBinding.recyclerView, 1, R.id.select_ack, 2)
        AppScreens.waitText(category, "已选$ticked/共2条")
        // and the brands a problem can be reported for have loaded
        AppScreens.waitFor { waiting.mAdapter.data.count { it.isChecked } == ticked && "ZTO" in androidx.lifecycle.ViewModelProvider(waiting)[com.welretro.jointdist.search.viewmodel.CategoryListViewModel::class.java].reportExpressCodes }
        waiting.mBinding.button.performClick()
        val page = RouteScreens.start(rule, ScanActivity::class.java)
        val list = AppScreens.shown(page, WaitDeliveryBeQuestionFragment::class.java)
        AppScreens.waitText(page, "共${ticked}件")
        return Triple(category, page, list)
    }

    /** Uploads one parcel, lists it for reporting and opens its edit page (SignEditFragment) from the row. */
    private fun openEditPage(bill: String): Triple<ScanActivity, WaitDeliveryBeQuestionFragment, SignEditFragment> {
        ScanPageScreens.upload(rule, "DJ0000", bill to "ZTO")
        val r = rule.gateway.store.rows<Map<String, Any?>>("scan_records").single()
        val parcel = DataList(billCode = bill, expressCd = "ZTO", expressName = "中通快递",
            scanNo = r["scanNo"] as String, unionId = "u1")
        val page = ScanPageScreens.scanActivity(rule, "CATEGORY_LIST") {
            putParcelableArrayListExtra("express_list_be_question", arrayListOf(parcel))
        }
        val list = AppScreens.shown(page, WaitDeliveryBeQuestionFragment::class.java)
        ScanPageScreens.tapRow(list.mBinding.expQuestionList, 0, R.id.exp_item_ctl)
        return Triple(page, list, AppScreens.shown(page, SignEditFragment::class.java))
    }

    /** Home 待派 → all ticked → 问题件 → a row: its edit page reports it alone (the list's parcels carry no scanNo); the 问题件 tab lists it and its row opens its problem detail; back, 待派 on the tab bar, and a 待派 row opens its waybill detail. */
    @Test
    fun oneParcelIsReportedFromItsEditPage() {
        val (category, page, list) = reportListFromHome()
        ScanPageScreens.tapRow(list.mBinding.expQuestionList, 0, R.id.exp_item_ctl, 2)
        val edit = AppScreens.shown(page, SignEditFragment::class.java)
        assertEquals("问题件", edit.binding.titleBar.titleTv.text.toString())
        val bill = edit.binding.tvBillCode.text.toString()
        edit.binding.problemDescEt.performClick()
        val types = AppScreens.shown(page, QuestionTypeFragment::class.java)
        ScanPageScreens.tapRow(types.binding.questionTypeList, 1, R.id.parent_type_cl)
        val children = types.binding.questionTypeList.getChildAt(1).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.child_type_rv)
        ScanPageScreens.tapRow(children, 0, R.id.list_parent_ctl)
        AppScreens.waitFor { edit.isResumed }
        edit.binding.problemDescText.setText("门口无人")
        edit.binding.submitButton.performClick()

        AppScreens.waitFor { list.isResumed }
        AppScreens.waitText(page, "共1件")
        assertEquals("", rule.gateway.received("problem.record.confirmReport").single().str("scanNo"))
        val reported = rule.gateway.store.rows<Map<String, Any?>>("scan_records").single { it["problem"] == "reported" }
        assertEquals(listOf(bill, "拒收", "门口无人"), listOf(reported["billCode"], reported["problemType"], reported["problemDesc"]))
        // the category page's 问题件 tab lists it
        RouteScreens.find(category.window.decorView, com.google.android.material.tabs.TabLayout::class.java)!!.getTabAt(4)!!.view.performClick()
        AppScreens.waitFor { shownList(category, 4)?.mAdapter?.data?.map { d -> d.billCode } == listOf(bill) }
        // its row opens its problem detail; on 待派 from the home, a row opens that parcel's waybill detail
        ScanPageScreens.tapRow(shownList(category, 4)!!.mBinding.recyclerView, 0, R.id.item_cl)
        val problem = AppScreens.shown(category, SearchWbProblemDetailFragment::class.java)
        AppScreens.waitFor { problem.mBinding.tvBillCode.text.toString() == bill }
        // back to the page, its tab bar on 问题件 as the page is; 待派 on the tab bar shows 待派
        problem.mBinding.layoutCommonToolbar.ivBack.performClick()
        val categoryPage = AppScreens.shown(category, CategoryFragmentNew::class.java).mBinding
        val tabs = categoryPage.tabToolbarBinding.tabLayout
        assertEquals(listOf(4, 4), listOf(categoryPage.viewPager.currentItem, tabs.selectedTabPosition))
        tabs.getTabAt(1)!!.view.performClick()
        AppScreens.waitFor { shownList(category, 1)?.mAdapter?.data?.isNotEmpty() == true }
        val waiting = shownList(category, 1)!!
        ScanPageScreens.tapRow(waiting.mBinding.recyclerView, 0, R.id.item_cl)
        val detail = AppScreens.shown(category, SearchWbDetailFragment::class.java)
        AppScreens.waitFor { detail.billCodeTv.text.toString() == waiting.mAdapter.data[0].billCode }
    }

    /** The category page's list shown on tab [index]. */
    private fun shownList(category: CategoryActivity, index: Int) = AppScreens.find(category.supportFragmentManager, CategoryFragmentNew::class.java)?.childFragmentManager?.fragments.orEmpty()
        .lastOrNull { it is CategoryListFragmentNew && it.tabIndex == index && it.view?.isAttachedToWindow == true } as CategoryListFragmentNew?

    /** The edit page's add tile takes a photo: the upload work stores it on the bill and the list shows it. */
    @Test
    fun aPhotoTakenOnTheEditPageIsAttachedToTheBill() {
        val (page, _, edit) = openEditPage("751234567893")
        val work = androidx.work.WorkManager.getInstance(rule.app()) as androidx.work.impl.WorkManagerImpl
        val tag = com.welretro.jointdist.worker.UploadWorker::class.java.name
        val earlier = work.getWorkInfosByTag(tag).get().map { it.id }
        ScanPageScreens.tapRow(edit.binding.picRv, 0, -1)

        // the camera's answer: a preview bitmap in "data"
        val camera = shadowOf(page).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val photo = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
        shadowOf(page).receiveResult(camera.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("data", photo))
        // what WorkManager's scheduler does once the upload's constraint (a network) is met
        AppScreens.waitFor { work.getWorkInfosByTag(tag).get().any { it.id !in earlier } }
        work.startWork(work.getWorkInfosByTag(tag).get().single { it.id !in earlier }.id.toString())

        AppScreens.waitFor { edit.adapter.data.size == 2 }
        val name = rule.gateway.received("tuxi.base.FileService.asynAddFile").single().str("fileName")
        assertEquals(name, edit.adapter.data[1].fileName)
        assertEquals(name, rule.gateway.store.table<List<Map<String, String>>>("bill_files")["751234567893"]!!.single()["fileName"])
    }

    /** The edit page's brand row: a brand the server allows for reports but the station's brand list lacks is left out of the sheet. */
    @Test
    fun aReportBrandUnknownHereIsLeftOutOfTheEditPagesBrandSheet() {
        val dict = rule.gateway.store.table<List<Map<String, Any?>>>("dict")
        dict["allow_report_prob_express_cd"] = dict["allow_report_prob_express_cd"]!! + mapOf("expressCd" to "EMS", "code" to "EMS", "name" to "EMS", "value" to "EMS")
        val (_, page, list) = reportListFromHome()
        ScanPageScreens.tapRow(list.mBinding.expQuestionList, 0, R.id.exp_item_ctl, 2)
        val edit = AppScreens.shown(page, SignEditFragment::class.java)
        edit.binding.expressLayout.performClick()
        AppScreens.waitFor { AppScreens.find(page.supportFragmentManager, com.welretro.common.widget.ListBottomSheet::class.java) != null }
        val sheet = AppScreens.find(page.supportFragmentManager, com.welretro.common.widget.ListBottomSheet::class.java)!!
        assertEquals(listOf("ZTO", "YTO", "JTSD", "FENGWANG"), sheet.adapter!!.data.map { (it as com.welretro.service.repo.bean.ExpressBrandBean).expressCd })
    }
}
