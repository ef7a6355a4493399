/*
 * Renders operation history rows: time, operator nickname, and a description filled from a
 * template, with an image button shown when the record has a file name.
 */
package com.welretro.jointdist.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.bean.OperatorDetailBean

class OpRecordAdapter :
    BaseQuickAdapter<OperatorDetailBean, BaseViewHolder>(R.layout.search_item_record) {


    override fun convert(helper: BaseViewHolder, item: OperatorDetailBean?) {
        item?.let {
            helper.addOnClickListener(R.id.have_img_iv)
            // The space between date and time becomes a line break, so the two parts stack.
            helper.setText(R.id.tv_record_time, item.operatorTime?.replace(" ","\n"))
            helper.setText(R.id.tv_record_title, item.nickName)
            // Each {placeholder} is filled from the record, null fields as empty; then "$" signs
            // are removed and any literal "null" becomes two spaces, so "{nickName} at {address}"
            // with a null address gives "Name at ".
            var context = item.context.replace("{nickName}", item.nickName ?: "")
                .replace("{scanSourceName}", item.scanSourceName ?: "")
                .replace("{address}", item.address ?: "")
                .replace("{latitude}", item.latitude ?: "")
                .replace("{longitude}", item.longitude ?: "")
                .replace("{operatorContext}", item.operatorContext ?: "")
                .replace("{device}", item.device ?: "")
                .replace("$", "")
                .replace("null", "  ")
            helper.setText(R.id.tv_record_desc, context)
            // The image button reports through child-click and is visible only when fileName has
            // text.
            helper.setVisible(R.id.have_img_iv, !item.fileName.isNullOrBlank())
        }
    }
}
