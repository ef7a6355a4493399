/*
 * Shows a paged list of exception scan records for one day, lets the user filter by brand or scan
 * type, search by bill code, and act on the selected records (re-upload, ignore, or pick a brand
 * from a sheet). setScanEnabled does all setup: it works out the day window, binds the views,
 * wires every button and subscribes to the view model's results, so it must run before any loading
 * method touches adapter or refreshLayout. Every request goes through loadExceptionPage to
 * viewModel.queryExceptionNum, and the queryExceptionResult observer either replaces or appends
 * rows and advances currentPage. Ignore, modify and re-upload results all reset to page 1, clear
 * the selection, reload without filters, then restore the filter labels.
 */
package com.welretro.jointdist.search.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.camera.core.impl.utils.futures.ListenerDispatcher
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listener.Callback2
import click.ChildTypeClickListener
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.common.adapter.ListBottomSheetBaseAdapter
import com.welretro.common.widget.ClearEditText
import com.welretro.common.widget.ListBottomSheet
import com.welretro.common.widget.NormalDialog
import com.welretro.jointdist.function.ui.ObserverDispatcher
import com.welretro.jointdist.scan.ScanResultCallback
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.adapter.ExpectionHandleAdapter
import com.welretro.jointdist.search.adapter.ExpectionListBottomAdapter
import com.welretro.jointdist.search.adapter.ExpressTypeSelectAdapter
import com.welretro.jointdist.search.bean.DataEx
import com.welretro.jointdist.search.bean.ExpressTypeReqBean
import com.welretro.jointdist.search.bean.ExpressTypeResBean
import com.welretro.jointdist.search.bean.MixScanRecordListBean
import com.welretro.jointdist.search.bean.QueryExceptionReqBean
import com.welretro.jointdist.search.bean.QueryExceptionResBean
import com.welretro.jointdist.search.bean.ScanRecord
import com.welretro.jointdist.search.databinding.SearchFragmentExpectionHandleBinding
import com.welretro.jointdist.search.viewmodel.CategoryListViewModel
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.network.net.IStateObserver
import com.welretro.service.repo.DbHelper
import com.welretro.service.repo.bean.ExpressBrandBean
import com.brivitro.pda.device.PDAScanDrive
import kotlin.jvm.internal.Ref
import app.router.RouteNavigator as RouterNavigator
import app.picker.DatePickerFactory
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import app.session.CurrentUserHolder
import clicks.singleClick
import java.util.Calendar
import java.util.Date
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExpectionHandleFragment : Hilt_ExpectionHandleFragment<SearchFragmentExpectionHandleBinding>() ,
    Callback2, BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Source of the LiveData streams observed in setScanEnabled and of the query, express-type and
     * action requests.
     */
    val viewModel: CategoryListViewModel by viewModels()
    /**
     * Last page of rows delivered by queryExceptionResult; null when the response carried no data.
     */
    var dataList: List<DataEx>? = null
    /**
     * Page number of the next request: 1 means the next response replaces the list, and any higher
     * value means it is appended. It only advances when a response brings at least one row.
     */
    var currentPage: Int = 1 // 当前加载页数
    /**
     * Brand filter passed to refresh and load-more requests; resetFilters clears it to an empty
     * string.
     */
    var expCode: String = ""
    lateinit var searchEditText: ClearEditText

    var expressTypes: MutableList<ExpressTypeResBean> = mutableListOf()

    /**
     * startTime and endTime bound the query to one day, from 00:00:00 to 23:59:59 local time, and
     * are set in setScanEnabled.
     */
    var startTime: Long = 0
    var endTime: Long = 0

    var selectedDayMillis: Long = 0
    /**
     * Passed in the scanType slot of refresh and load-more requests; resetFilters sets it back to
     * null.
     */
    var searchBillCode: String? = null

    var refreshLayout: SwipeRefreshLayout? = null
    var recyclerView: RecyclerView? = null
    lateinit var agreeProtocolCheckBox: AppCompatCheckBox
    lateinit var adapter: ExpectionHandleAdapter
    /**
     * selectedCount and totalCount feed the title text that reads selected items of total items.
     */
    var selectedCount = 0
    var totalCount = 0
    /**
     * Set from setScanEnabled; when true the hardware scanner callback is registered in onResume
     * and removed in onPause.
     */
    var isPdaDevice = false

    fun getSearchText(): String? {
        // Returns null rather than blank text, so a field holding only spaces sends no bill code
        // at all.
        return if (searchEditText.getText().toString().isNotBlank()) searchEditText.getText().toString() else null
    }

    fun getSelectedRecords(): MixScanRecordListBean {
        // Walks adapter.data in list order and keeps only rows whose isSelect is set. For example,
        // if rows A, B and C exist and only A and C are selected, the result holds
        // ScanRecord(A.scanNo, A.unionId), ScanRecord(C.scanNo, C.unionId) and the list [A.scanNo,
        // C.scanNo].
        val scanRecords: MutableList<ScanRecord> = mutableListOf()
        val scanNoList: MutableList<String> = mutableListOf()

        adapter.data.forEach { data ->
            if (data.isSelect) {
                scanRecords.add(ScanRecord(data.scanNo, data.unionId))
                scanNoList.add(data.scanNo)
            }
        }

        // Returns empty lists when nothing is selected; the action buttons check scanRecords for
        // emptiness and show a toast in that case.
        return MixScanRecordListBean(scanRecords, scanNoList)
    }

    /**
     * Unchecks select-all, zeroes selectedCount and shows 0 of totalCount. totalCount still holds
     * the previous response's value until the next onDataChange replaces it.
     */
    fun resetSelectionState() {
        (mBinding as SearchFragmentExpectionHandleBinding).allSelectCheckBox.isChecked = false
        (mBinding as SearchFragmentExpectionHandleBinding).titleText.text = "已选0件/共${totalCount}件"
        selectedCount = 0
    }

    /**
     * Restores the brand and scan-type button labels to their defaults and clears both filter
     * fields. Callers run this after loadExceptionPage, which already took its arguments, so the
     * pending request is not affected.
     */
    fun resetFilters() {
        (mBinding as SearchFragmentExpectionHandleBinding).primaryButton.text = "全部品牌"
        (mBinding as SearchFragmentExpectionHandleBinding).secondaryButton.text = "扫描类型"
        expCode = ""
        searchBillCode = null
    }

    /** 请求失败或重新加载时结束刷新与加载更多状态 */
    fun stopLoading() {
        // Always stops the refresh spinner. Only for pages after the first does it end load-more
        // and turn swipe-refresh back on, undoing what onLoadMoreRequested turned off.
        refreshLayout!!.isRefreshing = false
        if (1 != currentPage) {
            adapter.loadMoreEnd(false)
            refreshLayout!!.isEnabled = true
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.search_fragment_expection_handle
    }

    /**
     * Besides recording whether this is a PDA device, this method sets up the whole screen. It
     * resets the date window to today, labels the date button, binds views and listeners, and
     * registers every view-model observer.
     */
    override fun setScanEnabled(enabled: Boolean) {
        isPdaDevice = enabled
        val start = Calendar.getInstance()
        start[Calendar.HOUR_OF_DAY] = 0
        start[Calendar.MINUTE] = 0
        start[Calendar.SECOND] = 0
        startTime = start.timeInMillis
        val end = Calendar.getInstance()
        end[Calendar.HOUR_OF_DAY] = 23
        end[Calendar.MINUTE] = 59
        end[Calendar.SECOND] = 59
        endTime = end.timeInMillis
        // The picked day starts as today's midnight, so the date button first shows today in
        // yyyy-MM-dd form.
        selectedDayMillis = startTime
        (mBinding as SearchFragmentExpectionHandleBinding).tertiaryButton.text = TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(Date(selectedDayMillis))
        (mBinding as SearchFragmentExpectionHandleBinding).tertiaryButton.singleClick {
            val c = Calendar.getInstance()
            // The picker opens on the day held in selectedDayMillis rather than on the current
            // day.
            c.time = Date(selectedDayMillis)
            DatePickerFactory.createDatePicker(
                lifecycleActivity as CategoryActivity,
                c,
                ListenerDispatcher(this@ExpectionHandleFragment)
            ).onDone()
        }
        // These bindings must be assigned here, because stopLoading, the refresh callbacks and
        // getSearchText all use them without null checks.
        refreshLayout = (mBinding as SearchFragmentExpectionHandleBinding).swipeRefresh
        recyclerView = (mBinding as SearchFragmentExpectionHandleBinding).searchResultList
        agreeProtocolCheckBox = (mBinding as SearchFragmentExpectionHandleBinding).allSelectCheckBox
        searchEditText = (mBinding as SearchFragmentExpectionHandleBinding).searchEditText
        // On a PDA the scan icon is swapped for a search icon, and its click handler below does
        // nothing there.
        if (enabled) {
            (mBinding as SearchFragmentExpectionHandleBinding).scanImageView.setImageResource(R.drawable.ic_baseline_search_24_7c8698)
        }
        // Clearing the search field calls back into onDone, which reloads page 1 when the list is
        // empty.
        searchEditText.setOnClearListener(this)

        // ======1.初始化列表开始===
        dataList = ArrayList()
        refreshLayout!!.setColorSchemeColors(
            Color.parseColor("#3951C4"),
            Color.parseColor("#D7FB35"),
            Color.parseColor("#1B1D94")
        )
        // Pull-to-refresh reaches onRefresh and scrolling to the end reaches onLoadMoreRequested,
        // both on this fragment.
        refreshLayout!!.setOnRefreshListener(this@ExpectionHandleFragment)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = layoutManager
        adapter = ExpectionHandleAdapter()
        adapter.setOnLoadMoreListener(
            this,
            recyclerView
        )
        adapter.openLoadAnimation(2)
        adapter.setEnableLoadMore(false) //默认是没有数据的,从网络加载后有数据再设置成true
        adapter.onItemChildClickListener = SearchItemClickListener(this@ExpectionHandleFragment)
        recyclerView?.adapter =adapter
        // ======初始化列表结束===

        (mBinding as SearchFragmentExpectionHandleBinding).wbSearchButton.singleClick {
            searchByCode()
        }
        (mBinding as SearchFragmentExpectionHandleBinding).confirmButton.singleClick {
            // The selection is taken once at click time and held in a Ref, which goes to the
            // dialog's confirm listener.
            val selectedRecords = Ref.ObjectRef<MixScanRecordListBean>()
            selectedRecords.element = getSelectedRecords()
            if (selectedRecords.element.scanRecords.isEmpty()) {
                ToastUtils.showShort(resources.getString(R.string.scan_please_select_express))
            } else {
                // 点击确定后，弹窗二次确认
                val normalDialog = NormalDialog(requireContext())
                normalDialog.setConfirmText("确定")
                normalDialog.setCancelText("取消")
                // Asks the user to confirm re-uploading the selected numbers; mode 0 of
                // ExpectionActionClickListener handles the confirm.
                normalDialog.setMessage("确定重新上传选中单号？")
                normalDialog.setConfirmListener(
                    ExpectionActionClickListener(selectedRecords, this@ExpectionHandleFragment, 0)
                )
                normalDialog.show()
            }
        }

        (mBinding as SearchFragmentExpectionHandleBinding).scanImageView.singleClick {
            // Only devices without a hardware scanner open the camera scan route, with the result
            // delivered through ScanResultCallback to this fragment.
            if (!enabled) {
                if (lifecycleActivity != null) {
                    val postcard = RouterHelper.getInstance()
                        .build("/scan/scan_activity")
                        .withString("from_type", "FROM_TYPE_SCAN")

                    RouterNavigator.navigateWithInterceptors(
                        postcard,
                        lifecycleActivity,
                        ScanResultCallback(this@ExpectionHandleFragment)::onActivityResult
                    )
                }
            }
        }

        (mBinding as SearchFragmentExpectionHandleBinding).signReceiveButton.singleClick {
            val selectedRecords = Ref.ObjectRef<MixScanRecordListBean>()
            selectedRecords.element = getSelectedRecords()
            if (selectedRecords.element.scanRecords.isEmpty()) {
                ToastUtils.showShort(resources.getString(R.string.scan_please_select_express))
            } else {
                // The sheet only shows when a fragment manager is available, so a detached
                // fragment skips it silently.
                val fragmentManager = fragmentManager
                if (fragmentManager != null) {
                    val bottomSheet = ListBottomSheet()
                    val context = requireActivity()
                    // Lists every stored express brand; ChildTypeClickListener gets the held
                    // selection and the sheet so it can act on the chosen brand.
                    val dataList: MutableList<ExpressBrandBean> =
                        DbHelper.getExpressBrandAll(context) as MutableList<ExpressBrandBean>
                    val adapter = ListBottomSheetBaseAdapter(dataList)
                    adapter.onItemClickListener =
                        ChildTypeClickListener(selectedRecords, this, bottomSheet)
                    bottomSheet.adapter = adapter
                    bottomSheet.replaceAndShow(fragmentManager)
                }
            }
        }

        (mBinding as SearchFragmentExpectionHandleBinding).sendSmsButton.singleClick {
            val selectedRecords = Ref.ObjectRef<MixScanRecordListBean>()
            selectedRecords.element = getSelectedRecords()
            if (selectedRecords.element.scanRecords.isEmpty()) {
                ToastUtils.showShort(resources.getString(R.string.scan_please_select_express))
            } else {
                val normalDialog = NormalDialog(requireContext())
                normalDialog.setConfirmText("确定")
                normalDialog.setCancelText("取消")
                // Asks the user to confirm ignoring the selected numbers; mode 1 of the same
                // listener handles the confirm.
                normalDialog.setMessage("确定忽略选中单号？")
                normalDialog.setConfirmListener(
                    ExpectionActionClickListener(selectedRecords, this@ExpectionHandleFragment, 1)
                )
                normalDialog.show()
            }
        }

        (mBinding as SearchFragmentExpectionHandleBinding).primaryButton.singleClick {
            // Builds the brand filter list. Nothing opens when the store returns null or no
            // brands.
            val dataList: MutableList<ExpressBrandBean>? =
                DbHelper.getExpressBrandAll(requireActivity()) as MutableList<ExpressBrandBean>?
            if (dataList != null && dataList.size != 0) {
                // Puts an "all" entry at index 0 unless the list already starts with one. For
                // example, brands [X, Y] become [all, X, Y].
                if (dataList[0].expressCd != "all") {
                    dataList.add(
                        0,
                        ExpressBrandBean(
                            "all",
                            "全部",
                            "",
                            "",
                            "全部",
                            -1,
                            "",
                            -1,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0
                        )
                    )
                }
                // Then inserts an "other" entry at index 1 unless one is already there, so [all,
                // X, Y] becomes [all, other, X, Y].
                if (dataList.size >= 1 && dataList[1].expressCd != "other") {
                    dataList.add(
                        1,
                        ExpressBrandBean(
                            "other",
                            "未知",
                            "",
                            "",
                            "未知",
                            -1,
                            "",
                            -1,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0
                        )
                    )
                }

                val fragmentManager = fragmentManager
                if (fragmentManager != null) {
                    val bottomSheet = ListBottomSheet()
                    val adapter = ExpectionListBottomAdapter(dataList)
                    // Mode 0 of SheetItemClickListener marks this sheet as the brand picker.
                    adapter.setOnItemClickListener(
                        SheetItemClickListener(
                            this,
                            bottomSheet,
                            0
                        )
                    )
                    bottomSheet.adapter = adapter
                    bottomSheet.replaceAndShow(fragmentManager)
                }
            }
        }
        (mBinding as SearchFragmentExpectionHandleBinding).secondaryButton.singleClick {
            // Adds a single "all" entry in front of the loaded scan types. The code check keeps a
            // second one from being added when the sheet is opened again, and the list is rebuilt
            // whenever expressTypeResult delivers new data.
            if (expressTypes.size > 0 && expressTypes[0].code != "all") {
                expressTypes.add(
                    0,
                    ExpressTypeResBean("all", "全部", "all")
                )
            }
            val fragmentManager = fragmentManager
            if (fragmentManager != null) {
                val bottomSheet = ListBottomSheet()
                val adapter = ExpressTypeSelectAdapter(expressTypes)
                // Mode 1 marks this sheet as the scan-type picker.
                adapter.setOnItemClickListener(
                    SheetItemClickListener(
                        this,
                        bottomSheet,
                        1
                    )
                )
                bottomSheet.adapter = adapter
                bottomSheet.replaceAndShow(fragmentManager)
            }
        }

        (mBinding as SearchFragmentExpectionHandleBinding).allSelectCheckBox.setOnClickListener(FragmentClickListener(this))

        // 获取扫描类型
        viewModel.requestExpressType(ExpressTypeReqBean("tuxi-cdc", "scan_type"))

        // Search-text changes are handed to ObserverDispatcher bound to this fragment; scan types
        // were requested just above and arrive through expressTypeResult.
        viewModel.searchText.observe(
            viewLifecycleOwner,
            ObserverDispatcher(this)
        )

        viewModel.queryExceptionResult.observe(viewLifecycleOwner, object : IStateObserver<QueryExceptionResBean>(null) {
            override fun onError(resultException: ResultException) {
                super.onError(resultException)
                // A failed query clears the loading states and shows the error message.
                stopLoading()
                showErrorToast(resultException.message)
            }

            override fun onReload(v: View?) {
                Log.i("pp_test_repeat", "onReload : ")
                stopLoading()
            }

            override fun onDataChange(bean: QueryExceptionResBean?) {
                // A null data list returns early, so the rows, paging and title stay as they were.
                dataList = bean?.data
                Log.i("pp_test_repeat", "onDataChange :${dataList?.size} ")
                if (dataList == null) return
                // Page 1 means a refresh or a new search, so the rows are replaced rather than
                // appended.
                if (1 == currentPage) {
                    // 刷新加载返回
                    Log.i(
                        "pp_test_repeat",
                        "onDataChange :currentPage = $currentPage" + "---updateRefreshData "
                    )
                    val subCategoryList = dataList
                    refreshLayout!!.isRefreshing = false
                    refreshLayout!!.isEnabled = true

                    Log.i("pp_test_repeat", "onDataChange :updateRefreshData - setNewData ")
                    adapter.setNewData(subCategoryList)
                    refreshLayout!!.isRefreshing = false
                    // A first page of 20 or more rows turns load-more on; anything shorter leaves
                    // it off.
                    if (subCategoryList != null && !subCategoryList.isNullOrEmpty() && subCategoryList.size >= 20) {
                        adapter.setEnableLoadMore(true)
                    } else {
                        adapter.setEnableLoadMore(false)
                    }
                } else {
                    // 上拉加载返回
                    Log.i(
                        "pp_test_repeat",
                        "onDataChange :currentPage = $currentPage" + "---updateLoadMoreData "
                    )
                    val subCategoryList = dataList
                    refreshLayout!!.isEnabled = true
                    refreshLayout!!.isRefreshing = false
                    // On later pages, 20 or more rows are appended and load-more stays open. A
                    // shorter page is appended when it has rows, and load-more ends either way.
                    if (subCategoryList != null && !subCategoryList.isNullOrEmpty() && subCategoryList.size >= 20) {
                        adapter.addData(subCategoryList)
                        adapter.loadMoreComplete() // 加载完成
                    } else {
                        if (!subCategoryList.isNullOrEmpty()) {
                            Log.i(
                                "pp_test_repeat",
                                "onDataChange :updateLoadMoreData - addData "
                            )
                            adapter.addData(subCategoryList)
                        }
                        adapter.loadMoreEnd()
                    }
                }
                // The page counter advances only when rows arrived. For example, page 1 with 50
                // rows moves it to 2, a follow-up with 5 rows moves it to 3, and an empty page
                // leaves it unchanged.
                if (dataList != null && dataList!!.size > 0) ++currentPage // 页数+1
                // A missing total shows as 0 in the title.
                totalCount = bean?.total ?: 0
                (mBinding as SearchFragmentExpectionHandleBinding).titleText.text =
                    "已选${selectedCount}件/共${totalCount}件"
            }
        }
        )

        viewModel.expressTypeResult.observe(viewLifecycleOwner, object : IStateObserver<List<ExpressTypeResBean>>(null) {
                override fun onDataChange(data: List<ExpressTypeResBean>?) {
                    data?.let {
                        // A null result keeps the previous scan types.
                        expressTypes = it.toMutableList()
                    }
                }

                override fun onReload(v: View?) {
                }
            }
        )

        // Ignore and modify results share the same handling through portReBackSuccess.
        viewModel.ignoreResult.observe(viewLifecycleOwner, object : IStateObserver<Int>(null) {
            override fun onError(resultException: ResultException) {
                super.onError(resultException)
                showErrorToast(resultException.message)
            }

            override fun onReload(v: View?) {}
            override fun onDataChange(data: Int?) {
                portReBackSuccess(data)
            }
        }
        )

        viewModel.modifyResult.observe(viewLifecycleOwner, object : IStateObserver<Int>(null) {
            override fun onError(resultException: ResultException) {
                super.onError(resultException)
                showErrorToast(resultException.message)
            }

            override fun onReload(v: View?) {}
            override fun onDataChange(data: Int?) {
                portReBackSuccess(data)
            }
        }
        )

        viewModel.reUploadResult.observe(viewLifecycleOwner, object : IStateObserver<String>(null) {
            override fun onError(resultException: ResultException) {
                super.onError(resultException)
                showErrorToast(resultException.message)
            }

            override fun onReload(v: View?) {}
            override fun onDataChange(data: String?) {
                // A null message is ignored. Otherwise the message is shown, and the list returns
                // to an unfiltered first page with load-more off until the reply arrives.
                if (data == null) return
                ToastUtils.showShort(data)
                currentPage = 1
                resetSelectionState()
                adapter.setEnableLoadMore(false) // 重新上传后，加载更多数据恢复默认
                Log.i("pp_test_repeat", "reUploadExpress :currentPage = $currentPage" + " ")
                loadExceptionPage(currentPage, "", null, null)
                resetFilters()
            }
        }
        )
    }

    /**
     * The currentPage parameter shadows the field, so callers choose the page explicitly.
     */
    fun loadExceptionPage(
        currentPage: Int,
        expCode: String,
        billCode: String?,
        scanType: String?
    ) {
        Log.i(
            "pp_test",
            "currentPage = $currentPage -->expCode=$expCode -->billCode = $billCode-->scanType = $scanType"
        )
        // With no signed-in user, the cdcCd argument is null.
        val userInfo = CurrentUserHolder.userInfo
        // Each request asks for 50 rows per page and is bounded to the startTime and endTime day
        // window.
        viewModel.queryExceptionNum(
            QueryExceptionReqBean(
                currentPage, 50, billCode,
                userInfo?.cdcCd, expCode, 15, null,
                scanType, "", startTime, endTime
            )
        )
    }

    /**
     * Any non-null result resets to page 1, clears the selection and reloads without filters; a
     * null result does nothing.
     */
    fun portReBackSuccess(result: Int?) {
        if (null == result) return
        currentPage = 1
        // 恢复默认的 关闭加载更多功能，但是刷新功能不受影响，
        adapter.setEnableLoadMore(false)
        Log.i("pp_test_repeat", "portReBackSuccess :currentPage = $currentPage" + " ")
        // 一、先加载最新数据
        resetSelectionState()
        loadExceptionPage(currentPage, "", null, null)
        // 二、再重置品牌和扫描类型
        resetFilters()
    }

    /**
     * Uses the search text as the bill code with an empty brand filter and no scan type, so
     * earlier filters do not narrow the search; their labels are reset afterwards.
     */
    fun searchByCode() {
        currentPage = 1
        resetSelectionState()
        Log.i("pp_test_repeat", "searchInfoByCode :currentPage = $currentPage" + " ")
        loadExceptionPage(currentPage, "", getSearchText(), null)
        resetFilters()
    }

    /**
     * Reloads an unfiltered page 1 only when the list shows no rows, so clearing the field after a
     * search that returned nothing brings the full list back.
     */
    override fun onDone() {
        if (adapter.data.size == 0) { // 没搜到内容才会
            Log.i("pp_test_repeat", "clearSearchText :currentPage = $currentPage" + " ")
            resetSelectionState()
            loadExceptionPage(1, "", null, null)
        }
    }

    /** 扫码回来的回调--结果  */
    override fun onScanResult(result: List<String?>?, bitmap: Bitmap?) {
        (mBinding as SearchFragmentExpectionHandleBinding).searchEditText.setText(result?.get(0))
        searchByCode()
    }

    /**
     * Pairs with onResume so the scanner callback stays registered only while this fragment is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        if (isPdaDevice) {
            PDAScanDrive.getInstance().removeScanCallback(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (isPdaDevice) {
            PDAScanDrive.getInstance().addScanCallback(this)
            PDAScanDrive.getInstance().onResume(lifecycleActivity)
        }
    }

    /**
     * Unlike searchByCode, a refresh keeps the current brand filter, search text and
     * searchBillCode while reloading page 1.
     */
    override fun onRefresh() {
        currentPage = 1
        // 恢复默认的 关闭加载更多功能，但是刷新功能不受影响，
        adapter.setEnableLoadMore(false)
        resetSelectionState()
        Log.i("pp_test_repeat", "onRefresh :currentPage = $currentPage" + " ")
        loadExceptionPage(
             currentPage,
             expCode,
             getSearchText(),
             searchBillCode
        )
    }

    /**
     * Swipe-refresh is disabled while a page loads, and onDataChange or stopLoading turns it back
     * on. The request reuses the same filters as onRefresh with the page number reached so far.
     */
    override fun onLoadMoreRequested() {
        // 禁止下拉刷新
        refreshLayout!!.isEnabled = false
        Log.i("pp_test_repeat", "onLoadMoreRequested")
        loadExceptionPage(
             currentPage,
             expCode,
             getSearchText(),
             searchBillCode
        )
        (mBinding as SearchFragmentExpectionHandleBinding).allSelectCheckBox.isChecked = false
    }

    companion object {

        const val DEFAULT_FLAG = 0
    }
}
