/*
 * Declares the Retrofit endpoints for the SMS signature module. They cover listing, adding and
 * deleting address labels, fetching every template, batch-uploading tracks, and checking or
 * sending an SMS. Every call is a suspend POST whose path is a dotted service name. Each result
 * comes back wrapped in BaseResp.
 */
package com.welretro.jointdist.template_manage.repo

import com.welretro.common.bean.AddressLabelReq
import com.welretro.common.bean.BatchUploadTrackReq
import com.welretro.common.bean.BatchUploadTrackResp
import com.welretro.common.bean.IdBean
import com.welretro.common.bean.SendSmsReq
import com.welretro.jointdist.template_manage.bean.AddressLabelResp
import com.welretro.jointdist.template_manage.bean.TemplateResp
import com.welretro.lib_base.network.BaseResp
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Callers must invoke these from a coroutine. validSmsQty and sendSms take the same SendSmsReq
 * type, so one request object can be passed to both.
 */
interface SmsApi {

    /**
     * 查询签名标签列表
     */
    @POST("base.SmsSignAddrLabelService.querySignAddrLabelList")
    suspend fun querySignAddrLabels(): BaseResp<List<AddressLabelResp>>

    /**
     * 新增签名标签
     */
    @POST("base.SmsSignAddrLabelService.addSignAddrLabel")
    suspend fun addSignAddrLabel(@Body req: AddressLabelReq): BaseResp<AddressLabelResp>

    /**
     * 删除签名标签
     */
    @POST("base.SmsSignAddrLabelService.deleteSignAddrLabel")
    suspend fun deleteSignAddrLabel(@Body idBean: IdBean): BaseResp<Boolean>

    /**
     * 批量上传轨迹
     */
    @POST("tuxi.push.batchUploadTrack")
    suspend fun batchUploadTrack(@Body req: BatchUploadTrackReq): BaseResp<BatchUploadTrackResp>

    /**
     * 查询所有的短信模板
     */
    @POST("base.SmsSignTemplateService.queryAllSignTemplateList")
    suspend fun queryAllSignTemplates(): BaseResp<List<TemplateResp>>

    /**
     * 发送短信
     */
    @POST("tuxi.signSms.send")
    suspend fun sendSms(@Body req: SendSmsReq): BaseResp<Boolean>

    /**
     * 校验短信数量
     */
    @POST("tuxi.signSms.valid.sms.qty")
    suspend fun validSmsQty(@Body req: SendSmsReq): BaseResp<Boolean>

}
