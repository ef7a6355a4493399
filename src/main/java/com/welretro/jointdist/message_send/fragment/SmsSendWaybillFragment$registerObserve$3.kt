package com.welretro.jointdist.message_send.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.common.widget.ListBottomSheet
import com.welretro.jointdist.message_send.bean.SmsSendStateRes
import com.welretro.jointdist.message_send.util.ListBottomSmsSendStatusAdapter

/**
 * The send-state filter of the SMS send records: a bottom list of the states; picking one shows it
 * and reloads the records from page 1 in that state.
 */
object `SmsSendWaybillFragment$registerObserve$3` {

    fun showStates(fragment: SmsSendWaybillFragment, states: List<SmsSendStateRes>) {
        val sheet = ListBottomSheet()
        @Suppress("UNCHECKED_CAST")
        sheet.adapter = ListBottomSmsSendStatusAdapter(states) as BaseQuickAdapter<Any, com.chad.library.adapter.base.BaseViewHolder>
        sheet.adapter?.setOnItemClickListener { adapter, view, i -> onSheetItemClick(fragment, sheet, adapter, view, i) }
        sheet.replaceAndShow(fragment.childFragmentManager)
    }

    fun onSheetItemClick(fragment: SmsSendWaybillFragment, sheet: ListBottomSheet, adapter: BaseQuickAdapter<*, *>, view: View?, i: Int) {
        val state = adapter.getItem(i) as SmsSendStateRes
        fragment.sendState = state.code
        fragment.binding.statusSelectFieldTv.text = state.desc
        fragment.pageIndex = 1
        fragment.resetSelection()
        fragment.requestList(fragment.pageIndex, fragment.sendState)
        sheet.dismiss()
    }
}
