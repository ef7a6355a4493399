/*
 * Lists express brands by full name with a logo. A brand whose full name is exactly "未知" gets the
 * app launcher icon instead of a loaded logo.
 */
package com.welretro.jointdist.scan.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R
import com.welretro.service.repo.bean.ExpressBrandBean

class ExpectionListBottomAdapter : BaseQuickAdapter<ExpressBrandBean, BaseViewHolder> {
    /**
     * Without a list, the adapter starts empty until data is supplied.
     */
    constructor() : super(R.layout.item_expection_bottomlist, null)
    constructor(list: MutableList<ExpressBrandBean>?) : super(R.layout.item_expection_bottomlist,list)

    override fun convert(holder: BaseViewHolder, item: ExpressBrandBean) {
        holder.setText(R.id.textview, item.fullName)
        val logoImg = holder.getView<ImageView>(R.id.img)
        if ( item.fullName == "未知") {
            logoImg.setImageResource(R.mipmap.ic_launcher)
        } else {
            logoImg.load(item.logoUrl)

        }
    }
}
