/*
 * Builds WorkManager jobs for uploads: a periodic track upload that it enqueues itself, and
 * one-time file-upload requests that it only builds for the caller to enqueue. Both kinds of job
 * wait for a connected network. The class is found through the ARouter path below, and init must
 * supply a Context before startUploadTrackWorker does anything.
 */
package com.welretro.jointdist.worker.interceptor

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.workDataOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.welretro.jointdist.worker.UploadTrackWorker
import com.welretro.jointdist.worker.UploadWorker
import com.welretro.lib_base.network.interceptor.WorkerService
import java.util.concurrent.TimeUnit

/**
 * 将更新图片加到队列，具有延迟策略
 */
@Route(path = "/worker/worker_request")
class WorkerServiceImpl : WorkerService {
    /**
     * Null until init runs; while it is null, startUploadTrackWorker enqueues nothing and gives no
     * error.
     */
    private var context: Context? = null
    override fun init(context: Context) {
        this.context = context
    }

    /**
     * 启动定时任务，上传轨迹
     */
    override fun startUploadTrackWorker() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // Repeats every 15 minutes, the shortest period WorkManager allows.
        val task = PeriodicWorkRequest.Builder(
            UploadTrackWorker::class.java,
            15,
            TimeUnit.MINUTES
        )
            .setConstraints(constraints)
            .build()
        context?.let {
            // REPLACE under the fixed name uploadTrack means each call cancels the scheduled job
            // and starts a new one, instead of adding a second.
            WorkManager.getInstance(it)
                .enqueueUniquePeriodicWork(
                    "uploadTrack",
                    ExistingPeriodicWorkPolicy.REPLACE,
                    task
                )
        }
    }

    override fun getWorkRequest(
        billCode: String,
        filePath: String?,
        operateType: String,
        expressCd: String
    ): WorkRequest {
        val constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val type = UploadWorker::class.java
        // Inputs travel under these snake_case keys; on retry, linear backoff waits 10 s, then 20
        // s, then 30 s and so on after each failure.
        return OneTimeWorkRequest.Builder(type).setInputData(
            workDataOf(
                "bill_code" to billCode,
                "file_path" to filePath,
                "operate_type" to operateType,
                "express_code" to expressCd
            )
        )
            .setConstraints(constraints)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10000,
                TimeUnit.MILLISECONDS
            ).build()
    }
}
