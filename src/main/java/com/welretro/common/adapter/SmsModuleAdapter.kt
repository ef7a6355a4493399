/*
 * Lists SMS template names as pill buttons, filled blue with white text when isSelect is true and
 * white with blue text otherwise. This adapter never changes isSelect, so whoever toggles it must
 * also notify the adapter. Taps on a pill are reported as child clicks.
 */
package com.welretro.common.adapter

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R
import com.welretro.jointdist.template_manage.bean.TemplateResp

/**
 * 模板名称适配器
 */
class SmsModuleAdapter(var requestContext: Context) :
    BaseQuickAdapter<TemplateResp, BaseViewHolder>(
        R.layout.item_sms_module_name
    ) {

    override fun convert(holder: BaseViewHolder, item: TemplateResp) {
        holder.setText(R.id.tv_module_name, item.name)

        val instance = holder.getView<ConstraintLayout>(R.id.sms_module_cl)
        if (item.isSelect) {
            instance.background = requestContext.getDrawable(R.drawable.blue_16_radius_background)
            holder.setTextColor(
                R.id.tv_module_name,
                requestContext.resources.getColor(R.color.white_ff)
            )
        } else {
            instance.background =
                requestContext.getDrawable(R.drawable.white_with_blue_16_radius_background)
            holder.setTextColor(
                R.id.tv_module_name,
                requestContext.resources.getColor(R.color.blue_login_c4)
            )
        }

        // Taps on sms_module_cl reach the adapter's item-child click listener.
        holder.addOnClickListener(R.id.sms_module_cl)
    }
}
