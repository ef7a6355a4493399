/*
 * Lists express types by name in a dialog list with the logo view always hidden.
 */
package com.welretro.jointdist.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R
import com.welretro.jointdist.search.bean.ExpressTypeResBean

class ExpressTypeSelectAdapter :
    BaseQuickAdapter<ExpressTypeResBean, BaseViewHolder> {

    /**
     * Set only by the second constructor and used to find the last row; with the no-argument
     * constructor it stays null and no divider is hidden.
     */
    var expressTypes: List<ExpressTypeResBean>? = null

    constructor() : super(R.layout.item_dialog_list, null)

    constructor(expressTypes: List<ExpressTypeResBean>?) : super(R.layout.item_dialog_list, expressTypes) {
        this.expressTypes = expressTypes
    }

    override fun convert(holder: BaseViewHolder, item: ExpressTypeResBean) {
        holder.setText(R.id.express_name_tv, item.name)
        holder.setGone(R.id.logo_iv, false)

        expressTypes?.let { 
            // With four types, the row at position 3 hides its divider.
            if (holder.position == it.size - 1) {
                holder.setVisible(R.id.divider_view, false)
            } 
        }



    }
}
