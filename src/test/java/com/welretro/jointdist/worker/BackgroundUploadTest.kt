/*
 * Queues a scan photo's upload the way the scan screens do and runs UploadWorker through
 * WorkManager against the local gateway. queuePhoto logs in, stores the bill's scan locally,
 * writes the photo when one is given, builds the request through the WorkerService route, enqueues
 * it and starts it at once, then waits until the work ends or is queued for a retry. The tests
 * read the resulting state, the gateway's tables and calls, the photo file and the local scan's
 * file names.
 */
package com.welretro.jointdist.worker

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.session.CurrentUserHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.testing.AppTestRule
import com.welretro.lib_base.network.interceptor.WorkerService
import com.welretro.service.repo.DbHelper
import com.welretro.service.repo.bean.ScanDataDB
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A scan photo queued through /worker/worker_request: WorkManager runs UploadWorker (token, file storage, asynAddFile). */
@RunWith(RobolectricTestRunner::class)
class BackgroundUploadTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Four known bytes, so the stored file can be compared byte for byte.
     */
    private val bytes = byteArrayOf(1, 2, 3, 4)

    /** Logs in, keeps a scan of the bill and its photo, and queues the photo as the scan screens do. */
    private fun queuePhoto(bill: String, photo: File?): WorkInfo {
        AppScreens.logIn(app)
        DbHelper.insertScan(app.app(), ScanDataDB(bill, "ZTO", scanType = 3, userCd = CurrentUserHolder.userInfo!!.userCd))
        // A null photo writes nothing, and the request below names a file that was never created.
        photo?.writeBytes(bytes)
        val service = ARouter.getInstance().build("/worker/worker_request").navigation() as WorkerService
        val request = service.getWorkRequest(bill, (photo ?: File(app.app().filesDir, "none.jpg")).path, "DJ0000", "ZTO")
        val work = WorkManager.getInstance(app.app())
        // Blocks until WorkManager has stored the request.
        work.enqueue(request).result.get()
        // what WorkManager's scheduler does once the request's constraint (a network) is met
        (work as WorkManagerImpl).startWork(request.stringId)
        AppScreens.waitFor {
            val info = work.getWorkInfoById(request.id).get()
            // Finished, or back in the queue after at least one run, which is how a retry shows.
            info.state.isFinished || (info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount > 0)
        }
        return work.getWorkInfoById(request.id).get()
    }

    @Test
    fun photoIsStoredAttachedToItsBillAndRecordedLocally() {
        val photo = File(app.app().filesDir, "JT0001.jpg")
        val info = queuePhoto("JT0001", photo)

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        // The storage name the worker reports in its output.
        val name = info.outputData.getString("file_name")!!
        assertArrayEquals(bytes, app.gateway.store.table<ByteArray>("files")[name])
        // The bill's single attachment, with the operation and express codes passed to
        // getWorkRequest.
        val attached = app.gateway.store.table<List<Map<String, String>>>("bill_files")["JT0001"]!!.single()
        assertEquals(mapOf("fileName" to name, "operateType" to "DJ0000", "expressCd" to "ZTO"), attached)
        // A successful upload deletes the local photo.
        assertFalse(photo.exists())
        val scan = DbHelper.getScanByBillCode(app.app(), "JT0001", CurrentUserHolder.userInfo!!.userCd!!)!!
        // The scan's file names are a JSON array holding the one stored name.
        assertEquals("[\"$name\"]", scan.fileName)
    }

    @Test
    fun aFailedStorageUploadIsQueuedAgainAndKeepsThePhoto() {
        // Port 1 on this machine, where the storage upload cannot succeed; the rule clears the
        // property after the test.
        System.setProperty("filestorage.url", "http://127.0.0.1:1/")
        val photo = File(app.app().filesDir, "JT0002.jpg")
        val info = queuePhoto("JT0002", photo)

        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        // One run so far, queued again for a retry.
        assertEquals(1, info.runAttemptCount)
        // The token is fetched once before the storage upload fails, and no attachment is
        // recorded.
        assertEquals(1, app.gateway.received("tuxi.base.FileService.getUploadToken").size)
        assertTrue(app.gateway.received("tuxi.base.FileService.asynAddFile").isEmpty())
        assertTrue(photo.exists())
    }

    @Test
    fun aMissingPhotoFailsWithoutCallingTheServer() {
        val info = queuePhoto("JT0003", null)

        // A missing file fails the work before any token is asked for.
        assertEquals(WorkInfo.State.FAILED, info.state)
        assertTrue(app.gateway.received("tuxi.base.FileService.getUploadToken").isEmpty())
    }
}
