/*
 * Text-change callback that starts express recognition once the input reaches 11 characters and
 * otherwise marks the entry as manually modified.
 */
package com.welretro.jointdist.scan

import android.text.Editable

internal class PhoneInputWatcher(private val fragment: MergedFragment) : (Editable) -> Unit {

    override fun invoke(input: Editable) {
        if (input.length == 11) {
            // 输入11位开始计算
            fragment.billCode =
                fragment.mBinding.mergeInputView.etExpressOrder.text.toString()
            fragment.discernExpress()
        } else {
            fragment.manualModify = 1
        }
    }
}
