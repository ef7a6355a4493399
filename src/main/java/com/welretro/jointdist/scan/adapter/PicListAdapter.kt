/*
 * Shows a list of pictures, where a placeholder entry in the first position acts as the take-photo
 * tile.
 */
package com.welretro.jointdist.scan.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.jointdist.scan.R
import com.welretro.jointdist.scan.bean.FileUrlResponse

/**
 * 图片列表适配器
 */
class PicListAdapter : BaseQuickAdapter<FileUrlResponse, BaseViewHolder>(R.layout.item_pic_list) {

    override fun convert(holder: BaseViewHolder, item: FileUrlResponse) {
        // Only an item named "first" at position 0 gets the camera icon with its delete button
        // hidden. The same name at any other position is loaded by url like any other picture.
        if (item.fileName == "first" && holder.layoutPosition == 0) {
            holder.getView<ImageView>(R.id.img).load(R.mipmap.ic_take_photo) {}
            holder.setVisible(R.id.iv_delete, false)
        } else {
            holder.getView<ImageView>(R.id.img).load(item.url) {}
            holder.setVisible(R.id.iv_delete, true)
        }
        holder.addOnClickListener(R.id.iv_delete)
    }
}
