/*
 * Binds problem-parcel rows: bill code, problem type, an image indicator, sign status, a status
 * icon shared by all rows, a failure text and a checkbox whose state comes from the item. Each
 * row's background and divider depend on its position in the whole list, so together the rows form
 * one rounded card. Clicks on the checkbox and on the row container are forwarded to the adapter's
 * child-click listener.
 */
package com.welretro.jointdist.scan.adapter

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R.mipmap
import com.welretro.common.bean.DataList
import com.welretro.jointdist.scan.R

/**
 * 问题件
 */
class ExpressQuestionAdapter(var imageUrl: String?) :
    BaseQuickAdapter<DataList, BaseViewHolder>(R.layout.scan_item_express_question) {

    override fun convert(helper: BaseViewHolder, item: DataList) {
        helper.addOnClickListener(R.id.exp_check_acb, R.id.exp_item_ctl)
        val layout = helper.getView<ConstraintLayout>(R.id.exp_item_ctl)

        helper.setText(R.id.exp_name_tv, item.billCode)
        helper.setText(R.id.exp_type_tv, "问题件类型:${item.problemDesc}")
        // The problem-type line is shown only when problemDesc is non-blank.
        helper.setGone(R.id.exp_type_tv, !item.problemDesc.isNullOrBlank())
        item.imgList?.let {
            // An empty image list makes the indicator INVISIBLE, keeping its space; a non-empty
            // list shows it.
            helper.setVisible(R.id.exp_has_img_iv, !it.isEmpty())
        }

        // The sign-status label is visible only when signStatus converts to 1.
        helper.setGone(R.id.has_signed_tv, item.signStatus?.toInt() == 1)
        helper.setText(R.id.has_signed_tv, "状态：${item.signStatusName}")


        //显示当前异常状态标识
        val iconAiv = helper.getView<ImageView>(R.id.exp_icon_aiv)
        // The property is copied to a local so the null check holds; the same icon URL is used for
        // every row.
        val url = imageUrl
        if (url.isNullOrBlank()) {
            helper.setVisible(R.id.exp_icon_aiv, false)
        } else {
            helper.setVisible(R.id.exp_icon_aiv, true)
            val imageLoader = iconAiv.context.imageLoader
            val req = ImageRequest.Builder(iconAiv.context)
                .data(url)
                .target(iconAiv)
                .placeholder(mipmap.img_placeholder)
                .build()
            imageLoader.enqueue(req)
        }

        // With one row, all corners are rounded. Otherwise the first row gets top corners, the
        // last gets bottom corners and the middle rows are plain white. For three rows that gives
        // top, white, bottom. Only the first row hides the divider.
        if (data.size == 1) {
            helper.setVisible(R.id.exp_deliver_view, false)
            layout.setBackgroundResource(R.drawable.btn_bg_white_radiu8)
        } else {
            val position = helper.position
            if (position == 0) {
                helper.setVisible(R.id.exp_deliver_view, false)
                layout.setBackgroundResource(R.drawable.btn_bg_white_top_radiu8)
            } else if (position == data.size - 1) {
                helper.setVisible(R.id.exp_deliver_view, true)
                layout.setBackgroundResource(R.drawable.btn_bg_white_bottom_radiu8)
            } else {
                layout.setBackgroundResource(R.color.white)
                helper.setVisible(R.id.exp_deliver_view, true)
            }
        }
        // Only pushStatus 30 shows the status name; every other status clears the text so a
        // recycled row shows none.
        if (item.pushStatus == 30) {
            helper.setText(R.id.tv_fail, item.pushStatusName)
        } else {
            helper.setText(R.id.tv_fail, "")
        }
        helper.getView<AppCompatCheckBox>(R.id.exp_check_acb).isChecked = item.isChecked
        // the fragment's checkbox click reads its row from the tag
        helper.getView<AppCompatCheckBox>(R.id.exp_check_acb).tag = item
    }


}
