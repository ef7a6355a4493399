/*
 * Retrofit endpoints, each a POST whose path is a service-method name; each suspend call returns
 * the server's BaseResp wrapper around its payload.
 */
package com.welretro.jointdist.worker.repo

import com.welretro.common.bean.BatchUploadTrackReq
import com.welretro.common.bean.BatchUploadTrackResp
import com.welretro.jointdist.worker.bean.AsyncAddFileBean
import com.welretro.lib_base.network.BaseResp
import retrofit2.http.Body
import retrofit2.http.POST

interface WorkerApi {

    @POST("tuxi.base.FileService.getUploadToken")
    suspend fun getUploadToken(): BaseResp<String>

    /**
     * Sends the bean as the request body.
     */
    @POST("tuxi.base.FileService.asynAddFile")
    suspend fun asyncAddFile(@Body bean:AsyncAddFileBean): BaseResp<String>

    @POST("tuxi.push.batchUploadTrack")
    suspend fun batchUploadTrack(@Body req: BatchUploadTrackReq): BaseResp<BatchUploadTrackResp>
}
