/*
 * Handles a tap in a bottom-sheet list on the new category list screen by closing the sheet,
 * storing the picked entry in the fragment's category view model and reloading. kind decides how
 * the item is read: 0 as an express brand, any other value as a name/value pair.
 */
package com.welretro.jointdist.search.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.common.widget.ListBottomSheet
import com.welretro.service.repo.bean.ExpressBrandBean
import kotlin.Pair

class BottomSheetItemClickListener : BaseQuickAdapter.OnItemClickListener {
    val sheet: ListBottomSheet
    val fragment: CategoryListFragmentNew
    val kind: Int

    constructor(boxes: ListBottomSheet, fragment: CategoryListFragmentNew, box: Int) {
        kind = box
        sheet = boxes
        this.fragment = fragment
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        when (kind) {
            0 -> {
                sheet.dismiss()
                val bean = adapter.getItem(position) as ExpressBrandBean?
                fragment.categoryViewModel.selectedExpressName.postValue(bean!!.fullName)
                // The name goes through postValue, so its observers see it later on the main
                // thread, while the code is set at once and is ready before onRefresh reads it.
                fragment.categoryViewModel.selectedExpressCd = bean.expressCd
                fragment.onRefresh()
            }
            else -> {
                sheet.dismiss()
                val positionBean = adapter.getItem(position) as Pair<String, Any>?
                fragment.categoryViewModel.selectedTypeName.postValue(positionBean!!.first)
                fragment.categoryViewModel.selectedType = positionBean.second
                fragment.onRefresh()
            }
        }
    }

}
