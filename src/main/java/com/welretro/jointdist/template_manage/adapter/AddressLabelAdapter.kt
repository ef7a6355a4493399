/*
 * Binds address labels to rows of item_address_label, showing each label's text and its checked
 * state.
 */
package com.welretro.jointdist.template_manage.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.jointdist.template_manage.R
import com.welretro.jointdist.template_manage.bean.AddressLabelResp

/**
 * 地址标签
 */
class AddressLabelAdapter() :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_address_label) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any item that is not an AddressLabelResp makes this cast throw.
        val data = item as AddressLabelResp
        holder.apply {
            val tvContent = R.id.tv_content
            setText(tvContent, data.label)
            // The text view's enabled flag carries isChecked, so the checked look follows each
            // bind.
            setEnabled(tvContent, data.isChecked)
        }
    }
}
