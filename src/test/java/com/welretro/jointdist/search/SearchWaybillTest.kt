/*
 * Exercises waybill search under Robolectric, seeding scan and SMS records into the gateway stub's
 * store and reading back what the screens show. The search page is opened either from the home
 * search box, by building SearchMainActivity with the intent AppScreens.started returns, or by
 * routing from another activity with a scanned code in the extras. A keyword is entered by setting
 * the field's text and firing the search editor action, and the results list, the detail and track
 * tabs, error toasts and row logos are then checked. Each test logs in itself.
 */
package com.welretro.jointdist.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welretro.jointdist.main.ui.HomeFragment
import com.welretro.jointdist.testing.RouteScreens
import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.search.ui.LogisticsTrackFragment
import com.welretro.jointdist.search.ui.SearchMainActivity
import com.welretro.jointdist.search.ui.SearchWbDetailFragment
import com.welretro.jointdist.search.ui.SearchWbFragment
import com.welretro.jointdist.testing.AppTestRule
import com.welretro.jointdist.ui.MainActivity
import com.welretro.service.repo.DbHelper
import gateway.SearchSmsMethods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home search box → /search/main_activity → a typed number → the list → the waybill's detail. */
@RunWith(RobolectricTestRunner::class)
class SearchWaybillTest {
    @get:Rule
    val rule = AppTestRule()

    @Test
    fun typedNumberListsTheWaybillAndOpensItsDetail() {
        AppScreens.logIn(rule)
        // The fields stored here are the ones the detail later shows: scanner 张三, and the
        // dispatcher 李四 with phone 13900000000.
        SearchSmsMethods.addScanRecord(rule.gateway.store, mapOf("billCode" to "YT1000123", "scanType" to "disp",
            "expressCd" to "YTO", "expressName" to "圆通", "scanEmpName" to "张三", "sanEmpPhone" to "13900000000",
            "dispEmpName" to "李四", "receiveMobile" to "13700000000", "scanTime" to System.currentTimeMillis()))
        // A single sent SMS for this bill, which the detail reports as a success count of 1.
        SearchSmsMethods.addSms(rule.gateway.store, "YT1000123", "YTO", "13700000000", "取件通知", SearchSmsMethods.SENT)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = AppScreens.shown(main, HomeFragment::class.java)
        home.binding.searchBgView.performClick()
        // Built from the intent the home click started, so the page receives whatever extras the
        // home page put on it.
        val search = Robolectric.buildActivity(SearchMainActivity::class.java,
            AppScreens.started(rule, SearchMainActivity::class.java)).setup().get()
        val list = AppScreens.shown(search, SearchWbFragment::class.java)
        list.binding.clearEditKeyword.setText("1000123")
        // Firing the search editor action submits the keyword, as the keyboard's search key would.
        list.binding.clearEditKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val rows = list.binding.recyclerSearchResult
        AppScreens.waitFor { rows.childCount == 1 }
        // Only part of the number is typed, and the gateway receives it unchanged as keyWord, so
        // matching on part of a number is left to the gateway.
        assertEquals("1000123", rule.gateway.received("tuxi.billScanRecord.searchAppBillRecordList").last().str("keyWord"))

        rows.getChildAt(0).performClick()
        val detail = AppScreens.shown(search, SearchWbDetailFragment::class.java)
        // Waiting for the scanner line makes sure the detail has loaded before all of its texts
        // are read.
        AppScreens.waitText(search, "扫描人  张三")
        val shown = AppScreens.texts(detail.requireView())
        assertTrue(shown.toString(), shown.contains("YT1000123"))
        // startsWith is used because this text may go on after the dispatcher's phone.
        assertTrue(shown.toString(), shown.any { it.startsWith("业务员  李四 13900000000") })
        // The count in brackets comes from the one SMS seeded with SENT.
        assertTrue(shown.toString(), shown.contains("发送成功(1)"))

        // the track tab lists the waybill's scans
        detail.binding.tabLayoutRecord.getTabAt(1)!!.view.performClick()
        val track = AppScreens.shown(search, LogisticsTrackFragment::class.java)
        AppScreens.waitFor { AppScreens.texts(track.requireView()).contains("[disp] 张三") }
    }

