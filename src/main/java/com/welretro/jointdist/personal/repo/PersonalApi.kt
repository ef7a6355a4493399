/*
 * Declares the Retrofit service behind the personal-center features: file URL lookup by file name,
 * sending a password verification code, changing the password, querying scan track logs, fetching
 * organization info, and searching SMS send records. Each suspend method sends its request object
 * as the POST body and returns the decoded reply wrapped in BaseResp.
 */
package com.welretro.jointdist.personal.repo

import com.welretro.common.bean.SignSendSmsVo
import com.welretro.common.bean.TrackAndLogResponse
import com.welretro.common.bean.WbDetailImgReqBean
import com.welretro.common.bean.WbDetailImgResBean
import com.welretro.jointdist.personal.bean.ModifyPasswordReq
import com.welretro.jointdist.personal.bean.ModifyPasswordVertifyCodeReq
import com.welretro.jointdist.personal.bean.OnlyCdcCdReq
import com.welretro.jointdist.personal.bean.OperateLogReq
import com.welretro.jointdist.personal.bean.OrganizationBean
import com.welretro.jointdist.personal.bean.SignSendSmsVoReq
import com.welretro.lib_base.network.BaseResp

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each path is relative, so Retrofit resolves it against the base URL of the instance that creates
 * this service. The paths are dotted operation names rather than REST resources, and every call is
 * a POST.
 */
interface PersonalApi {

    @POST("tuxi.base.FileService.getFileUrlByFileName")
    suspend fun getFileUrlByFileName(@Body bean: WbDetailImgReqBean): BaseResp<WbDetailImgResBean>

    @POST("user.send.vcode")
    suspend fun sendPasswordVerifyCode(@Body req: ModifyPasswordVertifyCodeReq): BaseResp<Boolean>

    @POST("user.edit.pwd")
    suspend fun editPassword(@Body req: ModifyPasswordReq): BaseResp<Boolean>

    @POST("scan.record.track.log.query")
    suspend fun queryTrackAndLog(@Body req: OperateLogReq): BaseResp<TrackAndLogResponse>

    @POST("cdc.base.info")
    suspend fun getCdcBaseInfo(@Body req: OnlyCdcCdReq): BaseResp<OrganizationBean>

    @POST("tuxi.sms.search")
    suspend fun searchSignSendSms(@Body req: SignSendSmsVoReq): BaseResp<List<SignSendSmsVo>>

}
