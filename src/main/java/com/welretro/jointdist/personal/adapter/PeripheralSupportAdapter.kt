/*
 * Binds each SingleItemSavaBean to a row showing its scanTypeName beside a checkbox set from
 * isOpen.
 */
package com.welretro.jointdist.personal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.bean.SingleItemSavaBean
import com.welretro.jointdist.personal.R

class PeripheralSupportAdapter : BaseQuickAdapter<SingleItemSavaBean, BaseViewHolder>(R.layout.item_peripheral_support_config) {
    override fun convert(helper: BaseViewHolder, item: SingleItemSavaBean) {
        helper.setText(R.id.tv_operate_name, item.scanTypeName)
        helper.setChecked(R.id.chk_status, item.isOpen)
        // Routes checkbox taps to the adapter's item-child-click listener, because this adapter
        // never changes isOpen itself.
        helper.addOnClickListener(R.id.chk_status)
    }
}
