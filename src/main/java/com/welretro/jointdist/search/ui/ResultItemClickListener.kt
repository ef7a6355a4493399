/*
 * One item click listener with two uses picked by constructor. Kind 0 passes a search result tap
 * to a static handler along with the result adapter and search fragment. Kind 1 applies a page
 * size chosen in a bottom sheet.
 */
package com.welretro.jointdist.search.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.common.widget.ListBottomSheet
import com.welretro.jointdist.search.adapter.SearchResultAdapter

class ResultItemClickListener private constructor(
    val kind: Int,
    val owner: Any?,
    val sheet: Any?
) : BaseQuickAdapter.OnItemClickListener {
    constructor(owner: SearchResultAdapter?, sheet: SearchWbFragment?) : this(0, owner, sheet) {}
    constructor(
        owner: CategoryListFragment?,
        sheet: ListBottomSheet?
    ) : this(1, owner, sheet) {
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        when (kind) {
            0 -> SearchWbFragmentMAdapter2.onResultItemClick(
                owner as SearchResultAdapter?,
                sheet as SearchWbFragment?,
                adapter,
                v,
                position
            )
            else -> {
                val fragment = owner as CategoryListFragment
                val boxes_viewModel = sheet as ListBottomSheet
                // Each sheet item is an Int page size. The list scrolls to the top before the new
                // size is posted, and the sheet closes last.
                val level = adapter.data[position] as Int
                fragment.recyclerView?.scrollToPosition(0)
                fragment.categoryViewModel.pageSize.postValue(level)
                boxes_viewModel.dismiss()
            }
        }
    }
}
