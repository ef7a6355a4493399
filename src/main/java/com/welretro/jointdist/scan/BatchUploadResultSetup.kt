/*
 * Puts the success and failure counts from a batch upload response into a NormalDialog's message.
 */
package com.welretro.jointdist.scan

import com.welretro.common.bean.BatchUploadTrackResp
import com.welretro.common.widget.NormalDialog

class BatchUploadResultSetup(private val resp: BatchUploadTrackResp) : (NormalDialog) -> Unit {
    override fun invoke(dialog: NormalDialog) {
        dialog.setMessage("\u6210\u529f:${resp.successCount}\n\u5931\u8d25:${resp.failCount}")
    }

}
