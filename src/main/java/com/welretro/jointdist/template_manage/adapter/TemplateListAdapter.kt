/*
 * Shows template names in a bottom list that uses the common item layout, one row per TemplateResp
 * in the given list.
 */
package com.welretro.jointdist.template_manage.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R
import com.welretro.jointdist.template_manage.bean.TemplateResp

/**
 * 短信模版适配器
 */
class TemplateListAdapter(datas: List<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_bottomlist, datas) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any item of another type makes this cast throw.
        val data = item as TemplateResp
        holder.setText(R.id.textview, data.name)
    }
}
