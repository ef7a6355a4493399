package com.welretro.jointdist.notice.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.common.bean.Data
import com.brivitro.framework.zmas.ZMASCat
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

object MessageItemClickListener : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        ZMASCat.event("msg_item_click")
        val data = adapter.getItem(position) as Data
        val url = "https://message-h5.example/?userMsgNo=${data.userMsgNo}&tag=green#/s/message/detail"
        RouterHelper.getInstance().build("/web_view/web_view_activity")
            .withString("webViewTitle", "消息详情")
            .withString("url", url)
            .navigation()
    }
}
