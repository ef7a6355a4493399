/*
 * Observes OCR screen LiveData. Type 0 takes the sign type list and brings the saved choice in
 * line with it. Other types show the response message and clear the input.
 */
package com.welretro.jointdist.scan

import androidx.lifecycle.Observer
import com.welretro.common.bean.SignTypeBean
import com.welretro.lib_base.network.BaseResp
import com.welretro.lib_base.utils.SpUtils

private class ScanOcrObserver(private val fragment: ScanOcrFragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val it = value as List<SignTypeBean>
                // The saved sign type's name is refreshed from the list entry with the same id.
                // For example, if saved id 2 is named X and the list's id 2 is named Y, Y is
                // written back under "sign_type".
                var bean = SpUtils.getObject("sign_type", SignTypeBean::class.java)
                val selectedBean = it.firstOrNull { item -> item.id == bean?.id }
                if (selectedBean?.signTypeName != bean?.signTypeName) {
                    bean?.signTypeName = selectedBean?.signTypeName.toString()
                    SpUtils.putBean("sign_type", bean)
                }
                // 已保存的签收类型不再可选时，改用列表中默认选中的类型
                if (selectedBean?.selected != 1) {
                    // If no item is marked selected, bean becomes null, so signType is cleared and
                    // the label text is set to null.
                    bean = it.firstOrNull { item -> item.selected == 1 }
                    if (bean != null) {
                        fragment.getViewModel().updateScanDbSignType(bean)
                    }
                }
                fragment.signType = bean
                // The dialog opens once after returning from sign type selection. The flag is
                // reset so later list updates don't reopen it.
                if (fragment.returnedFromSignType) {
                    fragment.showSignTypeDialog(it)
                    fragment.returnedFromSignType = false
                }
                fragment.binding.mergeInputView.tvThird.text = fragment.signType?.signTypeName
            }
            else -> {
                val it = value as BaseResp<*>
                // A null message shows no toast, but the input is cleared in both cases.
                it.message?.let { message -> fragment.showToast(message) }
                fragment.clearInput()
            }
        }
    }
}
