/*
 * Decides from takePhotoConfig whether the scan's express company needs a photo upload. The config
 * is logged before the decision and the result after it, with the bill code in the log prefix when
 * that code is present.
 */
package com.welretro.jointdist.scan.viewmodel

import com.welretro.service.repo.bean.ScanDataDB
import com.brivitro.framework.zmas.ZMASLog

/**
 * 判断当前订单是否能拍照上传
 */
internal fun MergedViewModel.isUploadPic2(scanData: ScanDataDB): Boolean {
    val listMsg = "takePhotoConfig = $takePhotoConfig"
    val listBillCode = scanData.billCode
    ZMASLog.info(
        if (listBillCode.isNullOrBlank()) "module_scan,$listMsg"
        else "module_scan,billCode = $listBillCode,$listMsg",
        "module_scan", "Default"
    )
    // Only the first entry whose expressCd matches counts; for example, entries [A status 0, A
    // status 1] give false for A. A null config or no match also gives false.
    val isUploadPic = takePhotoConfig?.firstOrNull {
        it.expressCd == scanData.expressCode
    }?.let {
        it.status == 1
    }?:false
    val resultMsg = "isUploadPic = $isUploadPic"
    val resultBillCode = scanData.billCode
    ZMASLog.info(
        if (resultBillCode.isNullOrBlank()) "module_scan,$resultMsg"
        else "module_scan,billCode = $resultBillCode,$resultMsg",
        "module_scan", "Default"
    )
    return isUploadPic
}
