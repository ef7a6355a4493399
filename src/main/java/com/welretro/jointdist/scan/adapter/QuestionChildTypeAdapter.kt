/*
 * Shows each common-phrase option of a problem type as one text row and reports taps on the row
 * container as child clicks; a null item leaves the row's text unchanged.
 */
package com.welretro.jointdist.scan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.jointdist.scan.R
import com.welretro.jointdist.scan.bean.ProblemCommWordsDto

class QuestionChildTypeAdapter : BaseQuickAdapter<ProblemCommWordsDto?, BaseViewHolder>
    (R.layout.scan_item_child_question_type) {


    override fun convert(holder: BaseViewHolder, item: ProblemCommWordsDto?) {

        holder.addOnClickListener(R.id.list_parent_ctl)

        item?.let {
            holder.setText(R.id.child_type_tv, item.content)
        }

    }


}
