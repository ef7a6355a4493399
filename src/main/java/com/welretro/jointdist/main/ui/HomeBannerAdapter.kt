/*
 * Binds each banner entry to the banner view's image holder: a click on the item goes to a
 * ViewClickHandler built from that entry, and Glide loads the entry's imageUrl into the holder's
 * image with corners rounded by 30 pixels.
 */
package com.welretro.jointdist.main.ui

import click.ViewClickHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welretro.jointdist.main.bean.BannerResp
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class HomeBannerAdapter(val banners: MutableList<BannerResp>) :
    BannerImageAdapter<BannerResp>(banners) {
    override fun onBindView(holder: BannerImageHolder, data: BannerResp, position: Int, size: Int) {
        holder.itemView.setOnClickListener(ViewClickHandler(data))
        Glide.with(holder.imageView)
            .load(data.imageUrl)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
            .into(holder.imageView)
    }
}
