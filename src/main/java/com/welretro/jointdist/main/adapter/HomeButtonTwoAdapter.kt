/*
 * Binds each HomeBizDB item to a button with a name, an icon loaded with Coil and a click
 * listener, plus an optional numeric badge. Two count fields are set from outside. Each setter
 * calls notifyDataSetChanged, so every visible row rebinds and shows the new count. Only "YC6000"
 * items show ycCount and only "DX7001" items show dxCount, each only when above zero and capped at
 * "99+".
 */
package com.welretro.jointdist.main.adapter

import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.jointdist.main.R
import com.welretro.service.repo.bean.HomeBizDB

class HomeButtonTwoAdapter :
    BaseQuickAdapter<HomeBizDB, BaseViewHolder>(R.layout.main_item_home_button_two) {

    /**
     * Both counts start at 0, so no badge shows until a setter supplies a positive value.
     */
    var ycCount: Int = 0
    var dxCount: Int = 0

    /**
     * The upload-failed count as the dashboard receives it; the badges are bound again to show it.
     */
    fun setYcCount(count: String) {
        // Text that is not a number becomes 0: "12" gives 12, while "abc" or "" gives 0 and hides
        // the badge.
        ycCount = count.toIntOrNull() ?: 0
        notifyDataSetChanged()
    }

    fun setDXCount(count: Int) {
        dxCount = count
        notifyDataSetChanged()
    }
    /**
     * Icon handling matches HomeButtonAdapter; only the badge logic differs.
     */
    override fun convert(holder: BaseViewHolder, item: HomeBizDB) {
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
        if (item.operateType == "YC6000" && ycCount > 0) {
            var text = ycCount.toString()
            if (ycCount > 99) {
                text = "99+"
            }
            holder.setText(R.id.tv_num, text)
            holder.setVisible(R.id.tv_num, true)
        } else if (item.operateType == "DX7001") {
            if (dxCount > 0) {
                var text = dxCount.toString()
                if (dxCount > 99) {
                    text = "99+"
                }
                holder.setText(R.id.tv_num, text)
                holder.setVisible(R.id.tv_num, true)
            } else {
                holder.setVisible(R.id.tv_num, false)
            }
        } else {
            // Every other type hides the badge, so a recycled holder never keeps a count bound for
            // an earlier item.
            holder.setVisible(R.id.tv_num, false)
        }


        // Clicks on all_button_cl go to the adapter's item-child click listener.
        holder.addOnClickListener(R.id.all_button_cl)
    }
}
