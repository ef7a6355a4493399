/*
 * Retrofit declarations for two POST endpoints: one lists the customised sign types, and the other
 * saves a batch of additions and edits.
 */
package com.welretro.jointdist.sign_type.repo

import com.welretro.common.bean.SignTypeBean
import com.welretro.common.bean.SignTypeRep
import com.welretro.lib_base.network.BaseResp
import retrofit2.http.Body
import retrofit2.http.POST

interface SignTypeApi {

    /**
     * Sent as a POST with no body.
     */
    @POST("tuxi.signTypeCustomize.list")
    suspend fun getSignTypeList(): BaseResp<List<SignTypeBean>>

    @POST("tuxi.signTypeCustomize.batch.addOrEdit")
    suspend fun addOrEditSignType(@Body signTypeRep: SignTypeRep): BaseResp<Boolean>
}
