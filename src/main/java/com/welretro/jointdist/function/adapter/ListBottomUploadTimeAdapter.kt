/*
 * Binds upload-time options into bottom-list rows and shows each item's name. With this adapter's
 * setGone(id, visible) form, title_ll is visible on the first row only and gone on all others.
 */
package com.welretro.jointdist.function.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R
import com.welretro.common.bean.UploadTimeListResp

class ListBottomUploadTimeAdapter : BaseQuickAdapter<UploadTimeListResp, BaseViewHolder> {

    constructor():super(R.layout.item_upload_setting_bottomlist, null)
    constructor(data: List<UploadTimeListResp>?):super(R.layout.item_upload_setting_bottomlist, data)

    override fun convert(holder: BaseViewHolder, item: UploadTimeListResp) {


        holder.setGone(R.id.title_ll, holder.position == 0)
        holder.setText(R.id.time_tv, item.name)
    }
}
