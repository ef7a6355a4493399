/*
 * Binds each express brand row to its item. The row shows the full name and a logo that Coil loads
 * asynchronously into the image view, with a placeholder shown until it arrives. A status label is
 * shown only when the item's isBind flag is true. Click listeners on the name, the container and
 * the logo let the owning list handle taps on those children.
 */
package com.welretro.jointdist.brand.adapter

import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.bean.ExpressListResBean
import com.welretro.jointdist.brand.R

/**
 *@描述 快递品牌列表适配器
 */
class ExpressBrandListAdapter :
    BaseQuickAdapter<ExpressListResBean, BaseViewHolder>(R.layout.item_express_brand) {

    /**
     * A null item binds nothing, so a recycled row keeps the views it had before.
     */
    override fun convert(holder: BaseViewHolder, item: ExpressListResBean?) {
        item?.apply {
            holder.setText(R.id.express_name_tv, item.fullName)
            // A null or blank logo URL hides the image view instead of requesting it, so the !!
            // below never sees null.
            when (item.logoUrl.isNullOrBlank()) {
                true -> holder.setVisible(R.id.express_brand_iv, false)
                false -> {
                    holder.setVisible(R.id.express_brand_iv, true)
                    val imgView: ImageView =
                        holder.getView(R.id.express_brand_iv) as ImageView
                    // Create image loader
                    val imageLoader = imgView.context.imageLoader
                    // Create image request
                    val request = ImageRequest.Builder(imgView.context)
                        .data(item.logoUrl!!)
                        .target(imgView)
                        .placeholder(com.welretro.common.R.mipmap.img_placeholder)
                        .build()
                    // Start image loading
                    imageLoader.enqueue(request)
                }
            }
            when (item.isBind) {
                true -> holder.setVisible(R.id.status_tv, true)
                false -> holder.setVisible(R.id.status_tv, false)
            }
            holder.addOnClickListener(
                R.id.express_name_tv,
                R.id.express_ctl,
                R.id.express_brand_iv
            )
        }
    }
}
