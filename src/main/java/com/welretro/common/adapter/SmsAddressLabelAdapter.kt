/*
 * Shows the address labels under a signature as single-choice chips. selectPosition marks one
 * label as checked and rebinds the whole list. convert then styles each chip blue with white text
 * when checked, and grey with dark text otherwise.
 */
package com.welretro.common.adapter

import android.annotation.SuppressLint
import android.content.Context

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R
import com.welretro.common.bean.AddressLabelResp

/**
 * 签名下的地址标签
 */
class SmsAddressLabelAdapter(var requestContext: Context) :
    BaseQuickAdapter<AddressLabelResp, BaseViewHolder>(
        R.layout.item_address_label
    ) {

    @SuppressLint("NotifyDataSetChanged")
    fun selectPosition(position: Int) {
        // Every item is reset, so at most one stays checked. With position 1 among three items
        // only index 1 is true, and a position outside 0 until size leaves none checked.
        for ((index, templateResp) in data.withIndex()) {
            templateResp.isChecked = index == position
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: AddressLabelResp) {
        holder.setText(R.id.tv_content, item.label).setEnabled(R.id.tv_content, item.isChecked)

        val instance = holder.getView<AppCompatTextView>(R.id.tv_content)
        // Both branches set the background and colour because recycled holders keep the previous
        // row's style.
        if (item.isChecked) {
            instance.background = requestContext.getDrawable(R.drawable.blue_4_radius_bg)
            holder.setTextColor(R.id.tv_content, requestContext.resources.getColor(R.color.white_ff))
        } else {
            instance.background = requestContext.getDrawable(R.drawable.dc_grey_4_radius_bg)
            holder.setTextColor(R.id.tv_content, requestContext.resources.getColor(R.color.color_333333))
        }
    }
}
