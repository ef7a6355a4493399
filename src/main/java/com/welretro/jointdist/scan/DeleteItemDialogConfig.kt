/*
 * Sets up the confirmation dialog for deleting one scan record. Confirming logs the deletion,
 * adding the bill code when one is present, and asks the view model to delete a one-element list
 * holding that record.
 */
package com.welretro.jointdist.scan

import android.view.View
import com.welretro.common.widget.SomeTextWithColorDialog
import com.welretro.service.repo.bean.ScanDataDB
import com.brivitro.framework.zmas.ZMASLog

internal class DeleteItemDialogConfig(
    private val item: ScanDataDB?,
    private val fragment: BaseScanFragment
) :
    (SomeTextWithColorDialog) -> Unit {
    override fun invoke(dialog: SomeTextWithColorDialog) {
        dialog.setHighlightedText("确定删除1条运单号？", "1条")
        dialog.setConfirmText("删除")
        dialog.setConfirmListener(View.OnClickListener { onDeleteItemClick(item, fragment, it) })
    }

    companion object {
        fun onDeleteItemClick(
            item: ScanDataDB?,
            fragment: BaseScanFragment,
            deleteItemView: View
        ) {
            // A null item makes confirm do nothing: no log and no deletion.
            item?.let {
                val billCode = it.billCode
                ZMASLog.info(
                    if (billCode.isNullOrBlank()) "module_scan,delete item"
                    else "module_scan,billCode = $billCode,delete item",
                    "module_scan",
                    "Default"
                )
                // Wrapping the record in a list lets it go through the same delBill call as
                // delete-all.
                fragment.viewModel.delBill(
                    fragment.requireContext(),
                    mutableListOf(it)
                )
            }
        }
    }
}
