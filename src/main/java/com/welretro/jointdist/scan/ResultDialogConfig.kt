/*
 * Fills a result dialog with the success and failure counts of a batch upload, one count per line.
 */
package com.welretro.jointdist.scan

import com.welretro.common.bean.BatchUploadTrackResp
import com.welretro.common.widget.NormalDialog

internal class ResultDialogConfig(private val resp: BatchUploadTrackResp) :
    (NormalDialog) -> Unit {
    override fun invoke(dialog: NormalDialog) {
        dialog.setMessage("成功:${resp.successCount}\n失败:${resp.failCount}")
    }

}
