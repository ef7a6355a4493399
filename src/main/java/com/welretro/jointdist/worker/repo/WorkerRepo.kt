/*
 * Repository over WorkerApi that runs each of the three calls inside the inherited execute block,
 * so callers get a ResState result instead of the raw BaseResp.
 */
package com.welretro.jointdist.worker.repo

import com.welretro.common.bean.BatchUploadTrackReq
import com.welretro.common.bean.BatchUploadTrackResp
import com.welretro.jointdist.worker.bean.AsyncAddFileBean
import com.welretro.lib_base.base.BaseRepository
import com.welretro.lib_base.network.ResState

class WorkerRepo(private val service: WorkerApi) : BaseRepository() {
    suspend fun getUploadToken(): ResState<String> =
        execute {
            service.getUploadToken()
        }

    /**
     * Passes the bean unchanged, so the caller must set any operate code beforehand.
     */
    suspend fun asyncAddFile(bean:AsyncAddFileBean): ResState<String> =
        execute {
            service.asyncAddFile(bean)
        }
    suspend fun batchUploadTrack(req: BatchUploadTrackReq): ResState<BatchUploadTrackResp> =
        execute {
            service.batchUploadTrack(req)
        }
}
