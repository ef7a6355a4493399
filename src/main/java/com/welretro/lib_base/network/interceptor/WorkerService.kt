/*
 * ARouter-provided service that builds a WorkManager WorkRequest from a bill code, an optional
 * file path, an operate type and expressCd, and starts the track-upload work.
 */
package com.welretro.lib_base.network.interceptor

import androidx.work.WorkRequest
import com.alibaba.android.arouter.facade.template.IProvider

interface WorkerService : IProvider {
    /**
     * 获取自定义请求
     */
    fun getWorkRequest(
        billCode: String,
        filePath: String?,
        operateType: String,
        expressCd: String
    ): WorkRequest

    /**
     * 开启上传轨迹的work
     */
    fun startUploadTrackWorker()
}
