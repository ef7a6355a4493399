/*
 * Declares the Retrofit endpoints for function configuration. Each method POSTs to a fixed path,
 * suspends until the reply arrives, and returns it wrapped in BaseResp; Repo wraps every one of
 * these calls.
 */
package com.welretro.jointdist.function.repo

import com.welretro.common.bean.ConfigReq
import com.welretro.common.bean.MainConfigBean
import com.welretro.common.bean.RequestConfig
import com.welretro.common.bean.UploadTimeListReq
import com.welretro.common.bean.UploadTimeListResp
import com.welretro.lib_base.network.BaseResp
import retrofit2.http.Body
import retrofit2.http.POST

interface ConfigApiService {


    @POST("tuxi.base.ICdcBaseInfoService.listAllConfig")
    suspend fun listAllConfig(@Body req: ConfigReq): BaseResp<List<MainConfigBean>>



    /**
     * This is the only endpoint that sends no request body.
     */
    @POST("cdc.config.autoUploadTime.enum.list")
    suspend fun getUploadTimeEnumList(): BaseResp<List<UploadTimeListResp>>

    @POST("tuxi.base.ICdcBaseInfoService.updateCdcConfig")
    suspend fun updateCdcConfig(@Body config: RequestConfig): BaseResp<String>


    @POST("cdc.config.autoUploadTime.get")
    suspend fun getAutoUploadTime(@Body req: UploadTimeListReq): BaseResp<UploadTimeListResp>
}
