/*
 * Checks on Robolectric that starting the main activity enqueues the unique periodic work
 * "uploadTrack" as UploadTrackWorker with a 15-minute interval, and that one run of it sends only
 * the stored scans past the upload age to the gateway's batchUploadTrack call and deletes them
 * locally. The test logs in first so there is a user code to store the scans under, seeds one old
 * and one new scan, then reads the work back through WorkManagerImpl and its spec table. It
 * cancels the work in a finally block so the periodic job does not outlive the test.
 */
package com.welretro.jointdist.worker

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.session.CurrentUserHolder
import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.testing.AppTestRule
import com.welretro.jointdist.ui.MainActivity
import com.welretro.service.repo.DbHelper
import com.welretro.service.repo.bean.ScanDataDB
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The home page schedules the unique periodic work "uploadTrack"; UploadTrackWorker uploads the scans left local. */
@RunWith(RobolectricTestRunner::class)
class TrackUploadTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun homeSchedulesTheTrackUploadEveryQuarterHourAndItUploadsTheOldScans() {
        AppScreens.logIn(app)
        // Both !! fail the test at once if logIn left no user; the scans are stored under this
        // code and looked up under it below.
        val user = CurrentUserHolder.userInfo!!.userCd!!
        val now = System.currentTimeMillis()
        // Ten minutes old (600 000 ms), past the five-minute default, so this scan is due; the
        // next one is stamped now and is not.
        DbHelper.insertScan(app.app(), ScanDataDB("730000000001", "ZTO", scanType = 3, scanDate = now - 600_000, userCd = user))
        DbHelper.insertScan(app.app(), ScanDataDB("730000000002", "ZTO", scanType = 3, scanDate = now, userCd = user))
        Robolectric.buildActivity(MainActivity::class.java).setup()

        val work = WorkManager.getInstance(app.app()) as WorkManagerImpl
        // Polls until the unique work exists instead of reading it once, so the test does not
        // depend on when the scheduling happens.
        AppScreens.waitFor { work.getWorkInfosForUniqueWork("uploadTrack").get().isNotEmpty() }
        // single() also fails if the unique name holds more than one work.
        val info = work.getWorkInfosForUniqueWork("uploadTrack").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        // The DAO read runs on another thread through supplyAsync, since Room refuses queries on
        // the main thread; !! fails the test if there is no spec row.
        val spec = CompletableFuture.supplyAsync { work.workDatabase.workSpecDao().getWorkSpec(info.id.toString())!! }.get()
        assertEquals(UploadTrackWorker::class.java.name, spec.workerClassName)
        // 15 minutes is 900 000 ms, the interval the spec must hold.
        assertEquals(TimeUnit.MINUTES.toMillis(15), spec.intervalDuration)

        // the scheduler starts it once its constraint (a network) is met; it keeps running until stopped
        work.startWork(info.id.toString())
        // The cancel sits in finally so the periodic work stops even when this wait times out.
        try {
            AppScreens.waitFor { DbHelper.getScanByBillCode(app.app(), "730000000001", user) == null }
        } finally {
            work.cancelUniqueWork("uploadTrack").result.get()
        }
        // single(): the run must make exactly one batch call.
        val sent = app.gateway.received("tuxi.push.batchUploadTrack").single()
        // The stored scanType 3 goes out as the code "DJ0000".
        assertEquals("DJ0000", sent.str("scanType"))
        assertEquals(listOf("730000000001"), sent.body.getAsJsonArray("data").map { it.asJsonObject["billCode"].asString })
        // a scan younger than the upload interval (5 minutes by default) stays local
        assertNotNull(DbHelper.getScanByBillCode(app.app(), "730000000002", user))
    }
}
