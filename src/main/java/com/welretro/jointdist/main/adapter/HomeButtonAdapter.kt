/*
 * Binds each HomeOperateDB item to a home-screen button: its name, an icon loaded with Coil when
 * imgUrl has text, and a child click listener on the whole button layout. The count badge is
 * hidden for every item in this adapter.
 */
package com.welretro.jointdist.main.adapter

import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.jointdist.main.R
import com.welretro.service.repo.bean.HomeOperateDB
import android.widget.ImageView

class HomeButtonAdapter :
    BaseQuickAdapter<HomeOperateDB, BaseViewHolder>(R.layout.main_item_home_button) {
    override fun convert(holder: BaseViewHolder, item: HomeOperateDB) {
        holder.setText(R.id.button_name_iv, item.name)
        val imgUrl = item.imgUrl
        // 图标
        if (!imgUrl.isNullOrBlank()) {
            holder.setVisible(R.id.button_img_aiv, true)
            val path = item.imgUrl!!

            val imageView = holder.getView<ImageView>(R.id.button_img_aiv)
            imageView.context.imageLoader.enqueue(imageView.context.let { context ->
                val builder = ImageRequest.Builder(context)
                builder.data(path)
                builder.target(imageView)
                builder.placeholder(com.welretro.common.R.mipmap.img_placeholder)
                builder.build()
            })
        } else {
            holder.setVisible(R.id.button_img_aiv, false)
        }
        // 控制是否显示未读或者异常数量
        val numVisibility = item.operateType == "YC6000" || item.operateType == "DX7000"
        // Hidden whatever the operateType, so no count ever appears here.
        holder.setVisible(R.id.tv_num, false)

        // Clicks on all_button_cl go to the adapter's item-child click listener, not the item
        // click listener.
        holder.addOnClickListener(R.id.all_button_cl)

    }
}
