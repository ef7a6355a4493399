/*
 * Binds a patch-arrival group's child operations into cells. Each cell has a checkbox that is
 * checked when status is 1, a remote image that shows a placeholder while loading, and the
 * operation name. Checkbox clicks go to the child-click listener that PatchArrivalAdapter
 * attaches.
 */
package com.welretro.jointdist.function.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R.mipmap
import com.welretro.common.bean.Operate
import com.welretro.jointdist.function.R

class PatchArrivalChildAdapter : BaseQuickAdapter<Operate, BaseViewHolder>(R.layout.item_patch_arrival_child) {

    override fun convert(helper: BaseViewHolder, item: Operate) {
        helper.setChecked(R.id.chk_express_status, item.status == 1)

        val imgUrl = item.imgUrl
        val imageView = helper.getView<ImageView>(R.id.iv_express)

        imageView.load(imgUrl) {
            placeholder(mipmap.img_placeholder)
        }
        helper.setText(R.id.tv_express, item.operateName)

        helper.addOnClickListener(R.id.chk_express_status)
    }
}
