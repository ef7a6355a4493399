/*
 * Shows each express brand as a logo, loading the brand's logo URL into the row's ImageView
 * through Coil with the image loader taken from the view's context.
 */
package com.welretro.jointdist.scan.adapter

import android.widget.ImageView

import coil.imageLoader
import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.jointdist.scan.R
import com.welretro.service.repo.bean.ExpressBrandBean

class SendBrandAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_send_brand) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Items must be ExpressBrandBean or the cast throws.
        item as ExpressBrandBean

        val img = helper.getView<ImageView>(R.id.img)
        img.apply {
            val imageLoader = context.imageLoader
            val uri = item.logoUrl1
            load(uri, imageLoader)
        }
    }
}
