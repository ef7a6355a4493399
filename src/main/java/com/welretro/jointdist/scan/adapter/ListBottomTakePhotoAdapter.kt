/*
 * Binds the photo-ordering options in the bottom list: brand name, logo and an on/off label. Only
 * the first row shows the upload hint. Taps on the label go to the adapter's child-click listener.
 */
package com.welretro.jointdist.scan.adapter

import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R
import com.welretro.jointdist.scan.bean.TakePhotoResp

/**
 * 拍照下单的底部适配器
 */
class ListBottomTakePhotoAdapter : BaseQuickAdapter<TakePhotoResp, BaseViewHolder> {

    constructor() : super(R.layout.item_take_photo_bottomlist, null)
    constructor(list: MutableList<TakePhotoResp>?) : super(R.layout.item_take_photo_bottomlist,list)

    override fun convert(holder: BaseViewHolder, item: TakePhotoResp) {
        holder.addOnClickListener(R.id.check_iv)
        // setGone makes the hint visible only at position 0.
        holder.setGone(R.id.img_upload_tv, holder.position == 0)
        holder.setText(R.id.express_tv, item.fullName)
        val imgeLogo = holder.getView<ImageView>(R.id.img)
        val imageLoader = imgeLogo.context.imageLoader
        val req = ImageRequest.Builder(imgeLogo.context)
            .data(item.logoUrl)
            .target(imgeLogo)
            .build()
        imageLoader.enqueue(req)
        //选中
        holder.setEnabled(R.id.check_iv, item.status == 1)
        holder.setText(R.id.check_iv, if (item.status == 1) "已开启" else "已关闭")
    }


}
