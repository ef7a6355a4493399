/*
 * Lists express brands with name and logo in a bottom list; a brand named "未知" shows the launcher
 * icon instead of loading its logo URL. The no-argument constructor starts with no data.
 */
package com.welretro.jointdist.search.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R
import com.welretro.service.repo.bean.ExpressBrandBean

class ExpectionListBottomAdapter(list: List<ExpressBrandBean>?) :
    BaseQuickAdapter<ExpressBrandBean, BaseViewHolder>(R.layout.item_expection_bottomlist, list) {

    constructor() : this(null)

    override fun convert(holder: BaseViewHolder, item: ExpressBrandBean) {
        holder.setText(R.id.textview, item.fullName)
        val imageView = holder.getView<ImageView>(R.id.img)
        if (item.fullName != "未知") {
            imageView.load(item.logoUrl)
        } else {
            imageView.setImageResource(R.mipmap.ic_launcher)
        }
    }
}
