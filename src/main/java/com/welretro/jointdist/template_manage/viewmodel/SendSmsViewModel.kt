/*
 * Sends SMS notices for signed parcels, loads SMS templates and checks the remaining SMS quota,
 * posting results to LiveData and error messages to toastLiveData. The network work goes through
 * Repo and the local scan records through LocalRepo. sendSms picks one of two paths by
 * isLocalMode: it either calls the remote send directly, or uploads locally stored sign scans in
 * batches of 20 with the SMS request attached and then updates or deletes those local rows. Both
 * paths finish by logging one entry per SMS item on the main thread. isLocalMode must be set
 * before sendSms is called.
 */
package com.welretro.jointdist.template_manage.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util4.AppUtils2 as AppUtils
import com.welretro.common.bean.BatchUploadTrackReq
import com.welretro.common.bean.SendSmsReq
import com.welretro.common.bean.SignSendSmsReq
import com.welretro.common.bean.localOrderToUpload
import com.welretro.jointdist.template_manage.bean.TemplateResp
import com.welretro.jointdist.template_manage.repo.LocalRepo
import com.welretro.jointdist.template_manage.repo.Repo
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.network.ResState
import com.welretro.lib_base.support.SingleLiveData
import com.welretro.lib_base.utils.LoadStatus
import com.brivitro.framework.zmas.ZMASCat
import com.brivitro.framework.zmas.ZMASLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SendSmsViewModel(
    private val repo: Repo,
    private val localRepo: LocalRepo
) :
    BaseViewModel() {
    val templateList = SingleLiveData<List<TemplateResp>>()
    val sendSuccess = SingleLiveData<Boolean>()
    val signSendSmsList = MutableLiveData<ArrayList<SignSendSmsReq>>()
    /**
     * Logged once per SMS item at the end of sendSms, so callers can overwrite it before sending.
     */
    var smsStatusMsg = "发短信_未知"
    val smsRemain = SingleLiveData<Boolean>()

    var isLocalMode = false

    /**
     * A Success result posts its payload, cast to Boolean, to smsRemain; an Error posts its
     * message as a toast; any other state posts nothing.
     */
    fun checkSmsRemain(req: SendSmsReq) {
        viewModelScope.launch {
            val res = repo.checkSmsRemain(req)
            if (res is ResState.Success) {
                smsRemain.postValue(res.data as Boolean)
            } else if (res is ResState.Error) {
                toastLiveData.postValue(res.exception.message)
            }
        }
    }

    /**
     * Only a Success result posts; every other result is dropped.
     */
    fun getTemplateList() {
        viewModelScope.launch {
            val res = repo.getTemplateList()
            if (res is ResState.Success) {
                templateList.postValue(res.data)
            }
        }
    }

    /**
     * Sets sendPhoneStatus to 1 on the stored scan for each bill code and writes the row back with
     * insert.
     */
    private suspend fun markSmsSent(items: List<SignSendSmsReq>) {
        items.forEach {
            // Every given item is flagged as sent once its send succeeds.
            // Bill codes with no local scan are skipped.
            localRepo.getScanByBillCode(it.billCode)?.let { db ->
                db.sendPhoneStatus = 1
                localRepo.insert(db)
            }
        }
    }

    fun sendSms(req: SendSmsReq) {
        viewModelScope.launch {
            //如果是本地的单子，先要上传运单号
            if (isLocalMode) {
                val localSign =
                    localRepo.getSignScanWithExpressCdAll().toMutableList()
                Log.i("pp_test_upload","SendSmsViewModel-size:${localSign.size}")
                // Each batch's isLastUpload is fixed when it is launched. With 45 rows split into
                // 20, 20 and 5, the running totals are 20, 40 and 45, so only the third batch has
                // the flag set, whichever batch finishes last.
                val partitionList = AppUtils.partitionList(localSign, 20)
                var currentUploadSize = 0
                var successCount = 0
                var errCount = 0
                partitionList.forEach {
                    currentUploadSize += it.size
                    val isLastUpload = currentUploadSize == localSign.size
                    // Each batch runs in its own coroutine and all of them share successCount,
                    // errCount and currentUploadSize. The code after this loop runs once the
                    // launches are made and does not wait for the uploads.
                    viewModelScope.launch {
                        loadStatus.value = LoadStatus.LOADING
                        val first = it.firstOrNull()
                        // Container numbers, location and sign type come only from the batch's
                        // first row, with empty-string defaults if there is none. The SMS request
                        // is attached so the upload carries it.
                        val data = BatchUploadTrackReq(
                            data = it.localOrderToUpload(),
                            jtContainerNo = first?.jtContainerNo ?: "",
                            scanType = BatchUploadTrackReq.TYPE.SIGN,
                            unionId = first?.unionId ?: "",
                            ytContainerNo = first?.ytContainerNo ?: "",
                            longitude = first?.longitude ?: "",
                            latitude = first?.latitude ?: "",
                            address = first?.address ?: "",
                            signType = first?.signType,
                            signTypeCode = first?.signTypeCode,
                            signSendSmsRequest = req
                        )
                        when (val res = repo.batchUploadTrack(data)) {
                            is ResState.Error -> {
                                toastLiveData.postValue(res.exception.message)
                                // Only the last-launched batch reports FAIL; earlier failures show
                                // just a toast.
                                if (isLastUpload) {
                                    loadStatus.value = LoadStatus.FAIL
                                }
                            }

                            is ResState.Success -> {
                                // Only this batch's bills: another batch may be deleting its rows.
                                markSmsSent(req.signSendSmsItems.filter { sms -> it.any { db -> db.billCode == sms.billCode } })
                                // Rows named in the response keep their record and get its msg,
                                // and every other row in the batch is deleted. With a batch of A,
                                // B and C and a response listing only B, B is updated and A and C
                                // are removed.
                                val mutableScanInfos = it.toMutableList()
                                res.data?.let {

                                    it.data.forEach {
                                        localRepo.getScanByBillCode(it.billCode)?.let { db ->
                                            db.msg = it.msg
                                            localRepo.insert(db)
                                        }
                                        mutableScanInfos.removeAll { data -> data.billCode == it.billCode }
                                    }
                                    // These totals build up across batches.
                                    successCount += it.successCount
                                    errCount += it.failCount
                                }
                                localRepo.deleteScanAll(mutableScanInfos)

                                if (isLastUpload) {
                                    loadStatus.value = LoadStatus.SUCCESS
                                    currentUploadSize = 0
                                }
                                // Posted once for each successful batch, so a multi-batch send can
                                // post true several times.
                                sendSuccess.postValue(true)
                            }
                        }
                    }
                }
            } else {
                // Items are marked sent only after the remote send succeeds.
                when (val res = repo.sendSms(req)) {
                    is ResState.Success -> {
                        markSmsSent(req.signSendSmsItems)
                        sendSuccess.postValue(true)
                    }

                    is ResState.Error -> {
                        toastLiveData.postValue(res.exception.message)
                    }
                }
            }


            // Emits a ZMASCat event and a ZMASLog line tagged module_sms for each item, whatever
            // the outcome of the send.
            withContext(Dispatchers.Main) {
                req.signSendSmsItems.forEach {
                    ZMASCat.custom(smsStatusMsg)
                    val billCode = ""
                    ZMASLog.info(
                        if (billCode.isBlank()) "module_sms,$smsStatusMsg"
                        else "module_sms,billCode = $billCode,$smsStatusMsg",
                        "module_sms",
                        "Default"
                    )
                }
            }
        }
    }
}
