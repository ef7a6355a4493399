/*
 * Lists operation records: each row shows the time on separate lines, the nickname, a
 * template-filled description and, only when a file name is set, a clickable image icon. Attaching
 * the adapter to a RecyclerView installs the empty-state view.
 */
package com.welretro.common.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R
import com.welretro.common.bean.OperatorRecord
import com.welretro.common.databinding.EmptyListBinding

class ProblemOpRecordAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.search_item_record) {

    @SuppressLint("SetTextI18n", "SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: Any?) {
        item as OperatorRecord?
        if (item == null) return
        helper.addOnClickListener(R.id.have_img_iv)
        // Each space becomes a newline, so date and time parts show on separate lines; a null time
        // shows empty text.
        helper.setText(R.id.tv_record_time, item.operatorTime?.replace(" ", "\n") ?: "")

        helper.setText(R.id.tv_record_title, item.nickName)
        // After the placeholders are filled, dollar signs are dropped and any leftover text null
        // becomes two spaces: "{device} null" with device "X" gives "X" followed by three spaces.
        val desc = item.context
            .replace("{nickName}", item.nickName ?: "")
            .replace("{scanSourceName}", item.scanSourceName ?: "")
            .replace("{address}", item.address ?: "")
            .replace("{latitude}", item.latitude ?: "")
            .replace("{longitude}", item.longitude ?: "")
            .replace("{operatorContext}", item.operatorContext ?: "")
            .replace("{device}", item.device ?: "")
            .replace("$", "")
            .replace("null", "  ")
        helper.setText(R.id.tv_record_desc, desc)
        // The icon shows only for a non-blank fileName; its clicks reach the adapter's child click
        // listener registered above.
        helper.setVisible(R.id.have_img_iv, !item.fileName.isNullOrBlank())

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val binding: EmptyListBinding =
            DataBindingUtil.inflate<EmptyListBinding>(
                LayoutInflater.from(recyclerView.context),
                R.layout.empty_list,
                null,
                false
            )
        binding.message = "未查询到数据"
        binding.iconRes = R.mipmap.icon_empty_nosales
        emptyView = binding.root
    }
}
