/*
 * Fills a NormalDialog with a delete prompt. Its confirm action drops the fragment's checked
 * waybills from the adapter, then lowers and redraws the count.
 */
package com.welretro.jointdist.scan

import android.view.View
import com.welretro.common.widget.NormalDialog

internal class DeleteClickHandler(private val fragment: WaitDeliveryBeQuestionFragment) : (NormalDialog) -> Unit {
    override fun invoke(dialog: NormalDialog) {
        dialog.setMessage("是否删除选中运单")
        dialog.confirmListener = View.OnClickListener {
            fragment.checkedItems.forEach {
                fragment.mAdapter.data.remove(it)
            }
            fragment.mAdapter.notifyDataSetChanged()
            // The count drops by the selection size, e.g. 5 minus 2 checked gives 3.
            fragment.expressCount -= fragment.checkedItems.size
            fragment.updateCountText()
        }
    }
}
