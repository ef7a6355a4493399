/*
 * Sets the dialog message to the batch upload's success count and failure count, each on its own
 * line, for ScanOcrFragment's batchUploadTrackResult observer.
 */
package com.welretro.jointdist.scan

import com.welretro.common.bean.BatchUploadTrackResp
import com.welretro.common.widget.NormalDialog

class BatchUploadResultAction(private val resp: BatchUploadTrackResp) :
    Function1<NormalDialog, Unit> {
    override fun invoke(dialog: NormalDialog) {
        dialog.run {
            setMessage("成功:${resp.successCount}\n失败:${resp.failCount}")
        }
    }
}
