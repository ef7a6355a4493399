/*
 * Routes clicks from two search screens to their handlers, choosing the branch by a mode fixed at
 * construction. Mode 0 passes the click to the list fragment's onDialogConfirm. Mode 1 dispatches
 * on the ids of the list screen's buttons. Every other mode handles the category screen's date
 * buttons. The list actions read each adapter row's isChecked flag, which select all sets. Sign,
 * SMS and problem item then scan those same rows. Both screens keep the chosen day in selectedDate
 * as epoch milliseconds.
 */
package com.welretro.jointdist.search.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.camera.core.impl.utils.futures.ListenerDispatcher
import app.picker.DatePickerFactory
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import com.welretro.common.bean.DataList
import com.welretro.common.bean.SignSendSmsReq
import com.welretro.common.widget.ListBottomSheet
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.adapter.ListBottomSheetPageSizeAdapter
import com.welretro.lib_base.ktx.navigate
import com.welretro.service.repo.DbHelper
import com.welretro.service.repo.bean.ExpressBrandBean
import com.umeng.analytics.MobclickAgent
import com.brivitro.framework.zmas.ZMASCat
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import java.util.Calendar
import java.util.Date

/**
 * Only the two public constructors create instances, so target is always one of the two fragment
 * types, and the mode picks which cast onClick performs.
 */
class CategoryClickListener private constructor(val mode: Int, val target: Any) : View.OnClickListener {

    constructor(target: CategoryFragment) : this(2, target)

    /**
     * The caller picks the mode, but only 0 and 1 suit a list fragment: any other value reaches
     * the cast to CategoryFragment and throws ClassCastException.
     */
    constructor(target: CategoryListFragment, mode: Int) : this(mode, target)