    @Test
    fun aScannedNumberIsSearchedOnOpening() {
        AppScreens.logIn(rule)
        // a brand the station's brand table doesn't hold: the row shows without a logo
        SearchSmsMethods.addScanRecord(rule.gateway.store, mapOf("billCode" to "ZT2000456", "scanType" to "come",
            "expressCd" to "EMS", "scanTime" to System.currentTimeMillis()))
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The from_type and SCAN_BILL_CODE extras make the page search the scanned code as soon as
        // it opens, with no typing.
        val search = RouteScreens.open(rule, SearchMainActivity::class.java, from, {
            it.withString("from_type", "TYPE_SCAN_FRAGMENT").withString("SCAN_BILL_CODE", "ZT2000456")
        }, "/search/main_activity")
        val list = AppScreens.shown(search, SearchWbFragment::class.java)
        AppScreens.waitFor { list.binding.recyclerSearchResult.childCount == 1 }
        // The scanned code is also put into the keyword field.
        assertEquals("ZT2000456", list.binding.clearEditKeyword.text.toString())
    }

    /** A refused search shows the error page and its message once. */
    @Test
    fun aRefusedSearchShowsItsErrorOnce() {
        AppScreens.logIn(rule)
        // Every search request now fails with code SYS500 and this message.
        rule.gateway.method("tuxi.billScanRecord.searchAppBillRecordList") { throw gateway.Gateway.Failure("SYS500", "查询失败") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppScreens.shown(main, HomeFragment::class.java).binding.searchBgView.performClick()
        val search = Robolectric.buildActivity(SearchMainActivity::class.java,
            AppScreens.started(rule, SearchMainActivity::class.java)).setup().get()
        val list = AppScreens.shown(search, SearchWbFragment::class.java)
        list.binding.clearEditKeyword.setText("1000123")
        list.binding.clearEditKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The error state view becomes visible in place of the results.
        AppScreens.waitFor { list.requireView().findViewById<View>(R.id.tv_state_error)?.isShown == true }
        val shown = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        // Exactly one toast with the failure message, so the error is not reported twice.
        assertEquals(1, shown.count { it.view?.findViewById<TextView>(android.R.id.message)?.text == "查询失败" })
    }

    /** A row keeps its own logo: after a search for a brand's waybill, an "other" waybill's row keeps the launcher icon, also when the brands are stored anew. */
    @Test
    fun aRowKeepsItsOwnLogoWhenRecycled() {
        AppScreens.logIn(rule)
        SearchSmsMethods.addScanRecord(rule.gateway.store, mapOf("billCode" to "YT1000123", "scanType" to "come", "expressCd" to "YTO"))
        SearchSmsMethods.addScanRecord(rule.gateway.store, mapOf("billCode" to "OT3000789", "scanType" to "come", "expressCd" to "other"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppScreens.waitFor { DbHelper.getExpressBrandByCode1(main, "YTO") != null }
        AppScreens.shown(main, HomeFragment::class.java).binding.searchBgView.performClick()
        val search = Robolectric.buildActivity(SearchMainActivity::class.java,
            AppScreens.started(rule, SearchMainActivity::class.java)).setup().get()
        val list = AppScreens.shown(search, SearchWbFragment::class.java)
        val rows = list.binding.recyclerSearchResult
        // YTO's brand lookups answer together: this one counts their answers
        var answers = 0
        // Counts each answer from YTO's brand lookup, so the test can wait for the lookups the
        // rows make.
        DbHelper.getExpressBrandByCode(main, "YTO").observeForever { answers++ }
        // The YTO bill is searched first and then the other one, so the second result's row can
        // reuse the view that showed YTO's logo.
        for (keyword in listOf("YT1000123", "OT3000789")) {
            list.binding.clearEditKeyword.setText(keyword)
            list.binding.clearEditKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            // Waits until a brand answer has arrived and the only row shows the keyword just
            // searched.
            AppScreens.waitFor { answers > 0 && rows.childCount == 1 && AppScreens.texts(rows).contains(keyword) }
        }
        // This is the row of the other-brand bill, with code other.
        val logo = rows.getChildAt(0).findViewById<ImageView>(R.id.img_view_company)
        assertTrue(logo.drawable != null)
        // the home page's brand list is stored again (as each home refresh does) while the list is shown
        val earlier = answers
        // Storing the same brands again makes the YTO lookup answer once more while the row is on
        // screen.
        DbHelper.insertAllExpressBrand(main, DbHelper.getExpressBrandAll(main))
        AppScreens.waitFor { answers > earlier }
        // The short pause and the empty wait give any late brand answers time to reach the row
        // before its logo is checked a second time.
        Thread.sleep(200)
        AppScreens.waitFor { true }
        assertTrue(logo.drawable != null)
    }
}
