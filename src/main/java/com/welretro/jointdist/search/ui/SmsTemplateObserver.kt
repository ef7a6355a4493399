/*
 * Observes template and label-removal results for the send screen, selected by mode. Mode 0 loads
 * the template list and selects its first entry. Other modes remove a label by index and rebuild
 * the preview.
 */
package com.welretro.jointdist.search.ui

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.welretro.jointdist.template_manage.bean.TemplateResp

class SmsTemplateObserver(
    val fragment: CategorySmsSendFragment,
    val mode: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                // A null or empty list leaves the current template unchanged, but the adapter data
                // is still replaced.
                val list = t as List<TemplateResp>?
                list?.firstOrNull()?.let {
                    fragment.template = it
                    it.isSelect = true
                    fragment.refreshTemplate()
                }
                fragment.smsModuleAdapter.setNewData(list)
            }
            else -> {
                val lastIndex = t as Int?
                fragment.template?.let {
                    // The template's label and id are reset only if the removed index is a checked
                    // label. For example, removing index 2 while index 2 is checked resets them,
                    // but removing an unchecked label does not.
                    fragment.smsAddressLableAdapter.data.forEachIndexed { index, addressLabelResp ->
                        if (addressLabelResp.isChecked && index == lastIndex) {
                            it.resetAddressLabel()
                            it.resetAddressId()
                        }
                    }
                    fragment.smsAddressLableAdapter.remove(lastIndex!!)
                    fragment.smsAddressLableAdapter.notifyDataSetChanged()
                    // 构建已发送模板内容
                    fragment.mBinding.run {
                        emplateItem.titleView.text = it.formatContentSpanColor
                        // The count is shown out of 67, and the limit tip appears when it is above
                        // 67.
                        val length = it.getOtherLimitLength(emplateItem.titleView.text.length)
                        emplateItem.subtitleView.text = "$length/67"
                        smsLimitTips.isVisible = length > 67
                    }
                }
            }
        }
    }
}
