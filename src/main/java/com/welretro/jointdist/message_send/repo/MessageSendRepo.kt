/*
 * Exposes the SMS-related network calls of MessageSendService to callers that watch results
 * through SingleStateLiveData. Every method has the same shape: it wraps one service call in a
 * lambda and hands that lambda, with the caller's live data, to executeRespToLiveData from
 * BaseRepository, which runs it and publishes the outcome. The repository holds no state beyond
 * the injected service, so its methods can be called in any order. The two resend methods take the
 * same SmsResendReq, so one request object can feed both the validation call and the resend.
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
import com.welretro.lib_base.base.BaseRepository
import com.welretro.lib_base.network.net.SingleStateLiveData

/**
 * The service comes in through the constructor rather than being built here, so any
 * MessageSendService implementation, such as a Retrofit proxy, can be passed in.
 */
class MessageSendRepo(private val service: MessageSendService) : BaseRepository() {

    suspend fun requestSmsCombo(data: SingleStateLiveData<List<GoodsInfoResponseDTO>>) {
        // The call is passed as a lambda, not invoked here, so the request starts only when
        // executeRespToLiveData runs it.
        executeRespToLiveData({ service.querySmsCombo() }, data)
    }

    suspend fun requestSmsManageData(data: SingleStateLiveData<SmsManageRes>) {
        executeRespToLiveData({ service.querySmsManage() }, data)
    }

    suspend fun requestSmsSendList(
        req: SmsSendStatisticalListReq,
        data: SingleStateLiveData<SmsSendStatisticalListRes>
    ) {
        executeRespToLiveData({ service.querySmsSendList(req) }, data)
    }

    suspend fun requestSmsSendStatus(data: SingleStateLiveData<List<SmsSendStateRes>>) {
        executeRespToLiveData({ service.querySmsSendStatus() }, data)
    }

    suspend fun requestSmsSendTotal(
        req: SmsSendStatisticalTotalReq,
        data: SingleStateLiveData<SmsSendStatisticalTotalRes>
    ) {
        executeRespToLiveData({ service.querySmsSendTotal(req) }, data)
    }

    suspend fun requestSmsSendWayBillList(
        req: SendRecordWayBillListReq,
        data: SingleStateLiveData<SendRecordWayBillListRes>
    ) {
        executeRespToLiveData({ service.querySmsSendWayBillList(req) }, data)
    }

    suspend fun requestZFBPullData(
        zfbPullDataReq: ZFBPullDataReq,
        data: SingleStateLiveData<ZFBPullDataRes>
    ) {
        executeRespToLiveData({ service.pullZfbData(zfbPullDataReq) }, data)
    }

    suspend fun smsResend(
        req: SmsResendReq,
        data: SingleStateLiveData<Boolean>
    ) {
        executeRespToLiveData({ service.resendSms(req) }, data)
    }

    suspend fun smsValidCheck(
        req: SmsResendReq,
        data: SingleStateLiveData<SendSmsResp>
    ) {
        executeRespToLiveData({ service.validateSmsResend(req) }, data)
    }
}
