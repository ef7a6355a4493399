/*
 * Handles item events on the SMS send screen's lists. Tapping a template row makes it the current
 * template, and long-pressing an editable address label removes that label after the user
 * confirms. Both paths update the fragment's template and then refresh the preview.
 */
package com.welretro.jointdist.search.ui

import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.common.bean.AddressLabelResp
import com.welretro.jointdist.template_manage.bean.TemplateResp
import com.welretro.jointdist.search.R
import dialog.DialogHelper

// mode 参数未使用
class SmsModuleItemListener(val fragment: CategorySmsSendFragment, mode: Int) : BaseQuickAdapter.OnItemLongClickListener,
    BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // The tapped template takes over the current template's address label and id, so switching
        // text keeps the label and id already chosen.
        val item = adapter.getItem(position) as TemplateResp
        when (v.id) {
            R.id.sms_module_cl -> {
                //更该模板
                item.addressLabel = fragment.template?.addressLabel
                item.id = fragment.template?.id
                fragment.template = item
                fragment.refreshTemplate()
                // Selection is matched by name, so every template with the same name as the tapped
                // one is marked as selected.
                fragment.smsModuleAdapter.data.forEach {
                    it.isSelect = it.name == item.name
                }
                fragment.smsModuleAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // getOrNull turns an out-of-range position into a no-op. Non-label items and labels that
        // are not editable are also ignored, yet the long click is always reported as consumed.
        val item = adapter.data.getOrNull(position)
        if (item is AddressLabelResp) {
            if (item.isEditLabel()) {
                DialogHelper.showNormalDialog(fragment) {
                    val dialog = this
                    dialog.setConfirmListener {
                        dialog.dismiss()
                        fragment.smsAddressLableAdapter.data.remove(item)
                        fragment.smsAddressLableAdapter.notifyDataSetChanged()
                        // 构建已发送模板内容
                        fragment.template?.let {
                            // The template drops its label and id, and the preview is rebuilt. The
                            // count comes from getOtherLimitLength and is shown out of 67, and the
                            // tip appears when the count is above 67.
                            it.resetAddressLabel()
                            it.resetAddressId()
                            fragment.mBinding.run {
                                emplateItem.titleView.text = it.formatContentSpanColor
                                val length = it.getOtherLimitLength(emplateItem.titleView.text.length)
                                emplateItem.subtitleView.text = "$length/67"
                                smsLimitTips.isVisible = length > 67
                            }
                        }
                    }
                }
            }
        }
        return true
    }
}
