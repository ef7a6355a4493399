/*
 * Follows a problem parcel from its category list to its detail page. The test seeds one YTO
 * problem scan with a type, a description and two image names. It waits until `MainActivity` has
 * loaded the YTO brand, then opens `/search/main_activity` with the category-list extras for that
 * scan type, brand and today's start. Tapping the single row opens
 * `SearchWbProblemDetailFragment`. The test then checks the shown text, the file-URL request for
 * the images, and that the record and track lists each hold one entry.
 */
package com.welretro.jointdist.search

import android.app.Activity
import com.welretro.jointdist.testing.RouteScreens
import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.search.ui.CategoryListFragment
import com.welretro.jointdist.search.ui.SearchMainActivity
import com.welretro.jointdist.search.ui.SearchWbProblemDetailFragment
import com.welretro.jointdist.search.viewmodel.CategoryListViewModel
import com.welretro.jointdist.testing.AppTestRule
import com.welretro.jointdist.ui.MainActivity
import gateway.SearchSmsMethods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A brand's problem parcels (/search/main_activity FROM_TYPE_CATEGORY_LIST) → a parcel's detail, photos, scan record and track. */
@RunWith(RobolectricTestRunner::class)
class ProblemDetailTest {
    @get:Rule
    val rule = AppTestRule()

    @Test
    fun problemParcelShowsTypeDescriptionPhotosAndRecords() {
        AppScreens.logIn(rule)
        val today = System.currentTimeMillis()
        // `imgList` names two files, and the detail page must ask the gateway for their URLs.
        SearchSmsMethods.addScanRecord(rule.gateway.store, mapOf("billCode" to "YT7001", "scanType" to "question",
            "expressCd" to "YTO", "expressName" to "圆通", "scanEmpName" to "张三", "sanEmpPhone" to "13900000000",
            "problemType" to "P1", "problemTypeDesc" to "破损", "problemDesc" to "外包装破损",
            "imgList" to listOf("p1.jpg", "p2.jpg"), "scanTime" to today))
        // the home page loads the brands the list names
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppScreens.waitFor { com.welretro.service.repo.DbHelper.getExpressBrandByCode1(main, "YTO") != null }

        // The extras choose the problem scan type, the YTO brand and today's start, which together
        // match only YT7001.
        val page = RouteScreens.open(rule, SearchMainActivity::class.java, main, {
            it.withString("from_type", "FROM_TYPE_CATEGORY_LIST").withString("SEARCH_CATEGORY_SCANTYPE", "question")
                .withString("SEARCH_CATEGORY_EXPRESSCD", "YTO").withLong("SEARCH_CATEGORY_STARTTIME", CategoryListViewModel.todayStart())
        }, "/search/main_activity")
        val list = AppScreens.shown(page, CategoryListFragment::class.java)
        val rows = list.mBinding.resultRecycler
        AppScreens.waitFor { rows.childCount == 1 }
        // The click goes to `item_cl` inside the row, not to the row view itself.
        rows.getChildAt(0).findViewById<android.view.View>(com.welretro.jointdist.search.R.id.item_cl).performClick()

        val detail = AppScreens.shown(page, SearchWbProblemDetailFragment::class.java)
        AppScreens.waitText(page, "问题类型：破损")
        val shown = AppScreens.texts(detail.requireView())
        assertTrue(shown.toString(), shown.contains("问题描述：外包装破损") && shown.contains("YT7001"))
        AppScreens.waitFor { detail.mDetailImgAdapter.data.size == 2 }
        // Exactly one URL request is made, and it carries both file names in their stored order.
        assertEquals(listOf("p1.jpg", "p2.jpg"), rule.gateway.received("tuxi.base.FileService.queryFileExternalUrlsByFileNames")
            .single().body.getAsJsonArray("fileNameList").map { it.asString })
        // Both the record list and the track list get one entry, from the one seeded scan.
        AppScreens.waitFor { detail.recordFragment.mOpRecordAdapter.data.size == 1 && detail.logisticsTrackFragment.mOpRecordAdapter.data.size == 1 }
    }
}
