/*
 * Shows the waiting-delivery waybills that have problems, passed in through fragment arguments, in
 * a checkable list with a count. Tapping a row opens the single-report screen and remembers the
 * row. Checkboxes set each item's isChecked, which hasCheckedItems gathers into checkedItems for
 * the bottom delete and batch-report actions. Results come back three ways: the view model's
 * delete result and the SINGLE_REPORT_SUCESS and BATCH_REPORT_SUCESS navigation signals. Each
 * handler removes items from expressList, refreshes the adapter and recomputes expressCount from
 * the adapter data; the two report handlers also post true on the bus_tab_disp_do_question key.
 */
package com.welretro.jointdist.scan

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.common.bean.DataList
import com.welretro.jointdist.scan.adapter.ExpressQuestionAdapter
import com.welretro.jointdist.scan.bean.BeQuestionListResBean
import com.welretro.jointdist.scan.databinding.FragmentWaitDeliveryBeQuestionBinding
import com.welretro.jointdist.scan.viewmodel.QuestionViewModel
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.ktx.navigate
import com.welretro.lib_base.network.net.IStateObserver
import com.welretro.lib_base.ktx.observeNavLiveData
import com.welretro.lib_base.support.LiveDataBus
import com.welretro.service.repo.DbHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WaitDeliveryBeQuestionFragment :
    Hilt_WaitDeliveryBeQuestionFragment<FragmentWaitDeliveryBeQuestionBinding>() {
    /**
     * Built only when the passed list is non-empty; it holds the express code, name, logo and two
     * "-1" values.
     */
    var questionListRes: BeQuestionListResBean? = null
    lateinit var mAdapter: ExpressQuestionAdapter
    var expressList: MutableList<DataList>? = arrayListOf()
    val questionViewModel: QuestionViewModel by activityViewModels()
    var recyclerView: RecyclerView? = null
    var allSelectCheckBox: AppCompatCheckBox? = null
    var expressCode = ""
    var logoUrl: String = ""
    /**
     * The number shown in the count text, set first from the argument list size and later from the
     * adapter data size.
     */
    var expressCount = 0

    /**
     * 选择的问题件
     */
    var checkedItems = arrayListOf<DataList>()

    /**
     * 单条上报成功后要从列表中移除的数据项
     */
    private var pendingItem: DataList? = null
    override fun getLayoutId2(): Int {
        return R.layout.fragment_wait_delivery_be_question
    }

    override fun initView() {
        mBinding.also {
            it.setViewModel(questionViewModel)
            it.lifecycleOwner = this
            // 待配送-带问题
            expressList = arguments?.getParcelableArrayList("express_list_be_question")
            // Missing arguments or a missing list give a count of 0.
            expressCount = expressList?.size ?: 0
            updateCountText()
            var title = "问题件"
            expressList?.let { list ->
                if (list.isNotEmpty()) {
                    // Title and express code come from the first item only; a null name keeps
                    // "问题件".
                    title = list[0].expressName ?: title
                    expressCode = list[0].expressCd ?: ""
                    // With no matching brand record, logoUrl stays empty.
                    logoUrl = DbHelper.getExpressBrandByCode1(
                        requireContext(),
                        expressCode
                    )?.logoUrl ?: ""
                    questionListRes = BeQuestionListResBean(
                        expressCode,
                        title,
                        logoUrl,
                        "-1",
                        "-1"
                    )
                }
            }
            it.toolbar.tvTitle.text = title
            // The toolbar back button goes through the activity's back handling.
            it.toolbar.ivBack.setOnClickListener { requireActivity().onBackPressed() }
            recyclerView = it.expQuestionList
            allSelectCheckBox = it.checkBox
            allSelectCheckBox?.run {
                val isCheckedState = this.isChecked
            }
            //创建默认的线性LayoutManager
            val mLayoutManager = LinearLayoutManager(context)
            mLayoutManager.orientation = RecyclerView.VERTICAL
            recyclerView?.layoutManager = mLayoutManager
            // The adapter is created after logoUrl is resolved above, so it receives the looked-up
            // logo.
            mAdapter = ExpressQuestionAdapter(logoUrl)
            mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN)
            mAdapter.setEnableLoadMore(false)
            // A tap on the row (not its checkbox) opens the single report; the item is kept so the
            // success signal can remove it.
            mAdapter.setOnItemChildClickListener { adapter, view, pos ->
                val item = adapter.data[pos]
                // The row's checkbox marks it for the batch actions (delete, batch report).
                if (item is DataList && view is AppCompatCheckBox) {
                    // The flag follows the checkbox state, ticked or unticked.
                    item.isChecked = view.isChecked
                }
                // Navigation happens only while the fragment is attached to an activity, and only
                // for the row view with id exp_item_ctl.
                if (activity != null && item is DataList && view.id == R.id.exp_item_ctl) {
                    pendingItem = item
                    navigate(
                        this,
                        R.id.scan_action_scan_waitdeliverybequestionfragment_to_scan_signeditfragment,
                        Bundle().apply {
                            putParcelable("data_list", item)
                            putBoolean("COME_FROM_WAIT_DELIVERY", true)
                        }
                    )
                }
            }
            recyclerView?.adapter = mAdapter
            expressList?.let { mAdapter.setNewData(it) }

            // 底部按钮：全选、删除、批量上报（上报成功后由 BATCH_REPORT_SUCESS 移除选中项）
            mBinding.setClickListener(WaitDeliveryClickListener(this, 1))
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // 删除结果：成功后从列表中移除删除的选中项
        questionViewModel.deleteResultLiveData.observe(viewLifecycleOwner, object : IStateObserver<Int>(null) {
            override fun onError(exception: ResultException) {
                showErrorToast(exception.message)
            }

            override fun onDataChange(data: Int?) {
                // A null or non-positive result means nothing was deleted, so the list is left
                // alone.
                if (data == null || data <= 0) return
                expressList?.removeAll(checkedItems)
                // Clearing the selection stops a later action from reusing deleted items.
                checkedItems.clear()
                mAdapter.notifyDataSetChanged()
                // Recomputing from the adapter rather than subtracting keeps the count equal to
                // what is displayed.
                expressCount = mAdapter.data.size
                updateCountText()
            }

            override fun onReload(v: View?) {
            }
        })
        observeNavLiveData<Boolean?>("SINGLE_REPORT_SUCESS") { singleReortSucess ->
            Log.i("pp_test_back", "navLiveData SINGLE_REPORT_SUCESS")
            if (singleReortSucess == true) {
                Log.i("pp_test_back", "navLiveData SINGLE_REPORT_SUCESS singleReortSucess true")
                questionViewModel.isLoading = true
                // 成功后从列表中移除该项
                pendingItem?.let { toRemove ->
                    if (expressList?.contains(toRemove) == true) {
                        expressList!!.remove(toRemove)
                        pendingItem = null
                    }
                }
                mAdapter.notifyDataSetChanged()
                expressCount = mAdapter.data.size
                updateCountText()
                // Posts true on this bus key after each successful report, single or batch.
                LiveDataBus.BusHolder.with("bus_tab_disp_do_question")
                    .postValue(true)
            }
        }
        observeNavLiveData<Boolean?>("BATCH_REPORT_SUCESS") { batchReportSucess ->
            Log.i("pp_test_back", "navLiveData BATCH_REPORT_SUCESS")
            if (batchReportSucess == true) {
                Log.i("pp_test_back", "navLiveData BATCH_REPORT_SUCESS batchReportSucess true")
                questionViewModel.isLoading = true
                // 成功后从列表中移除所有选中项
                checkedItems.forEach { one ->
                    if (expressList!!.contains(one)) {
                        expressList!!.remove(one)
                    }
                }
                checkedItems.clear()
                mAdapter.notifyDataSetChanged()
                expressCount = mAdapter.data.size
                updateCountText()
                LiveDataBus.BusHolder.with("bus_tab_disp_do_question")
                    .postValue(true)
            }
        }
    }

    /**
     * 返回是否有选中的数据项
     */
    fun hasCheckedItems(): Boolean {
        // Rebuilds the selection from scratch from each item's isChecked flag, so unticked items
        // drop out; e.g. three of five flagged gives size 3 and true.
        checkedItems.clear()
        for (item in mAdapter.data) {
            if (item.isChecked) {
                checkedItems.add(item)
            }
        }
        return checkedItems.size != 0
    }

    // 更新“共N件”显示
    fun updateCountText() {
        // For example, an expressCount of 3 displays "共3件".
        mBinding.queNumText.text = "共$expressCount" + "件"
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
