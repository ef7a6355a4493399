/*
 * Finds the first takePhotoList entry for the record's express code and returns true only when
 * that entry's status is 1. A null list or no match gives false. The list and the result are both
 * logged, with the bill code added when it is not blank.
 */
package com.welretro.jointdist.scan.viewmodel

import com.welretro.jointdist.login.ui.TextJoiner
import com.welretro.jointdist.scan.StringUtils
import com.welretro.service.repo.bean.ScanDataDB
import com.brivitro.framework.zmas.ZMASLog

/**
 * 判断是否需要上传拍照上传
 */
internal fun ScanViewModel.isUploadPicLogged(scanData: ScanDataDB): Boolean {
    ZMASLog.info(
        "takePhotoList = $takePhotoList".let {
            // The bill code is put into the log text only when it is present, so the !! below
            // cannot meet null.
            if (scanData.billCode.isNullOrBlank()) StringUtils.join(
                "module_scan", ',', it
            ) else
                TextJoiner.join(
                    "module_scan", ",billCode = ", scanData.billCode!!, ',', it
                )
        }, "module_scan", "Default"
    )
    val resp = takePhotoList?.firstOrNull { it.expressCd == scanData.expressCode }
    val isUploadPic = resp?.status == 1
    ZMASLog.info(
        "isUploadPic = $isUploadPic".let {
            if (scanData.billCode.isNullOrBlank()) StringUtils.join(
                "module_scan", ',', it
            ) else TextJoiner.join(
                "module_scan", ",billCode = ", scanData.billCode!!, ',', it
            )
        },
        "module_scan",
        "Default"
    )
    return isUploadPic
}
