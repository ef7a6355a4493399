/*
 * Shows page-size choices, one number per row, in a bottom list; the no-argument constructor
 * starts empty.
 */
package com.welretro.jointdist.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R

class ListBottomSheetPageSizeAdapter(list: List<Int>?) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_bottomlist, list) {

    constructor() : this(null)

    override fun convert(holder: BaseViewHolder, item: Int) {
        val pageSize = item
        holder.setText(R.id.textview, pageSize.toString())
    }
}
