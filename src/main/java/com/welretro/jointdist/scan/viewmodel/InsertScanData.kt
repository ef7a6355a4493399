/*
 * Fills a scan record from view-model state, then stores it and may queue a photo upload. The
 * state read includes scanType, the container codes, the dispatch unionId, location, expressList
 * and the current user, all taken at call time. fpType and mainId depend on scanType, and a
 * missing logo comes from the brand table.
 */
package com.welretro.jointdist.scan.viewmodel

import android.content.Context
import android.graphics.Bitmap
import com.welretro.service.repo.DbHelper
import com.welretro.service.repo.bean.ScanDataDB
import app.session.CurrentUserHolder
import java.util.Calendar

internal fun ScanViewModel.insertScanData(scanData: ScanDataDB, context: Context, bitmap: Bitmap?) {
    val timeInMillis = Calendar.getInstance().timeInMillis
    scanData.scanDate = timeInMillis // 保存时间
    scanData.scanType = this.scanType // 保存扫描类型
    scanData.jtContainerNo = this.generatedBillCode
    scanData.ytContainerNo = this.siteCode
    scanData.unionId = dispatchData.value?.unionId
    val location = this.location
    // With no location, the null-safe call gives null, whose toString is the text "null", so both
    // coordinates store "null".
    scanData.longitude = location?.longitude.toString()
    scanData.latitude = location?.latitude.toString()
    scanData.address = location?.address?.address
    scanData.userCd = CurrentUserHolder.userInfo?.userCd

    val code = scanData.expressCode
    scanData.fpType = when {
        // With scan type 8, an express code found among the brands with checked == 1 gives "send",
        // and any other code gives "disp".
        scanType == 8 -> {
            getExpressBrands().firstOrNull { it.checked == 1 && it.expressCd == code }?.run { "send" }
                ?: "disp"
        }

        else -> null
    }

    scanData.mainId = when {
        // Only types 4 and 8 copy mainId, from the first expressList entry with the same express
        // code.
        scanType == 4 || scanType == 8 -> expressList?.firstOrNull { it.expressCode == code }?.mainId
        else -> null
    }
    // logoUrl 为空时按快递编码查询品牌补全
    if (scanData.logoUrl.isNullOrBlank()) {
        val brandDB = DbHelper.getExpressBrandByCode1(context, scanData.expressCode)
        scanData.logoUrl = brandDB?.logoUrl
    }
    // A record with a blank bill code is not inserted, but its photo can still be queued below.
    if (scanData.billCode.isNullOrBlank().not()) DbHelper.insertScan(context, scanData)
    if (bitmap != null && isUploadPicLogged(scanData)) ScanViewModel.enqueueUpload(this, context, bitmap, scanData, null, 0)
}
