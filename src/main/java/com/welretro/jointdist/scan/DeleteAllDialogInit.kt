/*
 * Configures the delete-all confirmation dialog, highlighting one word of its prompt and
 * relabeling the confirm button.
 */
package com.welretro.jointdist.scan

import com.welretro.common.widget.SomeTextWithColorDialog

internal class DeleteAllDialogInit(
    private val fragment: MergedFragment
) : (SomeTextWithColorDialog) -> Unit {

    override fun invoke(dialog: SomeTextWithColorDialog) {
        dialog.setHighlightedText("确定删除全部运单号？", "全部")
        dialog.setConfirmText("删除")
        dialog.setConfirmListener {
            onDeleteAllClick(fragment)
        }
    }

    /**
     * The adapter's data is read when confirm is pressed, so the waybills shown at that moment are
     * the ones deleted.
     */
    fun onDeleteAllClick(fragment: MergedFragment) {
        fragment.viewModel.delBill(
            fragment.requireContext(),
            fragment.orderListAdapter.data
        )
    }
}
