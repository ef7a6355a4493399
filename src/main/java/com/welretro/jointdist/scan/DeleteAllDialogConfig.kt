/*
 * Sets up the delete-all confirmation dialog and highlights the word for "all" in its message.
 * Confirming logs the action and asks the view model to delete every item in the order list
 * adapter's data.
 */
package com.welretro.jointdist.scan

import android.view.View
import com.welretro.common.widget.SomeTextWithColorDialog
import com.brivitro.framework.zmas.ZMASLog

internal class DeleteAllDialogConfig(private val fragment: BaseScanFragment) :
    (SomeTextWithColorDialog) -> Unit {
    override fun invoke(dialog: SomeTextWithColorDialog) {
        dialog.setHighlightedText("确定删除全部运单号？", "全部")
        dialog.setConfirmText("删除")
        dialog.setConfirmListener(View.OnClickListener { onDeleteAllClick(fragment, it) })
    }

    companion object {
        internal fun onDeleteAllClick(fragment: BaseScanFragment, deleteAllView: View) {
            ZMASLog.info("module_scan,delete all data", "module_scan", "Default")

            // requireContext throws if the fragment is not attached when the button is tapped.
            fragment.viewModel.delBill(fragment.requireContext(), fragment.orderListAdapter.data)
        }
    }
}
