/*
 * When the brand list sheet closes, unchecks the send-brand item and refills it from the view
 * model's current brand list.
 */
package com.welretro.jointdist.scan.ui.fp

import com.welretro.common.widget.ListBottomSheet

class ScanFpDismissListener(private val fragment: ScanFpFragment) : ListBottomSheet.DismissListener {
    override fun onDismiss() {
        fragment.mBinding.inclInputFp.scanItemSendBrand.setChecked(false)
        fragment.mBinding.inclInputFp.scanItemSendBrand.setSendBrandData(fragment.viewModel.sendBrandList)
    }
}
