/*
 * Shows express type names in a dialog list with the logo hidden. The divider is hidden on the row
 * whose position matches the last index of the list passed to the constructor.
 */
package com.welretro.jointdist.scan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R
import com.welretro.jointdist.scan.bean.ExpressTypeResBean

class ExpressTypeSelectAdapter : BaseQuickAdapter<ExpressTypeResBean, BaseViewHolder> {

    /**
     * This reference is kept apart from the adapter's data so that convert can find the last row;
     * it stays null with the no-argument constructor, so dividers are then left untouched.
     */
    var  expressTypes: MutableList<ExpressTypeResBean>? = null

    constructor() : super(R.layout.item_dialog_list, null)
    constructor(expressTypes: MutableList<ExpressTypeResBean>?) : super(R.layout.item_dialog_list,expressTypes) {
        this.expressTypes = expressTypes
    }

    override fun convert(holder: BaseViewHolder, item: ExpressTypeResBean) {
        holder.setText(R.id.express_name_tv, item.name)
        holder.setGone(R.id.logo_iv, false)
        val expressTypes = expressTypes
        if (expressTypes != null) {
            val position = holder.position
            // For a list of four types, position 3 hides its divider.
            if (position == expressTypes.size -1) {
                holder.setVisible(R.id.divider_view, false)
            }
        }
    }
}
