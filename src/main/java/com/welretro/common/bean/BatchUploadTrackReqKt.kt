/*
 * Converts locally stored scan rows into upload entries and defines the two fpType strings for
 * send and dispatch.
 */
package com.welretro.common.bean

import com.welretro.service.repo.bean.ScanDataDB

// 发件
const val FP_TYPE_SEND = "send"
// 派件
const val FP_TYPE_DISP = "disp"

/**
 * The output keeps the input order, and an empty list gives an empty list.
 */
fun List<ScanDataDB>.localOrderToUpload(): List<BatchUploadScanData> {
    return mutableListOf<BatchUploadScanData>().also { list ->
        forEach {
            // The arguments are positional, so they must follow the parameter order of the
            // BatchUploadScanData constructor.
            list.add(
                BatchUploadScanData(
                    it.billCode,
                    it.expressCode,
                    it.scanDate,
                    it.mainId,
                    it.fpType,
                    it.phone,
                    it.phone,
                    it.smsChannel
                )
            )
        }
    }
}
