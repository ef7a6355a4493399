/*
 * Handles LiveData values for a ScanOcrFragment. Kind 0 reads a count: a positive count shows a
 * sign type confirm dialog carrying it, and otherwise the fragment shows its own confirm dialog.
 * Any other kind shows the batch track upload result in a dialog.
 */
package com.welretro.jointdist.scan

import androidx.lifecycle.Observer
import com.welretro.common.bean.BatchUploadTrackResp
import dialog.DialogHelper

class ScanOcrFragmentObserver(
    val fragment: ScanOcrFragment,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val count = data as Int
                if (count > 0) {
                    DialogHelper.showDialog(
                        fragment,
                        SignTypeConfirmAction(count, fragment)
                    )
                } else {
                    fragment.showSignTypeConfirmDialog()
                }
            }
            else -> {
                val resp = data as BatchUploadTrackResp
                DialogHelper.showDialog(
                    fragment,
                    BatchUploadResultAction(resp)
                )
            }
        }
    }
}
