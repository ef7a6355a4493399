/*
 * Binds each business site row to the site code, site name, manager and manager phone from its
 * DataListBean.
 */
package com.welretro.jointdist.brand.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.jointdist.brand.R
import com.welretro.jointdist.brand.bean.DataListBean

/**
 * @描述 营业场地列表适配器
 */
class NextBrandAdapter :
    BaseQuickAdapter<DataListBean, BaseViewHolder>(R.layout.item_next_branch_info) {

    override fun convert(holder: BaseViewHolder, item: DataListBean) {
        holder.setText(R.id.code_field_tv, item.siteCd)
        holder.setText(R.id.name_field_tv, item.siteName)
        holder.setText(R.id.head_field_tv, item.manager)
        holder.setText(R.id.head_phone_tv, item.managerPhone)

        // Registering the row's container for child clicks lets the owner's child click listener
        // receive taps anywhere on the row.
        holder.addOnClickListener(R.id.total_next_brand_info_cl)
    }
}
