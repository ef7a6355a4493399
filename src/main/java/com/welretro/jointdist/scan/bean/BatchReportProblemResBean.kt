/*
 * Batch report result: success and failure counts with per-item track info.
 */
package com.welretro.jointdist.scan.bean

data class BatchReportProblemResBean(

    var successCount: Int, // 成功数量

    val failCount: Int, // 失败数量

    var data: List<UploadTrackInfo>

)
