/*
 * Binds bottom-sheet rows from express brands, showing the full name and a Coil-loaded logo. The
 * adapter can start empty or from a supplied list.
 */
package com.welretro.common.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R
import com.welretro.service.repo.bean.ExpressBrandBean

class ListBottomSheetBaseAdapter : BaseQuickAdapter<Any, BaseViewHolder> {

    constructor() : super(R.layout.item_bottomlist, null) {

    }

    /**
     * The list is cast unchecked to MutableList<Any>, so every element must be an ExpressBrandBean
     * or convert throws.
     */
    constructor(list: MutableList<*>?) : super(R.layout.item_bottomlist, list as MutableList<Any>?)

    override fun convert(holder: BaseViewHolder, item: Any) {
        val bean = item as ExpressBrandBean
        holder.setText(R.id.textview, bean.fullName)
        val img = holder.getView<ImageView>(R.id.img)
        img.load(bean.logoUrl)
    }

}
