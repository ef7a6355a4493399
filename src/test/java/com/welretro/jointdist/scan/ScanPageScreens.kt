/*
 * Holds steps shared by the scan page tests. upload seeds the gateway with bills over plain HTTP,
 * carrying the session's access token, so it must run after logging in. scanActivity builds
 * ScanActivity straight from an intent with the given from_type. tapRow waits for a RecyclerView's
 * rows before clicking in one.
 */
package com.welretro.jointdist.scan

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.testing.AppTestRule
import org.robolectric.Robolectric
import session.UserSession

/** Shared steps of the scan page tests (problem parcels, exception handling, scan sub-pages). */
object ScanPageScreens {

    /** Uploads bills as the scan pages do (what the station scanned before), through the gateway. */
    fun upload(rule: AppTestRule, scanType: String, vararg bills: Pair<String, String>) {
        // Each pair becomes one data item: "751234567892" to "ZTO" gives
        // {"billCode":"751234567892","expressCode":"ZTO"}.
        val data = bills.joinToString(",") { (code, brand) -> "{\"billCode\":\"$code\",\"expressCode\":\"$brand\"}" }
        val req = java.net.http.HttpRequest.newBuilder(java.net.URI.create(rule.baseUrl + "tuxi.push.batchUploadTrack"))
            .header("x-iam-token", UserSession.tokens.accessToken)
            .POST(java.net.http.HttpRequest.BodyPublishers.ofString("{\"scanType\":\"$scanType\",\"unionId\":\"u1\",\"data\":[$data]}"))
        // send blocks until the gateway answers; the answer is not read.
        java.net.http.HttpClient.newHttpClient().send(req.build(), java.net.http.HttpResponse.BodyHandlers.ofString())
    }

    /** `/scan/scan_activity` with the from_type a home button or list hands it. */
    fun scanActivity(rule: AppTestRule, fromType: String, extras: Intent.() -> Unit = {}): ScanActivity {
        val intent = Intent(rule.app(), ScanActivity::class.java).putExtra("from_type", fromType).apply(extras)
        return Robolectric.buildActivity(ScanActivity::class.java, intent).setup().get()
    }

    /** Waits until [list] shows [count] rows and taps [viewId] in row [index] (-1: the row itself). */
    fun tapRow(list: RecyclerView, index: Int, viewId: Int, count: Int = index + 1) {
        // count defaults to index + 1, so the row at index is laid out before getChildAt reads it.
        AppScreens.waitFor { list.childCount >= count }
        val row = list.getChildAt(index)
        (if (viewId == -1) row else row.findViewById<View>(viewId)).performClick()
        AppScreens.waitFor { true }
    }
}
