/*
 * Exposes the message-send screens' data as SingleStateLiveData holders and fills them through
 * MessageSendRepo. Each request method starts a coroutine in viewModelScope and hands the repo its
 * arguments together with the matching holder. Callers therefore get results by observing the
 * holder, not from a return value. The coroutines are cancelled when the ViewModel is cleared.
 * Nothing tracks running jobs, so repeated calls each launch a new coroutine that writes into the
 * same holder.
 */
package com.welretro.jointdist.message_send.viewmodel

import androidx.lifecycle.viewModelScope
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
import com.welretro.jointdist.message_send.repo.MessageSendRepo
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.network.net.SingleStateLiveData
import kotlinx.coroutines.launch

class MessageSendViewModel(private val repo: MessageSendRepo) : BaseViewModel() {

    val goodsList = SingleStateLiveData<List<GoodsInfoResponseDTO>>()

    val zfbPullData = SingleStateLiveData<ZFBPullDataRes>()

    val smsManage = SingleStateLiveData<SmsManageRes>()

    // 短信发送统计总计
    val sendStatisticalTotal = SingleStateLiveData<SmsSendStatisticalTotalRes>()

    // 短信发送统计列表
    val sendStatisticalList = SingleStateLiveData<SmsSendStatisticalListRes>()

    // 逐个运单发送记录
    val wayBillList = SingleStateLiveData<SendRecordWayBillListRes>()

    /**
     * Filled by requestSmsSendStatus; each element is the type that ListBottomSmsSendStatusAdapter
     * casts its rows to.
     */
    val sendStatusList = SingleStateLiveData<List<SmsSendStateRes>>()

    /**
     * Filled by smsResend with a Boolean result, unlike validCheckResult, which receives a
     * SendSmsResp.
     */
    val resendResult = SingleStateLiveData<Boolean>()

    val validCheckResult = SingleStateLiveData<SendSmsResp>()


    fun requestSmsCombo() {
        // launch returns at once; the repo call runs in viewModelScope and delivers into goodsList
        // when it finishes.
        viewModelScope.launch {
            repo.requestSmsCombo(goodsList)
        }
    }

    fun requestSmsManageData() {
        viewModelScope.launch {
            repo.requestSmsManageData(smsManage)
        }
    }

    fun requestSmsSendList(req: SmsSendStatisticalListReq) {
        viewModelScope.launch {
            repo.requestSmsSendList(req, sendStatisticalList)
        }
    }

    fun requestSmsSendStatus() {
        viewModelScope.launch {
            repo.requestSmsSendStatus(sendStatusList)
        }
    }

    fun requestSmsSendTotal(req: SmsSendStatisticalTotalReq) {
        viewModelScope.launch {
            repo.requestSmsSendTotal(req, sendStatisticalTotal)
        }
    }

    fun requestSmsSendWayBillList(req: SendRecordWayBillListReq) {
        viewModelScope.launch {
            repo.requestSmsSendWayBillList(req, wayBillList)
        }
    }

    fun requestZFBPullData(zfbPullDataReq: ZFBPullDataReq) {
        viewModelScope.launch {
            repo.requestZFBPullData(zfbPullDataReq, zfbPullData)
        }
    }


    fun smsResend(req: SmsResendReq) {
        viewModelScope.launch {
            repo.smsResend(req, resendResult)
        }
    }

    /**
     * Takes the same SmsResendReq type as smsResend, so a caller can check a request here and then
     * pass it to smsResend.
     */
    fun smsValidCheck(req: SmsResendReq) {
        viewModelScope.launch {
            repo.smsValidCheck(req, validCheckResult)
        }
    }
}
