/*
 * Shows one tab of a paged list of parcel scan records, picked by the "tab_index" argument, with
 * filters for brand, start date and query type, a keyword search that can be typed or scanned, and
 * batch actions on ticked rows. setScanEnabled sets up the view: it reads the tab, copies that
 * tab's UI state into CategoryListViewModel, wires the adapter and the click handlers, then calls
 * onRefresh. onRefresh and onLoadMoreRequested request page pageIndex, and the billListResult
 * observer either replaces or appends rows and moves pageIndex on only after a full page of 20.
 * The sign, SMS and problem buttons all pass through forCheckedItems, so they act only when at
 * least one row is ticked.
 */
package com.welretro.jointdist.search.ui

import com.welretro.jointdist.search.databinding.SearchFragmentCategoryListNewBinding
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.common.adapter.BaseListBottomSheetAdapter
import com.welretro.common.adapter.SelQueryTypeAdapter
import com.welretro.common.bean.BatchUploadScanData
import com.welretro.common.bean.DataList
import com.welretro.common.bean.SignSendSmsReq
import com.welretro.common.bean.SignTypeBean
import com.welretro.common.widget.ListBottomSheet
import com.welretro.common.widget.SignTypeDialog
import com.welretro.jointdist.function.ui.MultiTypeObserver
import com.welretro.jointdist.function.ui.ObserverDispatcher
import com.welretro.jointdist.message_send.fragment.CheckedChangeListener
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.adapter.CategoryListQuickAdapter
import com.welretro.jointdist.search.bean.QueryAppBillScanRecordListResponse
import com.welretro.jointdist.search.viewmodel.CategoryListViewModel
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.ktx.navigateTo
import com.welretro.lib_base.ktx.observeEvent
import com.welretro.lib_base.network.BasePagingResp
import com.welretro.lib_base.network.net.IStateObserver
import com.welretro.lib_base.support.LiveDataBus
import com.welretro.service.repo.DbHelper
import com.welretro.service.repo.bean.ExpressBrandBean
import com.brivitro.framework.zmas.ZMASCat
import dagger.hilt.android.AndroidEntryPoint
import extensions.click
import app.router.RouteNavigator
import navigation.navigateForResult
import permission.PermissionUtils
import app.picker.DatePickerFactory
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import java.util.Date

/**
 * Serves as both the pull-to-refresh listener and the adapter's load-more listener, so both paths
 * end in queryAppBillList with the current pageIndex and tabIndex.
 */
@AndroidEntryPoint
class CategoryListFragmentNew: Hilt_CategoryListFragmentNew<SearchFragmentCategoryListNewBinding>(), SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    companion object {

        const val ZERO = 0

