/*
 * Binds each bottom-sheet row from an express brand, showing its full name and loading its logo
 * URL with Coil.
 */
package com.welretro.common.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R
import com.welretro.service.repo.bean.ExpressBrandBean

class BaseListBottomSheetAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_bottomlist) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item must be an ExpressBrandBean; any other type throws ClassCastException here.
        val bean = item as ExpressBrandBean
        holder.setText(R.id.textview, bean.fullName)
        val img = holder.getView<ImageView>(R.id.img)
        img.load(bean.logoUrl)
    }

}
