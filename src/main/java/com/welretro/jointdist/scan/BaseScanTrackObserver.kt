/*
 * Handles LiveData values for a BaseScanFragment. Kind 0 shows a result dialog built from a batch
 * track upload response. Any other kind ignores the value and refreshes the car sign numbers.
 */
package com.welretro.jointdist.scan

import androidx.lifecycle.Observer
import com.welretro.common.bean.BatchUploadTrackResp
import dialog.DialogHelper

class BaseScanTrackObserver(
    val fragment: BaseScanFragment,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {

                val resp = data as BatchUploadTrackResp
                DialogHelper.showDialog(
                    fragment,
                    ResultDialogConfig(resp)
                )
            }
            else -> {

                fragment.refreshCarSignNumbers()

            }
        }
    }
}
