/*
 * Holds a batch upload result: the returned scan rows plus failure and success counts.
 */
package com.welretro.common.bean

import com.welretro.service.repo.bean.ScanDataDB

import java.util.ArrayList

data class BatchUploadTrackResp(
    var data: ArrayList<ScanDataDB>,
    var failCount: Int,
    var successCount: Int
)
