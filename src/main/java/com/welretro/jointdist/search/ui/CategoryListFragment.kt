/*
 * Lists the waybills of one express brand for a query type, with refresh, paging, multi-select and
 * batch signing from the list. The view model code and name pick the brand and type in initView,
 * which also builds the adapter and starts location updates. observeLiveData feeds search pages
 * into the adapter and opens the sign-type dialog when sign types arrive. That dialog turns
 * checked rows into batchSign requests in chunks, and each reply updates shared counters until
 * onSplitRequestDone sees every chunk answered. pageNo is shared by refresh, load-more and the
 * reloads after a batch, so it must be reset to 1 before any reload meant to replace the list.
 */
package com.welretro.jointdist.search.ui

import com.welretro.jointdist.search.databinding.SearchFragmentCategoryListBinding
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.common.bean.BatchUploadScanData
import com.welretro.common.bean.BatchUploadTrackReq
import com.welretro.common.bean.BatchUploadTrackResp
import com.welretro.common.bean.ProblemReportExpressResBean
import com.welretro.common.bean.SignTypeBean
import com.welretro.common.widget.SignTypeDialog
import com.welretro.jointdist.function.ui.FragmentObserver
import com.welretro.jointdist.function.ui.ObserverDispatcher
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.adapter.CategoryListQuickAdapter
import com.welretro.jointdist.search.bean.QueryAppBillScanRecordListResponse
import com.welretro.jointdist.search.bean.SearchResBean
import com.welretro.jointdist.search.viewmodel.CategoryListViewModel
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.network.net.IStateObserver
import com.welretro.lib_base.support.LiveDataBus
import com.welretro.service.repo.DbHelper
import dagger.hilt.android.AndroidEntryPoint
import dialog.showNormalDialog
import permission.PermissionUtils
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import app.session.CurrentAddressHolder
import app.session.CurrentUserHolder
import app.util4.AppUtils2

/**
 * Acts as its own load-more and pull-to-refresh listener, so onLoadMoreRequested and onRefresh are
 * driven by the adapter and the SwipeRefreshLayout registered in initView.
 */
