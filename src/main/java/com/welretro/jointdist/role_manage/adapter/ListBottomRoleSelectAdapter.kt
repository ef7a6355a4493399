/*
 * Shows selectable roles in a bottom list, binding each RoleCanSelectList to one item_bottomlist
 * row through BaseQuickAdapter.
 */
package com.welretro.jointdist.role_manage.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.jointdist.role_manage.R
import com.welretro.jointdist.role_manage.bean.RoleCanSelectList

/**
 * 底部列表适配件
 */
class ListBottomRoleSelectAdapter(datas: MutableList<RoleCanSelectList>?)
    : BaseQuickAdapter<RoleCanSelectList, BaseViewHolder>(R.layout.item_bottomlist,datas) {
    /**
     * Each row shows only the role's name in its single text view.
     */
    override fun convert(holder: BaseViewHolder, item: RoleCanSelectList) {
        holder.setText(R.id.textview, item.name)
    }

}
