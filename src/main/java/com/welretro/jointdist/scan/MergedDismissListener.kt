package com.welretro.jointdist.scan

import com.welretro.common.widget.ListBottomSheet

// 列表弹窗关闭时取消勾选并刷新合并页
class MergedDismissListener(private val fragment: MergedFragment) : ListBottomSheet.DismissListener {
    override fun onDismiss() {
        fragment.run {
            // The box is unchecked before the refresh so that refreshMergeState sees the cleared
            // state.
            binding.mergeInputView.cbThree.isChecked = false
            refreshSendBrand()
        }
    }
}
