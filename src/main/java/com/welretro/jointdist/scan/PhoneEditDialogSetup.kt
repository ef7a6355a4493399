/*
 * Prepares an EditDialog for one scanned record's phone number. It uses phone-type input capped at
 * 11 characters and is pre-filled with the current phone, or empty text when that is null.
 */
package com.welretro.jointdist.scan

import android.text.InputType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.common.widget.EditDialog
import com.welretro.service.repo.bean.ScanDataDB
import dialog.DialogHelper

class PhoneEditDialogSetup(
    private val item: Any,
    private val fragment: MergedFragment,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int
) : (EditDialog) -> Unit {
    override fun invoke(it: EditDialog) {
        it.setInputType(InputType.TYPE_CLASS_PHONE)
        it.setMaxLength(11)
        it.setText((item as ScanDataDB).phone ?: "")
        it.setConfirmText("\u786e\u5b9a")
        it.setHint("\u8bf7\u8f93\u5165\u624b\u673a\u53f7")
        // Inside this listener, it is the entered text, not the dialog. A valid number is saved
        // and the row at position is redrawn; an invalid one only shows a toast.
        it.setConfirmListener {
            if (DialogHelper.isValidPhone(it)) {
                fragment.viewModel.updateScanDataPhone(it, item)
                adapter.notifyItemChanged(position)
            } else {
                fragment.showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7")
            }
        }
    }
}
