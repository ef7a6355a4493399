/*
 * Binds templates to manage-screen rows, each showing the template name and its content with the
 * placeholders filled in and the filled values coloured.
 */
package com.welretro.jointdist.template_manage.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.jointdist.template_manage.R
import com.welretro.jointdist.template_manage.bean.TemplateResp

/**
 * 短信模版管理adapter
 */
class TemplateManageAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_common_template_manage) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any item that is not a TemplateResp makes this cast throw.
        val data = item as TemplateResp
        holder.apply {
            setText(R.id.tv_template, data.name)
            // formatContentSpanColor builds a new spanned string on each bind.
            setText(R.id.tv_template_content, data.formatContentSpanColor)
        }
    }
}
