/*
 * Binds waybill rows for batch editing of one problem group. Each row shows the express name and
 * bill code from its DataList item, while the logo comes from the shared bean passed to the
 * constructor. Row backgrounds and dividers depend on position, so the whole list reads as a
 * single rounded card.
 */
package com.welretro.jointdist.scan.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R as CommonR
import com.welretro.common.bean.DataList
import com.welretro.jointdist.scan.R
import com.welretro.jointdist.scan.bean.BeQuestionListResBean

class QuestionBatchEditAdapter(var bean: BeQuestionListResBean?) :
    BaseQuickAdapter<DataList?, BaseViewHolder>(R.layout.scan_item_batch_edit_question) {


    override fun convert(holder: BaseViewHolder, item: DataList?) {

        val listCl = holder.getView<ConstraintLayout>(R.id.list_parent_ctl)

        holder.setText(R.id.exp_name_tv, item?.expressName)
        holder.setText(R.id.exp_num_tv, item?.billCode)

        val logoAiv = holder.getView<ImageView>(R.id.exp_logo_aiv)
        // Every row uses the bean's logo. A blank or null url hides the logo with INVISIBLE, and a
        // failed load falls back to the placeholder image.
        val url = bean?.logoUrl
        if (url.isNullOrBlank()) {
            holder.setVisible(R.id.exp_logo_aiv, false)
        } else {
            holder.setVisible(R.id.exp_logo_aiv, true)
            logoAiv.load(url
            ){
                error(CommonR.mipmap.img_placeholder)
            }
        }

        // With three rows, row 0 gets a rounded top and no divider, row 1 is plain white with a
        // divider, and row 2 gets a rounded bottom with a divider. A single row is rounded on all
        // corners.
        if (data.size == 1) {
            holder.setVisible(R.id.diliver_line, false)
            listCl.setBackgroundResource(R.drawable.btn_bg_white_radiu8)
        } else {
            when {
                holder.position == 0 -> {
                    holder.setVisible(R.id.diliver_line, false)
                    listCl.setBackgroundResource(R.drawable.btn_bg_white_top_radiu8)
                }
                holder.position == data.size - 1 -> {
                    holder.setVisible(R.id.diliver_line, true)
                    listCl.setBackgroundResource(R.drawable.btn_bg_white_bottom_radiu8)
                }
                else -> {
                    listCl.setBackgroundResource(R.color.white)
                    holder.setVisible(R.id.diliver_line, true)
                }
            }
        }

        holder.addOnClickListener(R.id.list_parent_ctl)
    }

}