@AndroidEntryPoint
class CategoryListFragment : Hilt_CategoryListFragment<SearchFragmentCategoryListBinding>(),
    BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Scoped to the activity, so the code, name, page size and results are shared with other
     * fragments of the same activity.
     */
    val viewModel: CategoryListViewModel by activityViewModels()
    /**
     * Last sign type picked through the dialog's third callback; it is passed back as the
     * preselected id the next time sign types arrive.
     */
    private var selectedSignType: SignTypeBean? = null
    /**
     * Number of chunks sent in the current batch sign; zero means no batch is pending.
     */
    private var splitScanNum = 0
    /**
     * Replies (success or error) received for the current batch; compared with splitScanNum to
     * detect the end.
     */
    private var batchResponseCount = 0
    private var successCount = 0
    private var failCount = 0
    /**
     * Set by any failed chunk; it makes the end of the batch reload the list instead of showing
     * the summary dialog.
     */
    private var needResubmit = false
    var expressCodeMatched = false
    private var responseList: List<QueryAppBillScanRecordListResponse>? = null
    lateinit var mAdapter: CategoryListQuickAdapter
    private var refreshLayout: SwipeRefreshLayout? = null
    var recyclerView: RecyclerView? = null
    /**
     * Page to request next; it only advances after a page that returned at least one row.
     */
    private var pageNo = 1
    lateinit var allSelectChckBox: AppCompatCheckBox
    var allSelectedFlag = false
    var queryType: String? = ""
    var locationClient: LocationClient? = null
    /**
     * Rebuilt from the checked adapter rows on each sign-type choice, so rows checked before the
     * dialog opened are the ones signed.
     */
    var scanDataList: MutableList<BatchUploadScanData> = ArrayList()
    var extraParams: MutableMap<String, String> = LinkedHashMap()

    override fun getLayoutId2(): Int {
        return R.layout.search_fragment_category_list
    }

    override fun createViewModel(): BaseViewModel {
        return getCategoryViewModel()
    }

    override fun initView() {
        // Batch counters are cleared whenever the view is rebuilt, so a batch left unfinished by
        // an earlier view cannot complete against this one.
        scanDataList.clear()
        needResubmit = false
        successCount = 0
        failCount = 0
        batchResponseCount = 0
        splitScanNum = 0
        // Without a code, or without a brand found for it, the bottom tabs, title visibility and
        // toolbar title keep their layout defaults.
        getCategoryViewModel().code.value?.let { code ->
            val branchBean = DbHelper.getExpressBrandByCode1(requireContext(), code)
            branchBean?.let {
                queryType = getCategoryViewModel().name.value
                // Only disp, ownerDisp and question show the bottom tab bar; question also hides
                // the left button and restyles the right one.
                if (queryType == "disp" || queryType == "ownerDisp" || queryType == "question") {
                    mBinding.bottomTabLayout.visibility = View.VISIBLE
                    if (queryType == "question") {
                        mBinding.button.visibility = View.GONE
                        mBinding.rightButton.setTextColor(resources.getColor(R.color.white_ff))
                        mBinding.rightButton.background = resources.getDrawable(R.drawable.blue_19_radius_bg)
                    }
                } else {
                    mBinding.bottomTabLayout.visibility = View.GONE
                }
                mBinding.titleTextView.visibility =
                    if (queryType == "disp" || queryType == "ownerDisp") View.VISIBLE else View.GONE
                // Any type not listed, including a null name, falls to the last label.
                val typePreStr = when (queryType) {
                    "disp" -> "待派"
                    "ownerDisp" -> "待派"
                    "question" -> "问题件"
                    "come" -> "已到件"
                    "send" -> "已发件"
                    "sign" -> "已签收"
                    else -> "增值拦截"
                }
                // The brand's full name is preferred; when it is null the raw code is shown, e.g.
                // code "X1" of type "sign" gives "X1-已签收".
                mBinding.toolbarBinding.toolbarTitle.text = "${branchBean.fullName ?: code}-$typePreStr"
            }
        }

        mBinding.toolbarBinding.backButton.setOnClickListener(SearchClickListener(this))
        mBinding.viewModel = getCategoryViewModel()
        mBinding.lifecycleOwner = viewLifecycleOwner
        refreshLayout = mBinding.refreshLayout
        recyclerView = mBinding.resultRecycler
        allSelectChckBox = mBinding.checkBox
        // Copies the checkbox state once here; later it is only cleared at the end of a batch,
        // while the checkbox itself is checked again on each page.
        allSelectedFlag = allSelectChckBox.isChecked
        responseList = ArrayList()
        refreshLayout!!.setColorSchemeColors(
            Color.parseColor("#3951C4"),
            Color.parseColor("#D7FB35"), Color.parseColor("#1B1D94")
        )
        refreshLayout!!.setOnRefreshListener(this)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = linearLayoutManager

        // A null queryType becomes an empty string for the adapter.
        mAdapter = CategoryListQuickAdapter(queryType.orEmpty())
        mAdapter.setOnLoadMoreListener(this, recyclerView)
        mAdapter.openLoadAnimation(2)
        // Load-more starts off and is only enabled once a first page fills a whole page.
        mAdapter.setEnableLoadMore(false)
        mAdapter.setOnItemChildClickListener(SearchItemClickListener(this))
        recyclerView?.adapter = mAdapter
        // Location starts only when the permissions are already held; otherwise they are requested
        // and no client is created in this pass.
        if (PermissionUtils.hasPermissions(requireActivity(), *PermissionConstants.permissions)) {
            locationClient = LocationClient(requireContext())
            locationClient?.registerLocationListener(CategoryLocationListener(this))
            locationClient?.apply {
                val option = LocationClientOption().apply {
                    setIsNeedAddress(true)
                    setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
                    setCoorType("bd09ll")
                    // Asks for a fix every 1000 ms; the client is stopped and released in
                    // onDestroyView.
                    setScanSpan(1000)
                    setOpenGps(true)
                    setLocationNotify(true)
                    setIgnoreKillProcess(false)
                    SetIgnoreCacheException(true)
                    setWifiCacheTimeOut(5 * 60 * 1000)
                    setEnableSimulateGps(false)
                    setNeedNewVersionRgc(true)
                }
                setLocOption(option)
            }
            locationClient?.start()
        } else {
            requestPermissions(PermissionConstants.permissions, 0)
        }

        // Fetches which brands may report problem parcels; the reply sets expressCodeMatched.
        mBinding.clickListener = CategoryClickListener(this, 1)
        getCategoryViewModel().getCanReportProblemExpress()
        // Extra values fixed to this list page, filled from the current user with empty strings
        // when no user is held.
        extraParams["nickname"] = CurrentUserHolder.userInfo?.nickName.orEmpty()
        extraParams["cdccd"] = CurrentUserHolder.userInfo?.cdcCd.orEmpty()
        extraParams["fromPage"] = "dispList"
    }

    override fun observeLiveData() {
        super.observeLiveData()
        LiveDataBus.BusHolder.DEFAULT.with("bus_set_type")
            .observe(viewLifecycleOwner, CategoryObserver(this, 0))
        getCategoryViewModel().selectedDate.observe(viewLifecycleOwner, FragmentObserver(this))
        getCategoryViewModel().searchResult
            .observe(
                viewLifecycleOwner,
                object : IStateObserver<SearchResBean>(mBinding.refreshLayout, { onRefresh() }) {
                    override fun onError(e: ResultException) {
                        super.onError(e)
                        finishRefreshing()
                        showErrorToast(e.message)
                    }

                    override fun onReload(v: View) {
                        finishRefreshing()
                    }

                    override fun onDataChange(data: SearchResBean?) {
                        // A null page leaves the adapter, paging and pageNo untouched.
                        responseList = data?.data
                        if (responseList == null) return
                        // 将之前全选的设置为默认选中
                        if (allSelectChckBox.isChecked || allSelectedFlag) {
                            if (responseList!!.size > 0) {
                                for (item in responseList!!) {
                                    item.isChecked = true
                                }
                            }
                        }
                        // pageNo 1 means the request came from refresh or a reset, so the
                        // adapter's data is replaced rather than appended.
                        if (pageNo == 1) {
                            // 刷新
                            val result = responseList
                            Log.i("pp_test_load", "updateRefreshData")
                            refreshLayout!!.isRefreshing = false
                            refreshLayout!!.isEnabled = true
                            mAdapter.setNewData(result)
                            // 代表没有更多数据了
                            if (result.isNullOrEmpty() || result.size < (getCategoryViewModel().pageSize.value ?: 20)) {
                                mAdapter.setEnableLoadMore(false)
                            } else {
                                mAdapter.setEnableLoadMore(true)
                            }
                        } else {
                            // 加载
                            val result = responseList
                            Log.i("pp_test_load", "updateLoadMoreData")
                            refreshLayout!!.isEnabled = true
                            refreshLayout!!.isRefreshing = false
                            // 代表没有更多数据了
                            if (result.isNullOrEmpty() || result.size < (getCategoryViewModel().pageSize.value ?: 20)) {
                                if (!result.isNullOrEmpty()) {
                                    mAdapter.addData(result)
                                }
                                mAdapter.loadMoreEnd()
                            } else {
                                result.run {
                                    mAdapter.addData(this)
                                }
                                mAdapter.loadMoreComplete()
                            }
                        }
                        // With a page size of 20, a first page of 20 rows moves pageNo to 2; an
                        // empty page keeps pageNo, so the same page is asked for again.
                        if (responseList != null && responseList!!.size > 0) {
                            pageNo++
                        }
                        // An empty list cannot stay all-selected, so the select-all box is
                        // cleared.
                        if (mAdapter.data.size == 0) {
                            allSelectChckBox.isChecked = false
                        }
                    }
                }
            )
        getCategoryViewModel().signTypes.observe(viewLifecycleOwner, object : IStateObserver<List<SignTypeBean>>(null) {
            override fun onError(e: ResultException) {
                super.onError(e)
                finishRefreshing()
            }

            override fun onReload(v: View) {
                finishRefreshing()
            }

            override fun onDataChange(data: List<SignTypeBean>?) {
                if (data != null) {
                    // 将已保存的签收类型选中
                    val oldSelectType = selectedSignType
                    // A saved type that no longer exists in the new list is kept as is; if it
                    // exists but is marked 0, the first type marked 1 replaces it, or null when
                    // none is.
                    if (oldSelectType != null) {
                        data.find {
                            it.id == oldSelectType.id
                        }?.run {
                            if (selected != null && selected == 0) {
                                // 未选中
                                selectedSignType = data.find {
                                    it.selected != null && it.selected == 1
                                }
                            }
                        }
                    }
                    // The first callback signs: it collects the checked rows, splits them into
                    // chunks and sends one batchSign per chunk, all with the same timestamp and
                    // address.
                    SignTypeDialog(data, { item ->
                        // 签收
                        val timestamp = System.currentTimeMillis()
                        val address = CurrentAddressHolder.address
                        val userInfo = CurrentUserHolder.userInfo
                        val signTypeName = item.signTypeName
                        // Cleared first so rows from an earlier batch are not sent again.
                        scanDataList.clear()
                        mAdapter.data.filter {
                            it.isChecked
                        }.forEach {
                            scanDataList.add(
                                BatchUploadScanData(it.billCode, it.expressCd, timestamp)
                            )
                        }
                        // With no user or no checked row nothing is sent and splitScanNum stays 0,
                        // so no summary dialog follows.
                        userInfo?.let {
                            if (scanDataList.size > 0) {
                                // splitScanNum must be set before the first batchSign, because
                                // each reply compares its count against it.
                                val partition = AppUtils2.partitionList(scanDataList, 20)
                                splitScanNum = partition.size
                                Log.i("pp_test_signtype", "name:$signTypeName")
                                partition.apply {
                                    for (sub in this) {
                                        // scanType depends only on whether the list is the
                                        // question type; longitude and latitude become the string
                                        // "null" when no address is held.
                                        val vm = BatchUploadTrackReq(
                                            data = sub,
                                            scanType = if (queryType == "question") "QS3002" else "QS3001",
                                            unionId = userInfo.unionId,
                                            longitude = address?.longitude.toString(),
                                            latitude = address?.latitude.toString(),
                                            address = address?.address,
                                            signType = signTypeName,
                                            signTypeCode = "${item.id}"
                                        )
                                        getCategoryViewModel().batchSign(vm)
                                    }
                                }
                            }
                        }
                    }, selectedSignType?.id, true, {
                        showCustomToast("请选择签收类型")
                    }, { itemBean ->
                        this@CategoryListFragment.selectedSignType = itemBean
                        RouterHelper.getInstance().build("/Sign_type/main_activity").navigation(requireActivity())
                    }).replaceAndShow(parentFragmentManager)
                }
            }
        })
        getCategoryViewModel().batchUploadResult.observe(viewLifecycleOwner, object : IStateObserver<BatchUploadTrackResp>(null) {

            override fun onDataChange(resp: BatchUploadTrackResp?) {
                // Counted even when the reply body is null, so the batch still completes; only
                // non-null replies add to the totals.
                batchResponseCount++
                if (resp != null) {
                    successCount += resp.successCount
                    failCount += resp.failCount
                }
                onSplitRequestDone(batchResponseCount)
            }

            override fun onReload(v: View) {

            }

            // A failed chunk counts as answered, so the batch still completes, but it forces a
            // plain reload instead of the success/fail summary.
            override fun onError(e: ResultException) {
                super.onError(e)
                needResubmit = true
                batchResponseCount++
                onSplitRequestDone(batchResponseCount)
                ToastUtils.showShort(e.message)
            }

        })
        getCategoryViewModel().flag.observe(viewLifecycleOwner, ObserverDispatcher(this))
        getCategoryViewModel().problemExpressList.observe(viewLifecycleOwner, object : IStateObserver<List<ProblemReportExpressResBean>>(null) {
            override fun onReload(v: View) {

            }

            // Only ever sets expressCodeMatched to true; a list without the current code leaves
            // the earlier value in place.
            override fun onDataChange(data: List<ProblemReportExpressResBean>?) {
                Log.i("pp_test_data", "viewModel.expressCdLiveData.value = ${getCategoryViewModel().code.value}")
                data?.run {
                    forEach {
                        Log.i("pp_test_data", "it.expressCd = ${it.expressCd}")
                        if (it.code == getCategoryViewModel().code.value) {
                            expressCodeMatched = true
                        }
                    }
                }
            }
        })
        getCategoryViewModel().pageSize.observe(viewLifecycleOwner, CategoryObserver(this, 1))
    }

    /**
     * Refresh is disabled while a page loads so a pull cannot run alongside load-more; every
     * search result handler enables it again.
     */
    override fun onLoadMoreRequested() {
        Log.i("pp_test_load", "onLoadMoreRequested")
        refreshLayout!!.isEnabled = false
        getCategoryViewModel().searchWbListByKeyword(pageNo)
    }

    /** confirm button of the batch-sign summary dialog: reloads the list */
    fun onDialogConfirm(v: View?) {
        getCategoryViewModel().searchWbListByKeyword(pageNo)
    }

    /** cancel button of the same dialog: reloads the list as well */
    fun onDialogCancel(v: View?) {
        getCategoryViewModel().searchWbListByKeyword(pageNo)
    }

    /**
     * Load-more is switched off first so it cannot fire while the first page is being fetched.
     */
    override fun onRefresh() {
        mAdapter.setEnableLoadMore(false)
        resetAndReload()
    }

    @JvmName("categoryViewModelOfList")
    private fun getCategoryViewModel() = viewModel
    val categoryViewModel get() = viewModel

    /**
     * Also shows the page size in the title text, e.g. "每页20条" when no size is set.
     */
    fun resetAndReload() {
        mBinding.titleTextView.text = "每页${getCategoryViewModel().pageSize.value ?: 20}条"
        pageNo = 1
        Log.i("pp_test_pagesize", "setPageSizeText")
        getCategoryViewModel().searchWbListByKeyword(pageNo)
    }

    /**
     * Called once per chunk reply; only the reply whose count equals splitScanNum finishes the
     * batch, e.g. 3 chunks finish on the third reply whatever its result.
     */
    private fun onSplitRequestDone(requestPortNum: Int) {
        Log.i("pp_test_num", "requestPortNum = $requestPortNum : splitScanNum = $splitScanNum")
        // When no batch is pending splitScanNum is 0, and since the count is raised before this
        // call it never equals 0, so stray replies do nothing.
        if (requestPortNum == splitScanNum) {
            // 重置状态
            pageNo = 1
            allSelectChckBox.isChecked = false
            allSelectedFlag = false
            // Both branches reload from page 1; on error there is no dialog, otherwise the totals
            // are shown and either button reloads.
            if (needResubmit) {
                getCategoryViewModel().searchWbListByKeyword(pageNo)
            } else {
                showNormalDialog {
                    message = "成功:$successCount\n失败:$failCount"
                    cancelListener = View.OnClickListener {
                        getCategoryViewModel().searchWbListByKeyword(pageNo)
                    }
                    confirmListener = View.OnClickListener {
                        getCategoryViewModel().searchWbListByKeyword(pageNo)
                    }
                }
            }
            // 重置所有数
            needResubmit = false
            // Counters are cleared right after the dialog is set up, and the message string was
            // already built from them, so the next batch starts from zero.
            successCount = 0
            failCount = 0
            batchResponseCount = 0
            splitScanNum = 0

        }
    }

    override fun onDestroyView() {
        // Stops the location updates started in initView before the view is torn down.
        locationClient?.stop()
        locationClient = null
        super.onDestroyView()
    }

    /**
     * Used by the error and reload paths; on a later page it also ends load-more and enables
     * refresh again, while on page 1 only the spinner stops.
     */
    private fun finishRefreshing() {
        refreshLayout!!.isRefreshing = false
        if (1 != pageNo) {
            mAdapter.loadMoreEnd(false)
            refreshLayout!!.isEnabled = true
        }
    }
}
