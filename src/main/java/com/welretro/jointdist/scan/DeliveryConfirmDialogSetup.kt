/*
 * Configures the confirmation dialog shown when a waybill has no delivery scan record: it sets the
 * question text and, on confirm, passes that record to the fragment's edit view model through
 * batchUploadTrack.
 */
package com.welretro.jointdist.scan

import android.view.View

import com.welretro.common.widget.NormalDialog
import com.welretro.service.repo.bean.ScanDataDB

internal class DeliveryConfirmDialogSetup(private val fragment: SignEditFragment, private val db: ScanDataDB)
        : (NormalDialog) -> Unit {
    override fun invoke(dialog: NormalDialog) {
        dialog.setMessage("运单无派件扫描记录，确认签收？")
        dialog.setConfirmListener { view -> onConfirmClick(fragment, db, view) }
    }

    companion object {

        fun onConfirmClick(fragment: SignEditFragment, db: ScanDataDB, view: View?) {
            fragment.editViewModel.batchUploadTrack(db)
        }
    }
}
