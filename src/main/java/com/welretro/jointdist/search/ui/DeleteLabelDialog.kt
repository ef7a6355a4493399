/*
 * Sets up a NormalDialog that cannot be cancelled and asks before deleting an address label. On
 * confirm, the view model deletes the label by its id and its list position.
 */
package com.welretro.jointdist.search.ui

import com.welretro.common.bean.AddressLabelResp
import com.welretro.common.widget.NormalDialog
import com.welretro.jointdist.search.R

internal class DeleteLabelDialog(
    private val fragment: CategorySmsSendFragment,
    private val resp: Any,
    private val position: Int
) :
    (NormalDialog) -> Unit {
    override fun invoke(dialog: NormalDialog) {
        dialog.setCancelable(false)
        dialog.setMessage(fragment.getString(R.string.delete_label_tip))
        dialog.setConfirmListener {
            // The cast happens only on confirm, so a resp that is not an AddressLabelResp throws
            // at that moment.
            fragment.categoryListViewModel.deleteSignAddressLabel((resp as AddressLabelResp).id, position)
        }
    }
}
