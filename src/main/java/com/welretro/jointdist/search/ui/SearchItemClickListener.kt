/*
 * Routes child-view clicks inside list items for five screens, and date picks for the new category
 * list, through one class. The constructor overload fixes kind, and onItemChildClick casts owner
 * back to the matching fragment. Kind 1 opens search for a statistics row. Kind 2 keeps item and
 * select-all checkboxes in step or opens a detail page. Kind 3 syncs checkboxes while counting
 * selections, and kind 4 shows a tapped image full size.
 */
package com.welretro.jointdist.search.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.common.widget.BigPhotoDialogFragment
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.bean.DataEx
import com.welretro.jointdist.search.bean.FileUrlResponse
import com.welretro.jointdist.search.bean.QueryAppBillScanRecordListResponse
import com.welretro.jointdist.search.bean.StatisticslistResBean
import com.welretro.lib_base.ktx.navigate
import java.util.Date
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import com.brivitro.framework.pickerview.listener.OnTimeSelectListener as OnSelectListener

class SearchItemClickListener private constructor(val kind: Int, val owner: Any?) :
    OnSelectListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Kind numbers do not follow the constructor order: the new category list fragment gets 0.
     */
    constructor(owner: CategoryFragment?) : this(1, owner) {}
    constructor(owner: CategoryListFragment?) : this(2, owner) {}
    constructor(owner: CategoryListFragmentNew?) : this(0, owner) {}
    constructor(owner: ExpectionHandleFragment?) : this(3, owner) {}
    constructor(owner: SearchWbProblemDetailFragment?) : this(4, owner) {}

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            1 -> {
                val fragment: CategoryFragment = owner as CategoryFragment
                when (view.id) {
                    R.id.all_item_cl -> {
                        // Opens the search activity by route path with the row's express code, the
                        // fragment's filter type and the view model's start time; the start time
                        // must be set, since !! throws on null.
                        RouterHelper.getInstance().build("/search/main_activity")
                            .withString(
                                "from_type",
                                "FROM_TYPE_CATEGORY_LIST"
                            )
                            .withString(
                                "SEARCH_CATEGORY_EXPRESSCD",
                                (adapter.data.get(position) as StatisticslistResBean).expressCd
                            )
                            .withString(
                                "SEARCH_CATEGORY_SCANTYPE",
                                fragment.filterType
                            )
                            .withLong(
                                "SEARCH_CATEGORY_STARTTIME",
                                fragment.viewModel.startTime.value!!
                            )
                            .navigation()
                    }
                }
            }
            2 -> {
                val fragment: CategoryListFragment = owner as CategoryListFragment
                val item: QueryAppBillScanRecordListResponse? =
                    fragment.mAdapter.getItem(position) as QueryAppBillScanRecordListResponse?
                when (view.id) {
                    R.id.select_ack -> {
                        // The tapped checkbox has already toggled, so its state is the new value.
                        // Checking an item ticks select-all only if every item is now checked, and
                        // unchecking always clears select-all. For example, with three items and
                        // two checked, ticking the third turns select-all on.
                        item?.isChecked = (view as AppCompatCheckBox).isChecked
                        if ((view as AppCompatCheckBox).isChecked) {
                            var isAllSelected = true
                            for (num in fragment.mAdapter.data) {
                                if (num.isChecked != (view as AppCompatCheckBox).isChecked) {
                                    isAllSelected = false
                                }
                            }
                            if (isAllSelected) {
                                fragment.allSelectChckBox.isChecked = true
                            }
                        }
                        if (!(view as AppCompatCheckBox).isChecked) {
                            fragment.allSelectChckBox.isChecked = false
                        }
                    }
                    R.id.item_cl -> item?.let {
                        // A queryType of "question" opens the problem detail page with only the
                        // scan number. Any other type opens the waybill detail page with bill
                        // code, express code, scan number and the query type as scanType.
                        if (fragment.queryType == "question") {
                            navigate(fragment,
                                R.id.search_action_search_categorylistfragment_to_search_searchwbproblemdetailfragment,
                                bundleOf("scanNo" to it.scanNo))
                        } else {
                            navigate(fragment,
                                R.id.search_action_search_categorylistfragment_to_fragment_wb_detail,
                                bundleOf(
                                    "billCode" to it.billCode,
                                    "expressCd" to it.expressCd,
                                    "scanNo" to it.scanNo,
                                    "scanType" to fragment.queryType
                                )
                            )
                        }
                    }
                }
            }
            3 -> {
                val exceptionHandleFragment: ExpectionHandleFragment = owner as ExpectionHandleFragment
                val item: DataEx? = exceptionHandleFragment.adapter
                    .getItem(position) as DataEx?
                when (view.id) {
                    R.id.exception_select_acb -> {
                        // The lookup runs on the clicked view itself, and findViewById returns
                        // that view when it carries the id.
                        val f_select_ck: AppCompatCheckBox =
                            view.findViewById(R.id.exception_select_acb)
                        Log.i(
                            "pp_test_checkbox",
                            "setOnItemChildClickListener :" + f_select_ck.isChecked
                        )
                        item?.isSelect = f_select_ck.isChecked
                        // selectedCount moves by one per click rather than being recounted from
                        // the list; the select-all handler in the click listener sets it outright
                        // to the list size or zero.
                        if (f_select_ck.isChecked) {
                            exceptionHandleFragment.selectedCount++
                        } else {
                            exceptionHandleFragment.selectedCount--
                        }
                        // Same rule as the list screen: select-all turns on only when every item
                        // is selected, and turns off on any unselect.
                        if (f_select_ck.isChecked) {
                            var isAllSelected = true
                            for (listResBean in exceptionHandleFragment.adapter.data) {
                                if (listResBean.isSelect != f_select_ck.isChecked) {
                                    isAllSelected = false
                                }
                            }
                            if (isAllSelected) {
                                exceptionHandleFragment.agreeProtocolCheckBox.isChecked = true
                            }
                        }
                        if (!f_select_ck.isChecked) {
                            exceptionHandleFragment.agreeProtocolCheckBox.isChecked = false
                        }
                        // The title shows selected and total counts, for example 4 of 10 after
                        // four ticks starting from none.
                        exceptionHandleFragment.mBinding.titleText.text =
                            "已选${exceptionHandleFragment.selectedCount}件/共${exceptionHandleFragment.totalCount}件"
                    }
                }
            }
            else -> {
                val fragmentWb: SearchWbProblemDetailFragment = owner as SearchWbProblemDetailFragment
                val bean: FileUrlResponse? = fragmentWb.mDetailImgAdapter
                    .getItem(position) as FileUrlResponse?
                when (view.id) {
                    // A null item ignores the tap, and a null url throws. The url is passed to the
                    // photo dialog as its photo_url argument, and the dialog is shown in the
                    // fragment's child fragment manager.
                    R.id.img -> bean?.let {
                        it.url
                        val url = it.url!!
                        val dialog = BigPhotoDialogFragment()
                        val bundle = Bundle()
                        bundle.putString("photo_url", url)
                        dialog.arguments = bundle
                        dialog.show(fragmentWb.childFragmentManager, "BigPhotoDialogFragment")
                    }
                }
            }
        }
    }

    override fun onTimeSelect(date: Date, view: View) {
        // Owner is cast to the new category list fragment, so only the kind 0 instance may serve
        // as a time picker listener; the picked date is passed on with a null view.
        CategoryListFragmentNewInitListener1.onDateSelected(
            owner as CategoryListFragmentNew,
            date,
            null
        )
    }

}
