package com.welretro.jointdist.search.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.adapter.SearchResultAdapter
import com.welretro.jointdist.search.bean.WaybillBean

/**
 * A tap on a search result: opens the waybill's detail with its bill code, brand and scan number
 * (the same arguments SearchWbFragment's own result listener passes).
 */
object SearchWbFragmentMAdapter2 {
    fun onResultItemClick(
        owner: SearchResultAdapter?,
        fragment: SearchWbFragment?,
        adapter: BaseQuickAdapter<*, *>,
        v: View,
        position: Int
    ) {
        val bean = adapter.getItem(position) as? WaybillBean ?: return
        fragment ?: return
        NavHostFragment.findNavController(fragment).navigate(
            R.id.action_fragment_search_to_searchWbDetailFragment,
            bundleOf("billCode" to bean.billCode, "expressCd" to bean.expressCd, "scanNo" to bean.scanNo)
        )
    }
}
