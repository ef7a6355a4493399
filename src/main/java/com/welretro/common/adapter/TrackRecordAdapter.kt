/*
 * Shows a logistics track as rows of time and description, with each row's title hidden. It
 * installs an empty view reading "未查询到数据" when the list has no items.
 */
package com.welretro.common.adapter

import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R
import com.welretro.common.bean.LogisticsTrackBean
import com.welretro.common.databinding.EmptyListBinding

class TrackRecordAdapter : BaseQuickAdapter<LogisticsTrackBean, BaseViewHolder>(R.layout.search_item_record) {
    override fun convert(helper: BaseViewHolder, item: LogisticsTrackBean?) {
        // A null item binds nothing, so the holder keeps whatever it showed before.
        item?.apply {
            // Each space in the time becomes a line break, so the two space-separated parts stack
            // on two lines.
            helper.setText(R.id.tv_record_time, this.time.replace(" ", "\n"))
            helper.setGone(R.id.tv_record_title, false)
            helper.setText(R.id.tv_record_desc, this.context)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The shared empty_list layout is bound only with a message and an icon, and it is set
        // again on each attach.
        val binding = DataBindingUtil.inflate<EmptyListBinding>(
            LayoutInflater.from(recyclerView.context),
            R.layout.empty_list,
            null,
            false
        )
        binding.message = "未查询到数据"
        binding.iconRes = R.mipmap.icon_empty_nosales
        setEmptyView(binding.root)
    }
}
