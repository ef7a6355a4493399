/*
 * Binds salesman records into rows showing nickname, phone and, when present, a three-segment code
 * line. Once the adapter is attached to a RecyclerView, it also supplies an empty-list view with a
 * no-salesman message and icon.
 */
package com.welretro.jointdist.scan.adapter

import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.bean.BusinessResp
import com.welretro.common.databinding.EmptyListBinding
import com.welretro.jointdist.scan.R

class SalesmanBaseAdapter(list: List<*>?) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_salesman, null) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item must be a BusinessResp.Data or this cast throws; after it, item is smart-cast
        // for the lines below.
        item as BusinessResp.Data
        holder.setText(R.id.name, item.nickName)
        holder.setText(R.id.phone, item.phone)

        // Null, empty or whitespace-only codes hide the label, and the else branch shows it again,
        // because recycled holders may still carry the hidden state.
        if (item.threeSegmentCode.isNullOrBlank()) {
            // 不展示
            holder.setVisible(R.id.three_code_atv, false)
        } else {
            holder.setVisible(R.id.three_code_atv, true)
            holder.setText(R.id.three_code_atv, "共配三段码:${item.threeSegmentCode}")
        }

    }


    /**
     * The empty view is built here because inflating it needs the RecyclerView's context.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val binding = DataBindingUtil.inflate<EmptyListBinding>(
            LayoutInflater.from(recyclerView.context),
            R.layout.empty_list,
            null,
            false
        )
        binding.message = "未查询到业务员"
        binding.iconRes = R.mipmap.icon_empty_nosales
        setEmptyView(binding.root)
    }

}
