/*
 * Sets up the prompt shown when countEmptyStatusLink reports waybills without a dispatch-scan
 * record: the message gives the count, and confirming opens the fragment's sign-type confirmation.
 */
package com.welretro.jointdist.scan

import android.view.View
import com.welretro.common.widget.NormalDialog

class SignTypeConfirmAction(
    private val count: Int?,
    private val fragment: ScanOcrFragment,
) : Function1<NormalDialog, Unit> {
    override fun invoke(dialog: NormalDialog) {
        dialog.run {
            setMessage("${count}个运单无派件扫描记录，确认签收？")
            confirmListener = View.OnClickListener {
                fragment.showSignTypeConfirmDialog()
            }
        }
    }
}
