/*
 * Opens the operation log page of PersonalMainActivity, searches a waybill through the keyboard's
 * search action, and checks both tabs: the station's own records and the carrier's track. Before
 * each test the operateLogs table gets three records: two for the searched waybill an hour apart
 * and one for another waybill. Only the arrival record names a photo file. Each test stores its
 * own track and photo address in the tracks and files tables, which the gateway answers from.
 */
package com.welretro.jointdist.personal

import android.view.View
import android.view.inputmethod.EditorInfo
import com.welretro.common.bean.OperatorRecord
import androidx.recyclerview.widget.RecyclerView
import com.welretro.jointdist.personal.ui.OperateLogFragment
import com.welretro.jointdist.testing.AppTestRule
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Operation log of one waybill (home tile CZ9000 → `/personal/main_activity` operateLog). */
@RunWith(RobolectricTestRunner::class)
class OperateLogTest {

    @get:Rule
    val rule = AppTestRule()

    @Before
    fun logIn() {
        AppScreens.logIn(rule)
        val logs = rule.gateway.store.table<Map<String, Any?>>("operateLogs")
        // Only this record carries fileName, so only the first result row has a photo to open.
        logs["1"] = mapOf("billCode" to "YT1234567890123", "context" to "到件扫描", "type" to "ARRIVAL",
            "nickName" to "站长", "operatorTime" to "2026-12-14 08:00:00", "operatorContext" to "到件", "fileName" to "arrival-1.jpg")
        logs["2"] = mapOf("billCode" to "YT1234567890123", "context" to "派件扫描", "type" to "DISP",
            "nickName" to "站长", "operatorTime" to "2026-12-14 09:00:00", "operatorContext" to "派件")
        // This record belongs to another waybill, which the search must leave out, so 2 rows are
        // expected.
        logs["3"] = mapOf("billCode" to "YT9999999999999", "context" to "到件扫描", "type" to "ARRIVAL",
            "nickName" to "站长", "operatorTime" to "2026-12-14 10:00:00", "operatorContext" to "到件")
    }

    private fun search(billCode: String): OperateLogFragment {
        val page = AppScreens.personalPage(rule, "operateLog")
        val log = AppScreens.shown(page, OperateLogFragment::class.java)
        // Setting the text and then firing IME_ACTION_SEARCH searches the way the keyboard does,
        // with no button tap.
        log.mBinding.clearEditKeyword.setText(billCode)
        log.mBinding.clearEditKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return log
    }

    @Test
    fun searchingAWaybillShowsItsOperationsInTimeOrder() {
        val log = search("YT1234567890123")

        // Rows come back in operator time order, the arrival before the dispatch.
        AppTestRule.waitFor { log.recordFragment.mOpRecordAdapter.data.size == 2 }
        assertEquals("YT1234567890123", rule.gateway.received("scan.record.track.log.query").last().str("billCode"))
        assertEquals(listOf("到件扫描", "派件扫描"), log.recordFragment.mOpRecordAdapter.data.map { (it as OperatorRecord).context })
        assertEquals(View.VISIBLE, log.mBinding.resultCl.visibility)
    }

    @Test
    fun theTrackTabShowsTheCarriersPathAndARecordsPhotoIsFetchedByName() {
        // The track is stored as the raw JSON body the gateway returns for this waybill, with one
        // step in its inner data list.
        rule.gateway.store.table<Any>("tracks")["YT1234567890123"] = """{"code":0,"msg":"","uid":"1","data":[{"no":"YT1234567890123",""" +
            """"brand":"YTO","status":"","order":"","res":0,"data":[{"time":"2026-12-14 07:00:00","context":"快件已揽收","status":"揽收"}]}]}"""
        // The files table maps the record's fileName to the address the gateway hands back.
        rule.gateway.store.table<Any>("files")["arrival-1.jpg"] = "http://127.0.0.1:1/arrival-1.jpg"
        val log = search("YT1234567890123")
        AppTestRule.waitFor { log.pathFragment.mOpRecordAdapter.data.size == 1 }
        assertEquals("快件已揽收", log.pathFragment.mOpRecordAdapter.data[0].context)

        // the arrival record carries a photo: tapping it asks for the file's address and shows it large
        val records = log.recordFragment.requireView().findViewById<RecyclerView>(R.id.record_rv)
        AppScreens.waitFor { records.findViewHolderForAdapterPosition(0) != null }
        // This is the photo icon of the first row, the arrival record.
        records.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.have_img_iv).performClick()
        AppScreens.waitFor { log.recordFragment.childFragmentManager.findFragmentByTag("BigPhotoDialogFragment") != null }
        // Tapping the photo fetches its address by the record's fileName.
        assertEquals("arrival-1.jpg", rule.gateway.received("tuxi.base.FileService.getFileUrlByFileName").last().str("fileName"))
    }
}