    override fun onClick(v: View?) {
        when(mode) {
            // Mode 0 passes the clicked view, possibly null, straight to onDialogConfirm without
            // checking its id.
            0 -> {
                (target as CategoryListFragment).onDialogConfirm(v)
            }
            1 -> {
                (target as CategoryListFragment) .apply {
                    when (v!!.id) {
                        R.id.btn_search_wb -> {
                            resetAndReload()
                        }
                        // 按天查询
                        R.id.tv_calendar -> {
                            // Seeding the calendar with selectedDate makes the picker open on the
                            // day currently shown.
                            val calendar = Calendar.getInstance()
                            // selectedDate must already hold epoch milliseconds, otherwise the !!
                            // throws.
                            val date = Date(categoryViewModel.selectedDate.value!!)
                            calendar.time = date
                            // The third argument is a ListenerDispatcher built around the
                            // fragment, not this listener.
                            val datePicker = DatePickerFactory.createDatePicker(requireActivity(), calendar, ListenerDispatcher(this))
                            datePicker.show()
                        }

                        // 全选
                        R.id.all_select_acb -> {
                            // With no rows nothing changes, not even allSelectedFlag, although the
                            // checkbox itself has already toggled.
                            if (mAdapter.data.size > 0) {
                                Log.i(
                                    "pp_test_checkbox",
                                    "allSelectClick():"
                                )
                                mAdapter.data.forEach {
                                    // Every row copies the checkbox's new state, so a click either
                                    // checks all rows or clears them all.
                                    it.isChecked = allSelectChckBox.isChecked
                                }
                                allSelectedFlag = allSelectChckBox.isChecked
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                        // 签收
                        R.id.sign_receive_bt -> {
                            // Analytics events are sent before any check, so they are logged even
                            // when nothing is selected or signing is refused.
                            MobclickAgent.onEvent(this.context, "sign", extraParams)
                            ZMASCat.event("sign_dispList", extraParams as Map<String, Any>)
                            // An empty list ends the click silently, with no toast.
                            if (mAdapter.data != null && mAdapter.data.size > 0) {
                                var flag = false // 是否有选中运单
                                var modifyFlag = false // 是否存在已经签收的运单
                                // One pass sets both flags. For example, two checked rows where
                                // one has signStatus 1 give flag true and modifyFlag true, so the
                                // already-signed toast shows and nothing is signed.
                                mAdapter.data.forEach {
                                    if (it.isChecked) {
                                        flag = true
                                        // A null signStatus compares as null, not 1, so such a row
                                        // counts as unsigned.
                                        if (it.signStatus?.toInt() == 1) {
                                            modifyFlag = true
                                        }
                                    }
                                }
                                // The no-selection check comes first, so the already-signed
                                // message appears only when at least one row is checked.
                                if (!flag) {
                                    ToastUtils.showShort("请选择运单")
                                } else if (modifyFlag) {
                                    ToastUtils.showShort("存在已签收的运单,不能重复签收")
                                } else {
                                    // 如果重新批量签收的话,需要把签收的集合清空
                                    scanDataList.clear()
                                    // Signing starts only when every checked row is unsigned, and
                                    // only after scanDataList has been emptied.
                                    categoryViewModel.startSign()
                                }
                            }
                        }
                        // 短信提醒
                        R.id.send_sms_btn -> {
                            MobclickAgent.onEvent(this.context, "sendMsg", extraParams)
                            // Requests are added in adapter order, one per checked row, each with
                            // an empty third field.
                            val sendExpressList = ArrayList<SignSendSmsReq>()
                            if (mAdapter.data != null && mAdapter.data.size > 0) {
                                var flag = false
                                mAdapter.data.forEach {
                                    if (it.isChecked) {
                                        flag = true
                                        // If no brand matches the row's expressCd the logo falls
                                        // back to "", as in the problem-item path below.
                                        val brandBean = DbHelper.getExpressBrandByCode1(requireContext(), it.expressCd) as ExpressBrandBean?
                                        sendExpressList.add(
                                            SignSendSmsReq(
                                                it.billCode,
                                                it.expressCd,
                                                "",
                                                brandBean?.logoUrl ?: ""
                                            )
                                        )
                                    }
                                }
                                if (!flag) {
                                    ToastUtils.showShort("请选择运单")
                                } else {
                                    val bundle = Bundle()
                                    // The requests travel to the SMS send fragment under the
                                    // bundle key send_express_list.
                                    bundle.putParcelableArrayList("send_express_list", sendExpressList)
                                    navigate(
                                        this,
                                        R.id.search_action_search_categorylistfragment_to_search_categorysmssendfragment,
                                        bundle
                                    )
                                }
                            }
                        }
                        // 问题件
                        R.id.be_question_bt -> {
                            MobclickAgent.onEvent(this.context, "doPro", extraParams)
                            ZMASCat.event("doPro_dispList", extraParams as Map<String, Any>)
                            // When expressCodeMatched is false, no rows are examined and only the
                            // unsupported-brand toast is shown.
                            if (expressCodeMatched) {
                                val list: ArrayList<DataList> = ArrayList()
                                var flag = false //是否选中运单
                                if (mAdapter.data != null) {
                                    if (mAdapter.data.size > 0) {
                                        mAdapter.data.forEach {
                                            if (it.isChecked) {
                                                flag = true
                                                // Each checked row becomes a DataList carrying its
                                                // bill code, express code and express name, plus the
                                                // brand logo (empty when no brand is found). It also
                                                // holds the sign status as a string, which is null
                                                // when the row has none. Every other positional
                                                // field gets a fixed empty or default value.
                                                list.add(
                                                    DataList(
                                                        it.billCode,
                                                        "",
                                                        "",
                                                        it.expressCd,
                                                        DbHelper.getExpressBrandByCode1(
                                                            requireContext(),
                                                            it.expressCd
                                                        )?.logoUrl
                                                            ?: "",
                                                        it.expressName,
                                                        0,
                                                        "",
                                                        ArrayList<String>(), -1, "", 0, "", "", "", "", "", "", "", "", "",
                                                        "", "", "", -1, "", 0, "", "", "", 0, "", false, it.signStatus?.toString(), it.signStatusName
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                                if (!flag) {
                                    ToastUtils.showShort("请选择运单")
                                    // return@apply leaves the apply block, which is the last step
                                    // of onClick, so the scan screen is not opened.
                                    return@apply
                                }
                                // The scan activity is opened by route path for a result, with
                                // request code 36 and from_type set to CATEGORY_LIST.
                                RouterHelper.getInstance().build("/scan/scan_activity")
                                    .withString("from_type", "CATEGORY_LIST")
                                    .withParcelableArrayList("express_list_be_question", list)
                                    .navigation(requireActivity(), 36)
                            } else {
                                ToastUtils.showShort("该快递品牌暂时无法做问题件登记")
                            }
                        }
                        // 条目数量选择
                        R.id.pagesize_selece_at -> {
                            // 显示弹窗
                            val list = ArrayList<Int>()
                            // The sheet offers page sizes of 20, 50 and 100, in that order.
                            list.add(20)
                            list.add(50)
                            list.add(100)
                            val sheet = ListBottomSheet()
                            val adapter = ListBottomSheetPageSizeAdapter(list)
                            adapter.onItemClickListener = ResultItemClickListener(this, sheet)
                            sheet.adapter = adapter
                            sheet.dismissListener = ListBottomSheetDismissListener()
                            sheet.replaceAndShow(parentFragmentManager)
                        }
                    }
                }
            }
            else -> {
                (target as CategoryFragment).apply {
                // Unlike mode 1, the id is read with ?., so a null view matches no branch and the
                // click is ignored.
                when(v?.id) {
                    // 以下点击事件只处理日期相关
                    R.id.btn_calendar -> {
                        val calendar = Calendar.getInstance()
                        val date = Date(viewModel.selectedDate.value!!)
                        calendar.time = date
                        // The host activity is cast to CategoryActivity, so hosting this fragment
                        // anywhere else makes the cast throw.
                        val activity = requireActivity() as CategoryActivity
                        val datePicker = DatePickerFactory.createDatePicker(activity, calendar, ListenerDispatcher(this))
                        datePicker.show()
                    }
                    R.id.btn_previous -> {
                        viewModel.selectedDate.apply {
                            // TimeUtils.getMillis adds -1 × 86,400,000 ms, moving back 24 hours:
                            // 1,700,000,000,000 becomes 1,699,913,600,000. postValue hands the new
                            // date to observers later on the main thread, not at once.
                            postValue(TimeUtils.getMillis(value!!, -1, 86400000))
                        }
                    }
                    R.id.btn_next -> {
                        viewModel.selectedDate.apply {
                            // The same step forward: 1,700,000,000,000 becomes 1,700,086,400,000.
                            postValue(TimeUtils.getMillis(value!!, 1, 86400000))
                        }
                    }
                }
        }
            }
        }
    }
}
