/*
 * Declares the Retrofit endpoints for SMS statistics, SMS balance and packages, send-record
 * lookups, recharge payment and SMS resending. Each method is a suspend POST whose path is a
 * dotted method name resolved against the Retrofit base URL. Each reply is decoded into a BaseResp
 * wrapping the typed payload. Methods with an @Body parameter send that object as the request body
 * through the Retrofit converter, and the others send none.
 */
package com.welretro.jointdist.message_send.repo

import com.welretro.common.bean.SendSmsResp
import com.welretro.jointdist.message_send.bean.GoodsInfoResponseDTO
import com.welretro.jointdist.message_send.bean.SendRecordWayBillListReq
import com.welretro.jointdist.message_send.bean.SendRecordWayBillListRes
import com.welretro.jointdist.message_send.bean.SmsManageRes
import com.welretro.jointdist.message_send.bean.SmsResendReq
import com.welretro.jointdist.message_send.bean.SmsSendStateRes
import com.welretro.jointdist.message_send.bean.SmsSendStatisticalListReq
import com.welretro.jointdist.message_send.bean.SmsSendStatisticalListRes
import com.welretro.jointdist.message_send.bean.SmsSendStatisticalTotalReq
import com.welretro.jointdist.message_send.bean.SmsSendStatisticalTotalRes
import com.welretro.jointdist.message_send.bean.ZFBPullDataReq
import com.welretro.jointdist.message_send.bean.ZFBPullDataRes
import com.welretro.lib_base.network.BaseResp
import retrofit2.http.Body
import retrofit2.http.POST

interface MessageSendService {

    @POST("tuxi.signSmsStatistics.total.query")
    suspend fun querySmsSendTotal(
        @Body req: SmsSendStatisticalTotalReq
    ): BaseResp<SmsSendStatisticalTotalRes>

    @POST("tuxi.signSmsStatistics.query")
    suspend fun querySmsSendList(@Body req: SmsSendStatisticalListReq): BaseResp<SmsSendStatisticalListRes>

    // 服务包
    @POST("sms.recharge.setmeal.list")
    suspend fun querySmsCombo(): BaseResp<List<GoodsInfoResponseDTO>>

    @POST("sms.surplus.qty.and.send.statistics.query")
    suspend fun querySmsManage(): BaseResp<SmsManageRes>

    @POST("tuxi.signSms.status.list")
    suspend fun querySmsSendStatus(): BaseResp<List<SmsSendStateRes>>

    @POST("tuxi.signSms.list")
    suspend fun querySmsSendWayBillList(
        @Body req: SendRecordWayBillListReq
    ): BaseResp<SendRecordWayBillListRes>

    /**
     * Posts to the recharge payment path; MessageSendRepo reaches it through requestZFBPullData.
     */
    @POST("sms.recharge.call.pay")
    suspend fun pullZfbData(@Body req: ZFBPullDataReq): BaseResp<ZFBPullDataRes>



    /**
     * Shares SmsResendReq with resendSms below, so the same request can be checked here before it
     * is resent.
     */
    @POST("tuxi.signSms.resend.valid")
    suspend fun validateSmsResend(
        @Body req: SmsResendReq
    ): BaseResp<SendSmsResp>

    @POST("tuxi.signSms.resend")
    suspend fun resendSms(
        @Body req: SmsResendReq
    ): BaseResp<Boolean>
}
