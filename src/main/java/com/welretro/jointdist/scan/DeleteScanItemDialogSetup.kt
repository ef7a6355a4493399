/*
 * Builds a highlighted-text dialog that confirms deleting one scanned row, and on confirm asks the
 * fragment's view model to delete that row's record.
 */
package com.welretro.jointdist.scan

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.common.widget.SomeTextWithColorDialog
import com.welretro.service.repo.bean.ScanDataDB

class DeleteScanItemDialogSetup(
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val fragment: MergedFragment
) : (SomeTextWithColorDialog) -> Unit {
    override fun invoke(d: SomeTextWithColorDialog) {
        d.setHighlightedText("\u786e\u5b9a\u5220\u96641\u6761\u8fd0\u5355\u53f7\uff1f", "1\u6761")
        d.setConfirmText("\u5220\u9664")
        d.setConfirmListener {
            deleteScanItem(adapter,position,fragment,it)
        }
    }

    companion object{
        /**
         * Takes the row at position from the adapter's data, casts it to ScanDataDB and passes it
         * to delBill as a one-element list. When the adapter data is empty, nothing is deleted.
         */
        fun deleteScanItem(adapter: BaseQuickAdapter<*, *>, position: Int, fragment: MergedFragment, view: View){
            if (adapter.data.size > 0) {
                val item = adapter.data[position] as ScanDataDB
                fragment.viewModel.delBill(
                    fragment.requireContext(),
                    listOf(item)
                )
            }
        }
    }
}
