package com.welretro.jointdist.scan

import com.welretro.common.widget.ListBottomSheet

// 列表弹窗关闭时取消勾选并刷新合并页
class MergedDismissListener(private val fragment: MergedFragment) : ListBottomSheet.DismissListener {
    override fun onDismiss() {
        fragment.run {
            // The send-brand box is locked again, and the page's send brands are read anew from the
            // ticks the sheet stored.
            binding.mergeInputView.cbThree.isChecked = false
            refreshSendBrand()
        }
    }
}
