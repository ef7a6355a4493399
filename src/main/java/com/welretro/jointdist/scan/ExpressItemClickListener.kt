/*
 * Applies a choice picked from a bottom-sheet list to the exception search on
 * ExpectionHandleFragment. The kind given at construction says what the list holds: kind 0 holds
 * ExpressTypeResBean scan types, and any other kind holds ExpressBrandBean brands. Both branches
 * follow the same order. They set the host's button label and its filter field (scanType or
 * expressCode), then reset currentPage to 1 and clear the search text. Next they query with all
 * current filters, and last they dismiss the sheet.
 */
package com.welretro.jointdist.scan

import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.common.widget.ListBottomSheet
import com.welretro.jointdist.scan.bean.ExpressTypeResBean
import com.welretro.service.repo.bean.ExpressBrandBean

class ExpressItemClickListener : BaseQuickAdapter.OnItemClickListener {


    private val fragment: ExpectionHandleFragment
    private val bottomSheet: ListBottomSheet
    /**
     * Must match the item type in the adapter, because onItemClick casts each item to the type
     * implied by kind; a mismatch throws ClassCastException.
     */
    private val kind: Int


    constructor(
        fragment: ExpectionHandleFragment,
        bottomSheet: ListBottomSheet,
        kind: Int
    ) {
        this.fragment = fragment
        this.bottomSheet = bottomSheet
        this.kind = kind
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                val host = fragment
                val listBottomSheetDialogFragment: ListBottomSheet = bottomSheet
                val NONE = ExpectionHandleFragment.NONE
                val expressType = adapter.getItem(position) as ExpressTypeResBean
                host.currentPage =
                    1 // 从第一页重新查询
                // The "all" code stores a null scanType, which drops the type filter from the
                // query, and the button goes back to its fixed label instead of showing the item
                // name.
                if ("all" == expressType.code) {
                    host.mBinding.selectExpressTypeBt.setText("扫描类型")
                    host.scanType = null
                } else {
                    host.mBinding.selectExpressTypeBt.text = expressType.name
                    host.scanType = expressType.code
                }

                // Runs before the query, so host.getBillCode() below is read after the search text
                // has been cleared.
                host.clearSearchText()

                Log.i("pp_test_repeat", "clickExpressTypeItem :currentPage = " + host.currentPage + " ")
                host.queryExceptions(host.currentPage, host.expressCode, host.getBillCode(), host.scanType)

                // The sheet is dismissed only after the query has been issued, so it stays open if
                // anything before this line throws.
                listBottomSheetDialogFragment.dismiss()
            }
            else -> {
                val host = fragment
                val listBottomSheetDialogFragment: ListBottomSheet = bottomSheet
                val NONE = ExpectionHandleFragment.NONE
                val expressCd = adapter.getItem(position) as ExpressBrandBean

                host.currentPage =
                    1 // 从第一页重新查询
                // Brand items are matched by fullName, not by code.
                if ("全部" == expressCd.fullName) {
                    host.mBinding.selectExpressBt.setText("全部品牌")
                    host.expressCode =
                        "" //代表全部快递时候使用""清空ExpressCd,防止出现上次选中的快递的ExpressCd还保持着的现象
                } else if ("未知" == expressCd.fullName) {
                    host.mBinding.selectExpressBt.setText("未知品牌")
                    host.expressCode = expressCd.expressCd
                } else {
                    host.mBinding.selectExpressBt.text = expressCd.fullName
                    host.expressCode = expressCd.expressCd
                }

                host.clearSearchText()

                Log.i("pp_test_repeat", "clickItem :currentPage = " + host.currentPage + " ")
                host.queryExceptions(host.currentPage, host.expressCode, host.getBillCode(), host.scanType)

                listBottomSheetDialogFragment.dismiss()
            }
        }
    }

}
