/*
 * Lists problem groups by express company. Each row shows the name, quantity, logo and failure
 * count, and taps on the row are reported as child clicks.
 */
package com.welretro.jointdist.scan.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R as CommonR
import com.welretro.jointdist.scan.R
import com.welretro.jointdist.scan.bean.BeQuestionListResBean

class QuestionListAdapter  : BaseQuickAdapter<BeQuestionListResBean?, BaseViewHolder>(R.layout.scan_item_be_question) {

    override fun convert(holder: BaseViewHolder, item: BeQuestionListResBean?) {

        // A null item returns early, which leaves the row's previous content as it was.
        if (item == null) {
            return
        }
            holder.setText(R.id.name_tv, item.expressName)
            holder.setText(R.id.num_tv, item.qty)

        val chlidURL = item.logoUrl
        if (chlidURL.isNullOrBlank()) {
            holder.setVisible(R.id.logo_aiv, false)
        } else {
            holder.setVisible(R.id.logo_aiv, true)
            val view = holder.getView<ImageView>(R.id.logo_aiv)
            view.load(chlidURL){
                error(CommonR.mipmap.img_placeholder)
            }
        }

        // The divider is hidden only on the first row, so lines appear between rows but not above
        // the list.
        if (holder.layoutPosition == 0) {
            holder.setVisible(R.id.diliver_line, false)
        } else {
            holder.setVisible(R.id.diliver_line, true)
        }
        // failQty is parsed as a number: "3" shows "(失败3)", while "0", a non-numeric string or
        // null hides the label with INVISIBLE.
        val failCount = item.failQty?.toIntOrNull()
        if (failCount != null && failCount > 0) {
            holder.setVisible(R.id.tv_fail_num, true)
            holder.setText(R.id.tv_fail_num,"(失败${item.failQty})")
        } else {
            holder.setVisible(R.id.tv_fail_num, false)
        }
            holder.addOnClickListener(R.id.list_parent_ctl)
    }
}
