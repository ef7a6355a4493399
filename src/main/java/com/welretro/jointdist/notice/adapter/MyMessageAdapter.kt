package com.welretro.jointdist.notice.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.bean.Data
import com.welretro.jointdist.notice.R

/**
 * Rows of my messages: title, preview and time; an unread message (status 0) shows its dot.
 */
class MyMessageAdapter : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.notice_item_my_message) {

    override fun convert(helper: BaseViewHolder, item: Data) {
        helper.setText(R.id.tv_msg_title, item.msgTitle)
            .setText(R.id.tv_msg_preview, item.msgPreview)
            .setText(R.id.tv_msg_time, item.sendTime)
            .setVisible(R.id.view_unread, item.status == 0)
    }
}
