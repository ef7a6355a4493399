/*
 * Handles a phone number entered for one row. Valid text updates the record through the view model
 * and refreshes that adapter position; invalid text only shows a toast.
 */
package com.welretro.jointdist.scan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.service.repo.bean.ScanDataDB
import dialog.DialogHelper

class PhoneInputAction(
    private val fragment: MergedFragment,
    private val item: Any,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (DialogHelper.isValidPhone(it)) {
            fragment.viewModel.updateScanDataPhone(it, item as ScanDataDB)
            adapter.notifyItemChanged(position)
        } else {
            fragment.showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7")
        }
    }
}
