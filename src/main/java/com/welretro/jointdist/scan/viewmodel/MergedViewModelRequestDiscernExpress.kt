/*
 * Sends a scanned code or hand-entered bill code to the repository for recognition, along with the
 * current location, the scan track type and an optional proxy business. On failure, the message
 * may be toasted and is always posted to scanDataResult inside an empty response. On success, the
 * returned data is posted to scanDataLiveData. Both paths set loadStatus and log the raw result,
 * and the log is tagged with the bill code when one is given.
 */
package com.welretro.jointdist.scan.viewmodel

import android.util.Log
import com.welretro.jointdist.login.ui.TextJoiner
import com.welretro.jointdist.scan.StringUtils
import com.welretro.lib_base.network.BaseResp
import com.welretro.lib_base.network.ResState
import com.welretro.lib_base.utils.LoadStatus
import com.welretro.service.repo.bean.ScanDataDB
import com.brivitro.framework.zmas.ZMASLog
import config.ScanConfigHelper

/**
 * 获取识别结果
 * @param url 扫码地址
 */
internal suspend fun MergedViewModel.requestDiscernExpress1(
    url: String,
    unionId: String,
    billCode: String,
    isInput: Boolean
) {
    Log.i("pp_test_handle", "isHandInput = $isInput")
    val trackType = getTrackType()
    // With no location, both coordinates become the text "null" and the address becomes empty.
    val longitude = location?.longitude.toString()
    val latitude = location?.latitude.toString()
    val address = location?.addrStr ?: ""

    // Stays empty unless proxy dispatch is allowed. In that case it takes the unionId of the
    // business stored for this type, or null when none is stored.
    var proxyUnionId: String? = ""
    if (canDaiPaiInfo?.canDispatchProxy == true) {
        proxyUnionId = ScanConfigHelper.getSelectedBusiness(type)?.unionId
    }

    val res = repo.discernExpress(
        url,
        unionId,
        billCode,
        trackType,
        longitude,
        latitude,
        address,
        isInput,
        proxyUnionId
    )
    when (res) {
        is ResState.Error -> {
            // 无权限或仅支持类的提示不弹出
            if (res.exception.message?.contains("没有权限") == false && res.exception.message?.contains(
                    "只支持"
                ) == false
            ) {
                // A null message also skips the toast, because null == false evaluates to false.
                toastLiveData.postValue(res.exception.message)
            }
            // Error responses still post a response with the message to scanDataResult.
            scanDataResult.postValue(BaseResp<ScanDataDB>().apply { message = res.exception.message })
            // Assigned with .value rather than postValue, so this line has to run on the main
            // thread.
            loadStatus.value = LoadStatus.SUCCESS
            val msg = "requestDiscernExpress Error: $res"
            // The bill code is added to the log text only when it is not blank.
            ZMASLog.info(
                if (billCode.isNullOrBlank()) {
                    StringUtils.join(
                        "module_scan",
                        ',',
                        msg
                    )
                } else {
                    TextJoiner.join(
                        "module_scan",
                        ",billCode = ",
                        billCode,
                        ',',
                        msg
                    )
                },
                "module_scan",
                "Default"
            )
        }

        is ResState.Success -> {
            res.data.let {
                loadStatus.value = LoadStatus.FAIL
                scanDataLiveData.postValue(it!!)
                val msg = "requestDiscernExpress success: $res"
                ZMASLog.info(
                    if (billCode.isNullOrBlank()) {
                        StringUtils.join(
                            "module_scan",
                            ',',
                            msg
                        )
                    } else {
                        TextJoiner.join(
                            "module_scan",
                            ",billCode = ",
                            billCode,
                            ',',
                            msg
                        )
                    },
                    "module_scan",
                    "Default"
                )
            }
        }
    }
}
