/*
 * Handles a tap in one of two bottom-sheet filters: mode 0 is the brand list, any other mode the
 * scan-type list. Either way the page returns to 1 and the choice is stored in expCode or
 * searchBillCode and labelled on its button. Selection state is then reset, the first page reloads
 * with both filters and the search text, and the sheet closes.
 */
package com.welretro.jointdist.search.ui

import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.common.widget.ListBottomSheet
import com.welretro.jointdist.search.bean.ExpressTypeResBean
import com.welretro.jointdist.search.databinding.SearchFragmentExpectionHandleBinding
import com.welretro.service.repo.bean.ExpressBrandBean

class SheetItemClickListener(val fragment: ExpectionHandleFragment, val sheet: ListBottomSheet, val mode: Int) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when(mode) {
            0 -> {
                // The cast requires the mode-0 sheet's adapter to hold ExpressBrandBean items.
                val bean = (adapter?.getItem(position)) as ExpressBrandBean
                fragment.apply {
                    currentPage = 1
                    when (bean.fullName) {
                        "全部" -> {
                            binding.primaryButton.text = "全部品牌"
                            // The all-brands entry clears expCode, while the unknown entry keeps
                            // its own expressCd and differs only in its label.
                            expCode = ""
                        }
                        "未知" -> {
                            binding.primaryButton.text = "未知品牌"
                            expCode = bean.expressCd
                        }
                        else -> {
                            binding.primaryButton.text = bean.fullName
                            expCode = bean.expressCd
                        }
                    }
                    resetSelectionState()
                    // 重置页码并重新加载 Adapter 数据
                    Log.i("pp_test_repeat","clickItem :currentPage = "  + currentPage + " ")
                    // Both filters are always passed, so changing the brand keeps the scan type
                    // chosen earlier, and vice versa.
                    loadExceptionPage(currentPage, expCode, getSearchText(), searchBillCode)
                }
                // 关闭弹窗
                sheet.dismiss()
            }
            else -> {
                val bean = (adapter?.getItem(position)) as ExpressTypeResBean
                fragment.apply {
                    currentPage = 1
                    when (bean.code) {
                        "all" -> {
                            binding.secondaryButton.text = "扫描类型"
                            // This all entry sets searchBillCode to null, whereas the brand
                            // filter's all entry uses an empty string.
                            searchBillCode = null
                        }
                        else -> {
                            binding.secondaryButton.text = bean.name
                            searchBillCode = bean.code
                        }
                    }
                    resetSelectionState()
                    // 重置页码并重新加载 Adapter 数据
                    Log.i("pp_test_repeat","clickExpressTypeItem :currentPage = "  + currentPage + " ")
                    loadExceptionPage(currentPage, expCode, getSearchText(), searchBillCode)
                }
                // 关闭弹窗
                sheet.dismiss()
            }
        }
    }

}
