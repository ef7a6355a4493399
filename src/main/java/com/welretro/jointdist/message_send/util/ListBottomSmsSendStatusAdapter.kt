/*
 * Binds each row of the bottom list to one SmsSendStateRes, showing its desc in R.id.textview
 * using the shared item_bottomlist row layout.
 */
package com.welretro.jointdist.message_send.util

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R
import com.welretro.jointdist.message_send.bean.SmsSendStateRes

/**
 * 发送状态的列表
 */
class ListBottomSmsSendStatusAdapter : BaseQuickAdapter<Any, BaseViewHolder> {

    constructor() : super(R.layout.item_bottomlist, null)

    constructor(list: List<Any>?) : super(R.layout.item_bottomlist, list)

    override fun convert(holder: BaseViewHolder, item: Any) {
        // The cast throws if a row holds any other type; after it, item is smart-cast, so desc
        // resolves below.
        item as SmsSendStateRes
        holder.setText(R.id.textview, item.desc)
        holder.setGone(R.id.img, false)
    }
}
