/*
 * Shows problem-detail images loaded from URLs with a placeholder; a null item binds nothing.
 */
package com.welretro.jointdist.search.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.bean.FileUrlResponse

class ProblemDetailImgAdapter :
    BaseQuickAdapter<FileUrlResponse, BaseViewHolder>(R.layout.search_item_problem_img) {

    override fun convert(helper: BaseViewHolder, item: FileUrlResponse?) {
        item?.let {
            // 设置点击事件
            helper.addOnClickListener(R.id.img)
            // A null or blank URL hides the image as INVISIBLE, which keeps its space in the
            // layout.
            if (it.url.isNullOrBlank()) {
                helper.setVisible(R.id.img, false)
            } else {
                helper.setVisible(R.id.img, true)
                // The blank check above has already ruled out null, so the force-unwrap cannot
                // fail here.
                val imgUrl = it.url!!

                helper.getView<ImageView>(R.id.img).load(imgUrl) {
                    placeholder(com.welretro.common.R.mipmap.img_placeholder)
                }
            }
        }

    }
}
