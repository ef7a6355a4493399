package com.welretro.jointdist.function.adapter

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.bean.Config
import com.welretro.common.widget.GridSpaceItemDecoration
import com.welretro.jointdist.function.R
import com.welretro.lib_base.ktx.dp2px
import listener.ChildTypeClickListener
import listener.SelectAllCheckedListener

class PatchArrivalAdapter : BaseQuickAdapter<Config, BaseViewHolder>(R.layout.item_patch_arrival) {


    var allSelected = false

    var isConfigChanged = false

    override fun convert(helper: BaseViewHolder, item: Config) {
        helper.setText(R.id.tv_desc, item.configTypeDesc)

        val chkAll = helper.getView<AppCompatCheckBox>(R.id.chk_status)
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)

        // The child list is built once per recycled view, so the decoration is not added twice;
        // the listener and data are rebound to the current item on every bind.
        if (recyclerView.adapter == null) {
            val childAdapter = PatchArrivalChildAdapter()
            // Both gaps are converted from dp to pixels before being passed to the decoration.
            val dp24 = dp2px(mContext, 24f).toInt()
            val dp28 = dp2px(mContext, 28f).toInt()
            recyclerView.addItemDecoration(
                GridSpaceItemDecoration(
                    0,
                    dp24,
                    dp28,
                    RecyclerView.VERTICAL
                )
            )
            recyclerView.adapter = childAdapter
        }
        val childAdapter = recyclerView.adapter as PatchArrivalChildAdapter
        childAdapter.setOnItemChildClickListener(ChildTypeClickListener(this, item, chkAll))
        childAdapter.setNewData(item.operateList)
        // The previous listener is cleared and the box is set before the new listener is attached,
        // so this assignment does not trigger the previous listener's select-all logic.
        chkAll.setOnCheckedChangeListener(null)
        chkAll.isChecked = OperateSelection.allSwitchedOn(item.operateList)
        chkAll.setOnCheckedChangeListener(
            SelectAllCheckedListener(this, item, recyclerView)
        )
    }
}