        /**
         * Opens the sign-type picker on the parent fragment manager; a null list shows an empty
         * picker. On finish, every ticked row is wrapped with its bill code, brand code and one
         * shared time, and the chosen type goes with them to batchSignList. Cancel only shows a
         * toast asking for a type.
         */
        fun showSignTypeDialog(
            fragment: CategoryListFragmentNew, list: List<SignTypeBean>?,
        ) = fragment.run {
            val selSignList = ArrayList<BatchUploadScanData>()
            SignTypeDialog(
                list.orEmpty(),
                onFinished = { bean ->
                    val signST = System.currentTimeMillis()
                    val signList = mAdapter.data.filter { it.isChecked }
                    signList.forEach {
                        selSignList.add(
                            BatchUploadScanData(
                                it.billCode,
                                it.expressCd,
                                signST
                            )
                        )
                    }
                    viewModel.batchSignList(bean, selSignList)
                },
                showButtons = true,
                onCancel = {
                    showCustomToast("请选择签收类型")
                },
                onItemSelected = {
                    RouterHelper.getInstance().build("/Sign_type/main_activity")
                        .navigation()
                }).replaceAndShow(parentFragmentManager)
        }
    }

    /**
     * Puts the first scanned path into the search box and reloads from page 1.
     */
    override fun onScanResult(paths: List<String>?, photo: Bitmap?) {
        setSearchText(paths?.getOrNull(0).toString())
        onRefresh()
    }

    /**
     * Total from the last page-1 response; set back to 0 on an error or an empty result, and shown
     * by updateSelectionText.
     */
    var totalCount = 0

    /**
     * Taken from setScanEnabled's argument; only when it is false does the search icon get a scan
     * action.
     */
    var fromHome = false

    override fun getLayoutId2() = R.layout.search_fragment_category_list_new

    /**
     * Returns the same instance the viewModels delegate creates, so the base class and this
     * fragment share one view model.
     */
    override fun createViewModel() = viewModel

    private val viewModel by viewModels<CategoryListViewModel>()
    val categoryViewModel get() = viewModel

    /**
     * Created lazily and shared by the list observer, the click handlers and the batch buttons;
     * each row's isChecked flag lives in its data.
     */
    val mAdapter by lazy { CategoryListQuickAdapter() }

    /**
     * Next page to request: onRefresh sets it back to 1, and the observer raises it only after a
     * page of exactly 20 rows.
     */
    var pageIndex = 1
    /**
     * One-based tab number from the "tab_index" argument, default 1; it selects the UI state at
     * index tabIndex - 1, the event name in onResume and which actions apply.
     */
    var tabIndex = 1

    override fun initData() {
        // Brands come from the local database and are used later by the brand sheet and the logo
        // lookups.
        viewModel.expressBrands = DbHelper.getExpressBrandAll(requireContext())

        // Only tab 1 asks whether problems can be reported.
        if (tabIndex == 1) {
            viewModel.getCanReportProblemExpressNew()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Two CategoryObserver2 instances are registered, told apart by their second argument: 0
        // for this bus key and 1 for batchSignCounts.
        LiveDataBus.Holder.instance.with<String>("bus_set_type")
            .observe(viewLifecycleOwner, CategoryObserver2(this, 0))
        if (tabIndex == 1) {
            LiveDataBus.Holder.instance.with<String>("bus_tab_disp_do_question")
                .observe(viewLifecycleOwner, ObserverDispatcher(this))
        }
        // Only a true "send_sms" event reloads; null and false are ignored.
        observeEvent<Boolean>("send_sms") { success ->
            success ?: return@observeEvent
            if (success) {
                onRefresh()
            }
        }
        // Receives the list that getSignTypeNew loads after the sign button passes its checks.
        viewModel.signTypeListNew.observe(viewLifecycleOwner, MultiTypeObserver(this))

        viewModel.batchSignCounts.observe(viewLifecycleOwner, CategoryObserver2(this, 1))

        // The observer gets the refresh layout and a retry lambda that reloads from page 1.
        viewModel.billListResult.observe(viewLifecycleOwner, object : IStateObserver<BasePagingResp<List<QueryAppBillScanRecordListResponse>>>(mBinding.refreshLayout, {
            onRefresh()
        }, true) {
            // Clears the count and the select-all box and stops the spinner. On a later page it
            // also ends load-more and turns pull-to-refresh back on, because onLoadMoreRequested
            // turned it off.
            override fun onError(resultException: ResultException) {
                super.onError(resultException)
                totalCount = 0
                mBinding.checkBox.isChecked = false
                mBinding.refreshLayout.isRefreshing = false
                if (1 != pageIndex) {
                    mAdapter.loadMoreEnd(false)
                    mBinding.refreshLayout.isEnabled = true
                }
                showErrorToast(resultException.message)
            }

            // For example, with a total of 57: page 1 returns 20 rows, so load-more turns on and
            // pageIndex becomes 2; page 2 returns 20 and pageIndex becomes 3; page 3 returns 17,
            // which are appended, then load-more ends and pageIndex stays 3.
            override fun onDataChange(resp: BasePagingResp<List<QueryAppBillScanRecordListResponse>>?) {
                super.onDataChange(resp)
                resp ?: return
                // A first page replaces the list and stores the total; later pages append.
                if (1 == pageIndex) {
                    totalCount = resp.total
                    val data = resp.data
                    mBinding.refreshLayout.isRefreshing = false
                    mBinding.refreshLayout.isEnabled = true
                    mAdapter.setNewData(data)
                    // Fewer than 20 rows means there is no further page, so 12 rows turn load-more
                    // off and 20 turn it on.
                    if (data.isNullOrEmpty() || data.size < 20) {
                        mAdapter.setEnableLoadMore(false)
                    } else {
                        mAdapter.setEnableLoadMore(true)
                    }
                } else {
                    val data = resp.data
                    mBinding.refreshLayout.isEnabled = true
                    mBinding.refreshLayout.isRefreshing = false
                    // A short later page is appended if it has rows, then load-more is ended so no
                    // further request is made.
                    if (data.isNullOrEmpty() || data.size < 20) {
                        if (data.isNullOrEmpty().not()) {
                            mAdapter.addData(data)
                        }
                        mAdapter.loadMoreEnd()
                    } else {
                        mAdapter.addData(data)
                        mAdapter.loadMoreComplete()
                    }
                }

                // Moves the page on only after a full page, so a short page leaves pageIndex where
                // it was.
                if (resp.data.size == 20) {
                    pageIndex++
                }

                // New rows may change what is ticked, so the select-all box is cleared and the
                // count is worked out again from the adapter.
                mBinding.checkBox.isChecked = false
                updateSelectionText(null)
            }

            // Clears the list and the total, then rewrites the count text as zero.
            override fun onDataEmpty() {
                totalCount = 0
                mBinding.checkBox.isChecked = false
                mAdapter.setNewData(null)

                updateSelectionText(null)
            }

            override fun onReload(v: View?) {
            }

        })

    }

    /**
     * Turns pull-to-refresh off while a later page loads, so a page-1 reload cannot start over it;
     * both observer paths turn it back on.
     */
    override fun onLoadMoreRequested() {
        mBinding.refreshLayout.isEnabled = false
        viewModel.queryAppBillList(
            pageIndex,
            tabIndex
        )
    }

    /**
     * Keeps load-more off until page 1 arrives and decides it again. Search, date picks, scans, a
     * successful SMS send and the app button all go through here.
     */
    override fun onRefresh() {
        mAdapter.setEnableLoadMore(false)
        pageIndex = 1
        viewModel.queryAppBillList(
            pageIndex,
            tabIndex
        )
    }

    override fun onResume() {
        super.onResume()
        // Tabs 1 to 5 each pass their own event name to ZMASCat.event; any other tab number uses
        // "table_disp_page".
        when (tabIndex) {
            1 -> {
                ZMASCat.event("table_receiving_page")
            }
            2 -> {
                ZMASCat.event("table_problem_page")
            }
            3 -> {
                ZMASCat.event("table_arrive_page")
            }
            4 -> {
                ZMASCat.event("table_send_page")
            }
            5 -> {
                ZMASCat.event("table_intercept_page")
            }
            else -> {
                ZMASCat.event("table_disp_page")
            }
        }
    }

    override fun setScanEnabled(enabled: Boolean) {
        fromHome = enabled
        val isGetLocationPermissions =
            PermissionUtils.hasPermissions(requireActivity(), *LocationPermissions.permissions)

        // With the location permissions, a location client is started that reports every 1000 ms
        // to LocationResultListener; without them, the permissions are requested with request code
        // 1 and no client starts here.
        if (isGetLocationPermissions) {
            // 创建LocationClient类
            val mLocationClient = LocationClient(requireContext())
            //注册定位监听
            mLocationClient.registerLocationListener(LocationResultListener(mLocationClient))
            // 定位参数
            val option = LocationClientOption().apply {
                setIsNeedAddress(true) // 设置需要地址信息
                setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy) // 高精度定位模式
                setCoorType("bd09ll") // 设置返回的定位结果坐标系
                setScanSpan(1000)
                setOpenGps(true) // 开启Gps定位
                this.setLocationNotify(true)// 设置当GPS有效时按照1S/1次频率输出GPS结果
                this.setIgnoreKillProcess(false)
                this.SetIgnoreCacheException(true)
                this.setWifiCacheTimeOut(5 * 60 * 1000) // 设置wifi缓存的生命周期，单位ms
                this.setEnableSimulateGps(false)
                setNeedNewVersionRgc(true) // 设置需要最新版本的地址信息
            }
            mLocationClient.setLocOption(option)
            //开启定位SDK
            mLocationClient.start()
        } else {
            requestPermissions(LocationPermissions.permissions, 1)
        }

        // A missing argument or missing arguments both give tab 1.
        tabIndex = arguments?.getInt("tab_index", 1) ?: 1
        // Tab 3 reads element 2. canReportExpress is true only when the tab has no query-type
        // list, and the remark text and filter take the first and second values of its first pair,
        // or null when the list is empty.
        viewModel.categoryListUiState[tabIndex - 1].apply {
            viewModel.canReportProblem.value = bottomVisible
            viewModel.canReportProblemNew.value = bottomQuestionVisible
            viewModel.canReportExpress.value =
                selectEndList.isNullOrEmpty()
            viewModel.remarkText.value = selectEndList.firstOrNull()?.first
            viewModel.filterValue = selectEndList.firstOrNull()?.second
            // Shows the current start date as yyyy-MM-dd.
            viewModel.phoneText.value =
                TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(Date(viewModel.startMillis))
            // The adapter's uiState and the query-type sheet both read this later.
            viewModel.currentTab = this
        }

        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.refreshLayout.apply {
            setColorSchemeColors(
                Color.parseColor("#3951C4"),
                Color.parseColor("#D7FB35"),
                Color.parseColor("#1B1D94")
            )
            setOnRefreshListener(this@CategoryListFragmentNew)
        }
        mAdapter.run {
            setOnLoadMoreListener(this@CategoryListFragmentNew, mBinding.recyclerView)
            // Load-more stays off until the first page decides it.
            setEnableLoadMore(false)
            // A row's tick box sets the row, the select-all box (ticked when every row is) and the
            // count; a tap on a row opens its parcel: on the 问题件 tab its problem detail by scan
            // number, on the others its waybill detail; any other child click reloads from page 1.
            // Rows past the adapter's range are ignored.
            setOnItemChildClickListener { _, view, position ->
                val item = getItem(position)
                item ?: return@setOnItemChildClickListener
                when (view.id) {
                    R.id.select_ack -> {
                        item.isChecked = (view as CompoundButton).isChecked
                        mBinding.checkBox.isChecked = data.all { it.isChecked }
                        updateSelectionText(null)
                    }
                    R.id.item_cl -> if (tabIndex == 4) {
                        navigateTo(R.id.search_action_search_categoryfragmentnew_to_search_searchwbproblemdetailfragment2,
                            bundleOf("scanNo" to item.scanNo))
                    } else {
                        navigateTo(R.id.search_action_search_categoryfragmentnew_to_search_searchwbdetailfragment,
                            bundleOf("billCode" to item.billCode, "expressCd" to item.expressCd,
                                "scanNo" to item.scanNo, "scanType" to item.scanType))
                    }
                    else -> onRefresh()
                }
            }
            // Set after the code above so the adapter gets the tab state chosen for this tab.
            uiState = this@CategoryListFragmentNew.viewModel.currentTab
            mBinding.recyclerView.adapter = this
        }

        // Opens the picker at the stored start date; choosing a day stores its millis, updates the
        // text through postValue and reloads from page 1.
        mBinding.secondCenterText.click {
            lifecycleActivity?.also { activity ->
                fun Long.millToCalendar(): java.util.Calendar {
                    val instance = java.util.Calendar.getInstance()
                    val date = Date(this)
                    instance.time = date
                    return instance
                }
                DatePickerFactory.createDatePicker(
                    activity,
                    viewModel.startMillis.millToCalendar()
                ) { date, _ ->
                    viewModel.startMillis = date.time
                    viewModel.phoneText.postValue(
                        TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(Date(date.time))
                    )
                    onRefresh()
                }.show()
            }
        }

        mBinding.firstCenterText.click {
            ZMASCat.event("home_data_Express_click")
            // Brand sheet; taps go to BottomSheetItemClickListener with type 0.
            val expressList = ListBottomSheet().apply sheet@{
                adapter = BaseListBottomSheetAdapter().apply {
                    setOnItemClickListener(BottomSheetItemClickListener(this@sheet, this@CategoryListFragmentNew, 0))
                    val list = ArrayList<ExpressBrandBean>()
                    // A 全部品牌 entry is put ahead of the database brands, so the first real brand is
                    // at position 1.
                    list.add(0, ExpressBrandBean("", "全部品牌", "", "", "", -1, "", -1, 0, 0, 0, 0, 0, 0))
                    list.addAll(viewModel.expressBrands)
                    setList(list)
                }
            }
            expressList.replaceAndShow(parentFragmentManager)
        }

        mBinding.thirdCenterText.click {
            // Query-type sheet listing the current tab's pairs; taps use
            // BottomSheetItemClickListener with type 1.
            val remarkList = ListBottomSheet().apply sheet@{
                adapter = SelQueryTypeAdapter().apply {
                    setOnItemClickListener(BottomSheetItemClickListener(this@sheet, this@CategoryListFragmentNew, 1))
                    setList(viewModel.currentTab.selectEndList)
                }
            }
            remarkList.replaceAndShow(parentFragmentManager)
        }

        // The select-all box has both a click listener and a checked-change listener, so both user
        // clicks and code that sets isChecked reach the helpers.
        mBinding.checkBox.setOnClickListener(FragmentClickListener(this))
        mBinding.checkBox.setOnCheckedChangeListener(CheckedChangeListener(this))

        mBinding.secondButton.click {
            // The event is sent only on tab 3; the signing itself applies on every tab.
            if (tabIndex == 3) {
                ZMASCat.event("home_table_problem_receiving_click")
            }

            forCheckedItems {
                // One already-signed row blocks the whole batch: with three rows ticked and one of
                // them signed, only the toast shows and no sign types are fetched.
                val alreadySigned = it.filter { it.signStatus == 1.toByte() } // 1-已签收
                if (alreadySigned.isNotEmpty()) {
                    showToast("存在已签收的运单,不能重复签收")
                    return@forCheckedItems
                }

                viewModel.getSignTypeNew()
            }

        }

        mBinding.firstButton.click {

            // Builds one SMS request per ticked row, taking the logo of the first brand whose
            // expressCd matches the row.
            forCheckedItems {
                val expressBrands = viewModel.expressBrands
                val signSmsList = mutableListOf<SignSendSmsReq>()
                it.forEach {
                    val billCode = it.billCode
                    val expressCd = it.expressCd
                    val logoUrl = expressBrands.firstOrNull { item ->
                        item.expressCd == it.expressCd
                    }?.logoUrl.toString()

                    val signSms = SignSendSmsReq(billCode, expressCd, "", logoUrl)
                    signSmsList.add(signSms) // 单个发生短信快递列表
                }
                // Tab 1 sends "disp_list" as the source; every other tab sends "prob_list".
                val source = if (tabIndex == 1) "disp_list" else "prob_list"
                navigateTo(R.id.search_action_search_categoryfragmentnew_to_search_categorysmssendfragment2,
                    bundleOf(  "send_express_list" to signSmsList, // 执行发送短信的快递列表
                        "send_express_source" to source
                    )
                )
            }
        }

        mBinding.button.click {
            ZMASCat.event("home_table_disp_problem_click")
            forCheckedItems {
                // Collects the distinct brand codes, so two rows of one brand give a set of size
                // 1, while rows of two brands show the toast.
                val filter = it.mapTo(mutableSetOf()) { it.expressCd }
                if (filter.size != 1) {
                    showToast("单次只能对1个快递品牌做问题件")
                    return@forCheckedItems
                }

                // The single brand must also be listed in reportExpressCodes, or nothing is
                // opened.
                if (viewModel.reportExpressCodes.contains(filter.toList().firstOrNull()).not()) {
                    showToast("申通、韵达不支持做问题件")
                    return@forCheckedItems
                }
                val expressBrands = viewModel.expressBrands
                val expressList = ArrayList<DataList>()
                it.forEach {
                    val billCode = it.billCode
                    val expressCd = it.expressCd
                    val logoUrl = expressBrands.firstOrNull { item ->
                        item.expressCd == it.expressCd
                    }?.logoUrl.toString()

                    val expressName = it.expressName
                    // Only the row's bill code, brand code, logo, brand name and sign status come
                    // from the row; every other field gets a fixed default.
                    expressList.add(
                        DataList(
                            billCode,
                            "",
                            "",
                            expressCd,
                            logoUrl,
                            expressName,
                            0,
                            "",
                            mutableListOf(),
                            -1,
                            "",
                            timestamp= 0,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            -1,
                            "",
                            addInputType= 0,
                            addInputStartTime= "",
                            addInputEndTime= "",
                            showAddPackBtn= "",
                            cloudServiceTime = 0,
                            cloudServiceType = "",
                            false,
                            signStatus = it.signStatus?.toString(), // 1-已签收
                            signStatusName = it.signStatusName
                        )
                    )
                }
                // Passes the built list to the scan screen as a parcelable list under
                // "express_list_be_question".
                RouterHelper.getInstance().build("/scan/scan_activity")
                    .withString("from_type", "CATEGORY_LIST")
                    .withParcelableArrayList("express_list_be_question", expressList)
                    .navigation()
            }
        }

        mBinding.appButton.click {
            onRefresh()
        }

        mBinding.imageView.also {
            // Only when fromHome is false does the icon open a scanner for a result; a result
            // other than RESULT_OK is dropped, otherwise the "scanresult" extra fills the search
            // box and page 1 reloads.
            if (fromHome.not()) {
                it.background = resources.getDrawable(R.mipmap.icon_search)
                it.click {
                    lifecycleActivity ?: return@click
                    navigateForResult(
                        RouterHelper.getInstance().build("/scan/scan_activity").withString("from_type", "FROM_TYPE_SCAN"),
                        lifecycleActivity
                    ) {
                        if (it.resultCode != Activity.RESULT_OK) {
                            return@navigateForResult
                        }
                        val result = it.data?.getStringExtra("scanresult").toString()
                        setSearchText(result)
                        onRefresh()
                    }
                }
            }
        }

        mBinding.searchEditText.also {
            it.setOnClearListener(ClearKeywordCallback(this))
        }

        mBinding.searchEditText.setOnEditorActionListener(SearchEditorActionListener(this))

        // First load, after every listener and the adapter are in place.
        onRefresh()
    }

    /**
     * Runs the action with the ticked rows only when there is at least one; otherwise only a toast
     * shows.
     */
    private fun forCheckedItems(l: (List<QueryAppBillScanRecordListResponse>) -> Unit) {
        val filter = mAdapter.data.filter { it.isChecked }
        if (filter.isNotEmpty()) {
            l.invoke(filter)
        } else {
            showToast("请选择运单")
        }

    }

    /**
     * Moves the cursor to the end of the new text.
     */
    private fun setSearchText(text: String) {
        mBinding.searchEditText.setText(text)
        mBinding.searchEditText.setSelection(text.length)
    }

    /**
     * With a null argument, the ticked rows in the adapter are counted. For example, 3 ticked
     * rows, a total of 57 and bottomVisible give "已选3/共57条"; without bottomVisible only "共57条"
     * shows.
     */
    fun updateSelectionText(selCount: Int?) {
        val selSize = selCount ?: mAdapter.data
            .filter { it.isChecked }.size
        val last = if (viewModel.currentTab.bottomVisible) "已选$selSize/" else ""
        viewModel.scanTimeText.postValue("${last}共$totalCount"+"条")
    }

}
