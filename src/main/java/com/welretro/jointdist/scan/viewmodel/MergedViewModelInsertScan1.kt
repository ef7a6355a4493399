/*
 * Handles one scan: it fills a blank logo from the express brand record, stores the scan only if
 * it has a bill code, and checks the photo config on the IO dispatcher. When an upload applies, it
 * saves the bitmap under the bill code and enqueues a WorkManager request from workerService,
 * which the ARouter syringe sets only if its route resolves.
 */
package com.welretro.jointdist.scan.viewmodel

import android.content.Context
import android.graphics.Bitmap

import androidx.work.WorkManager

import com.welretro.jointdist.scan.bean.FileInfoListBean
import com.welretro.lib_base.utils.BillImageStore
import com.welretro.service.repo.DbHelper
import com.welretro.service.repo.bean.ScanDataDB

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MergedViewModel.insertScan1(scanData: ScanDataDB, context: Context, bitmap: Bitmap?) {
    // If no brand matches expressCode, logoUrl ends up null.
    if (scanData.logoUrl.isNullOrBlank()) {
        val expressBean = DbHelper.getExpressBrandByCode1(context, scanData.expressCode)
        scanData.logoUrl = expressBean?.logoUrl
    }

    // 只有运单号不为空的数据才入库
    if (!scanData.billCode.isNullOrBlank()) {
        DbHelper.insertScan(context, scanData)
    }
    /**
     * 判断是否拍照
     */
    val isUploadPic = withContext(Dispatchers.IO) {
        // This check also runs for scans that were not stored for lacking a bill code.
        return@withContext isUploadPic2(scanData)
    }
    if (isUploadPic) {
        /**
         * 扫描条形码需要把当前文件转存，获取文件路径，作为WorkRequest的入参
         */
        val outFileName = BillImageStore.saveBitmap(context, bitmap, scanData.billCode)

        val fileInfoList = FileInfoListBean()
        val type = fileInfoList.getOperateType(scanData.scanType)
        val workRequest = workerService.getWorkRequest(
            scanData.billCode, outFileName,
            type, scanData.expressCode
        )
        WorkManager.getInstance(context).enqueue(workRequest)
    }

}
