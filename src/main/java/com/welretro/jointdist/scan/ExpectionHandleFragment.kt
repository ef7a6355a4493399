/*
 * Lists failed-upload scan records for one chosen day, 20 per page, and lets the user filter them
 * by brand, scan type and bill code, tick rows, and then re-upload, ignore or re-brand the ticked
 * rows. Every query goes through queryExceptions to the activity-scoped view model, and the answer
 * comes back through queryExceptionResult. Page 1 replaces the list and later pages are appended.
 * The filter fields, the day range and currentPage are shared by the pickers, the refresh and
 * load-more callbacks and the scanner. After an action succeeds, its observer resets the page, the
 * selection and the filters, then queries again.
 */
package com.welretro.jointdist.scan

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.common.adapter.ListBottomSheetBaseAdapter
import com.welretro.common.widget.ClearEditText
import com.welretro.common.widget.ListBottomSheet
import com.welretro.common.widget.NormalDialog
import com.welretro.jointdist.scan.adapter.ExpectionHandleAdapter
import com.welretro.jointdist.scan.adapter.ExpectionListBottomAdapter
import com.welretro.jointdist.scan.adapter.ExpressTypeSelectAdapter
import com.welretro.jointdist.scan.bean.Data
import com.welretro.jointdist.scan.bean.ExpressTypeReqBean
import com.welretro.jointdist.scan.bean.ExpressTypeResBean
import com.welretro.jointdist.scan.bean.MixScanRecordListBean
import com.welretro.jointdist.scan.bean.IgnoreModifyReqBean
import com.welretro.jointdist.scan.bean.QueryExceptionReqBean
import com.welretro.jointdist.scan.bean.QueryExceptionResBean
import com.welretro.jointdist.scan.bean.ScanRecord
import com.welretro.jointdist.scan.databinding.FragmentExpectionHandleBinding
import com.welretro.jointdist.scan.viewmodel.ExpectionHandleViewModel
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.init.LibBaseInitializer
import com.welretro.lib_base.network.net.IStateObserver
import com.welretro.lib_base.utils.SpUtils
import com.welretro.service.repo.DbHelper
import com.welretro.service.repo.bean.ExpressBrandBean
import com.brivitro.pda.device.PDAScanDrive
import com.brivitro.pda.device.api.OnScanListener
import dagger.hilt.android.AndroidEntryPoint
import extension.onClick
import app.listener.Callback2
import app.picker.DatePickerFactory
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import app.session.CurrentUserHolder
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class ExpectionHandleFragment : Hilt_ExpectionHandleFragment<FragmentExpectionHandleBinding>(), Callback2,
    OnScanListener, BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        @JvmField
        val NONE = 0
    }

    /**
     * Scoped to the host activity, so the view model and its LiveData outlive this fragment's
     * view, while every observer below is bound to viewLifecycleOwner.
     */
    val viewModel: ExpectionHandleViewModel by activityViewModels()
    lateinit var clearEditText: ClearEditText
    lateinit var mAdapter: ExpectionHandleAdapter
    private var refreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Next page to request, counted from 1. It is advanced only after a non-empty result, so after
     * page 1 shows, a load-more request asks for page 2.
     */
    var currentPage = 1
    /**
     * Brand filter sent as expressCd. An empty string means every brand; choosing "all" in the
     * brand sheet stores an empty string.
     */
    var expressCode = ""
    private var expressTypes = mutableListOf<ExpressTypeResBean>()
    /**
     * Scan type filter; null means every type.
     */
    var scanType: String? = null
    /**
     * beginTime and endTime bound the selected day in epoch milliseconds and are sent with every
     * query.
     */
    private var beginTime = 0L
    private var endTime = 0L
    /**
     * Rows of the last result received, kept only for the checks in onDataChange.
     */
    private var dataList: List<Data>? = null
    /**
     * totalCount comes from the server's total. selectedCount is kept by counting checkbox
     * toggles, not by scanning the adapter, and is zeroed by clearSearchText.
     */
    var totalCount = 0
    var selectedCount = 0
    lateinit var agreeProtocolCheckBox: AppCompatCheckBox
    /**
     * Start of the picked day. It seeds the date picker and the button label.
     */
    private var selectedTime = 0L
    override fun initView() {
        val startCalendar = Calendar.getInstance().apply {
            // 设置开始时间为00:00:00
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        beginTime = startCalendar.timeInMillis

        val endCalendar = Calendar.getInstance().apply {
            // 设置结束时间为23:59:59
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
        endTime = endCalendar.timeInMillis
        // The picker reads and writes selectedTime, and queries use beginTime and endTime, which
        // start at today's range here and follow the picked date.
        selectedTime = beginTime
        mBinding.selectTimeBt.text = TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(Date(selectedTime))
        mBinding.selectTimeBt.onClick {
            val calendar = Calendar.getInstance().apply {
                time = Date(selectedTime)
            }
            // The picker callback rebuilds both day bounds from the picked date and restarts at
            // page 1. The brand, type and bill code filters stay as they are.
            DatePickerFactory.createDatePicker(
                lifecycleActivity as ScanActivity,
                calendar,
                { date, view ->
                    selectedTime = date.time
                    beginTime = Calendar.getInstance().apply {
                        timeInMillis = selectedTime
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                    }.timeInMillis
                    endTime = Calendar.getInstance().apply {
                        timeInMillis = selectedTime
                        set(Calendar.HOUR_OF_DAY, 23)
                        set(Calendar.MINUTE, 59)
                        set(Calendar.SECOND, 59)
                    }.timeInMillis
                    mBinding.selectTimeBt.text =
                        TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(Date(selectedTime))
                    // Must be 1 before the query so that onDataChange replaces the list rather
                    // than appending to it.
                    currentPage = 1
                    queryExceptions(currentPage, expressCode, getBillCode(), scanType)
                }
            ).show()
        }

        refreshLayout = mBinding.swipeRefreshLayout
        recyclerView = mBinding.expectionRecyclerView
        agreeProtocolCheckBox = mBinding.agreeUserProtocolAcb
        clearEditText = mBinding.cetQueryExpress
        // On a PDA (library initialized or the stored device_model is 1), codes arrive through
        // onScanResult, so the icon becomes a search glyph. Otherwise the same icon opens the
        // camera scan screen.
        if (LibBaseInitializer.pdaInitialized || SpUtils.getInt("device_model") == 1) {
            mBinding.scanAci.setImageResource(R.drawable.ic_baseline_search_24_7c8698)
        }
        mBinding.toolbar.title.text = "异常处理"
        mBinding.toolbar.back.setOnClickListener(ScanActionClickListener(this))
        // The fragment is registered as the clear listener. onDone below reloads the list with no
        // filters only when no rows are loaded.
        clearEditText.setOnClearListener(this)

        dataList = ArrayList()
        refreshLayout!!.setColorSchemeColors(
            Color.parseColor("#3951C4"), Color.parseColor("#D7FB35"),
            Color.parseColor("#1B1D94")
        )
        refreshLayout!!.setOnRefreshListener(this)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView?.layoutManager = linearLayoutManager
        mAdapter = ExpectionHandleAdapter()
        // Load-more is registered but stays off until updateRefreshData sees a full page.
        mAdapter.setOnLoadMoreListener(this, recyclerView)
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN)
        mAdapter.setEnableLoadMore(false) // 需要上拉加载时设置为true
        // item点击事件，勾选
        mAdapter.setOnItemChildClickListener { ada, view, pos ->
            mAdapter.getItem(pos)?.let {
                it.isSelect = it.isSelect.not()
                // Adapter data index and RecyclerView position differ by the header count. With
                // one header, item 0 is redrawn at position 1.
                mAdapter.notifyItemChanged(pos + mAdapter.headerLayoutCount, 3)
                if (it.isSelect)
                    selectedCount++
                else
                    selectedCount--
                mBinding.totalExpectionNumText.text = "已选${selectedCount}件/共${totalCount}件"
            }
        }
        recyclerView?.adapter = mAdapter
        // 查询按钮点击
        mBinding.btnSearchWb.onClick {
            searchByCode()
        }
        // 重新上传
        mBinding.uploadAgainBt.onClick {
            // Gathers every ticked row among all loaded pages, including rows appended by
            // load-more.
            val mixScanRecordListBean = collectSelectedRecords()
            if (mixScanRecordListBean.scanRecords.size == 0) {
                ToastUtils.showShort(resources.getString(R.string.scan_please_select_express))
            } else {
                NormalDialog(requireContext()).apply {
                    setConfirmText("确定")
                    setCancelText("取消")
                    setMessage("确定重新上传选中单号？")
                    setConfirmListener {
                        // 上传，重新查询列表
                        viewModel.reUploadExpress(toRequest(mixScanRecordListBean))
                        dismiss()
                    }
                }.show()
            }
        }

        // 扫描
        mBinding.scanAci.onClick {
            if (LibBaseInitializer.pdaInitialized || SpUtils.getInt("device_model") == 1) {
                // PDA
            } else {
                // 输入单号
                RouterHelper.getInstance().build("/scan/scan_activity")
                    .withString("from_type", "FROM_TYPE_SCAN")
                    .navigation(
                        requireActivity(), 35
                    )
            }
        }

        // 修改运单号
        mBinding.modifyExpressBt.onClick {
            val mixScanRecordListBean = collectSelectedRecords()
            if (mixScanRecordListBean.scanRecords.size == 0) {
                ToastUtils.showShort(resources.getString(R.string.scan_please_select_express))
            } else {
                // With no fragment manager, such as when detached, nothing is shown.
                fragmentManager?.let {
                    val listBottomSheet = ListBottomSheet()
                    // Brand choices come from the local database, not from the server.
                    val expressBrandList =
                        DbHelper.getExpressBrandAll(requireActivity()) as MutableList<ExpressBrandBean>
                    listBottomSheet.adapter =
                        ListBottomSheetBaseAdapter(expressBrandList).apply {
                            setOnItemClickListener { adap, _, pos ->
                                val expressBrandBean = adap.getItem(pos) as ExpressBrandBean
                                NormalDialog(requireContext()).apply {
                                    setConfirmText("确定")
                                    setCancelText("取消")
                                    setMessage("是否将选中单号修改品牌为${expressBrandBean.fullName}？")
                                    setConfirmListener {
                                        // 修改快递品牌
                                        viewModel.modifyExpress(
                                            toRequest(mixScanRecordListBean, expressBrandBean.expressCd)
                                        )
                                        // Both the brand sheet and the confirmation dialog close
                                        // after the request is sent. The result arrives on
                                        // modifyExpressResult.
                                        listBottomSheet.dismiss()
                                        dismiss()
                                    }
                                }.show()
                            }
                        }
                    listBottomSheet.replaceAndShow(it)
                }

            }
        }

        // 忽略运单
        mBinding.ignoreBt.onClick {
            val mixScanRecordListBean = collectSelectedRecords()
            if (mixScanRecordListBean.scanRecords.size == 0) {
                ToastUtils.showShort(resources.getString(R.string.scan_please_select_express))
            } else {
                NormalDialog(requireContext()).apply {
                    setConfirmText("确定")
                    setCancelText("取消")
                    setMessage("确定忽略选中单号？")
                    setConfirmListener {
                        // 忽略运单
                        viewModel.ignoreExceptionNum(toRequest(mixScanRecordListBean))
                        dismiss()
                    }
                }.show()

            }
        }

        // 选择品牌发起近乎查询
        mBinding.selectExpressBt.onClick {
            // Pseudo brands "all" and "other" are inserted at indexes 0 and 1 unless the list
            // already has them there. A database list [A, B] becomes [all, other, A, B].
            val list = DbHelper.getExpressBrandAll(requireActivity()) as MutableList<ExpressBrandBean>
            if (!list[0].expressCd.equals("all"))
                list.add(
                    0, ExpressBrandBean(
                        "all", "全部", "", "", "全部", -1, "", -1,
                        0, 0, 0, 0, 0, 0
                    )
                )
            if (!list[1].expressCd.equals("other"))
                list.add(
                    1, ExpressBrandBean(
                        "other", "未知", "", "", "未知", -1, "", -1,
                        0, 0, 0, 0, 0, 0
                    )
                )
            fragmentManager?.let {
                val listBottomSheet = ListBottomSheet()
                listBottomSheet.adapter =
                    ExpectionListBottomAdapter(list).apply {
                        setOnItemClickListener { adap, _, pos ->
                            val expressBrandBean = adap.getItem(pos) as ExpressBrandBean
                            // "all" maps to an empty expressCode, meaning no brand filter. "other"
                            // is sent under its own code.
                            expressCode =
                                if (expressBrandBean.expressCd.equals("all")) "" else expressBrandBean.expressCd
                            currentPage = 1
                            queryExceptions(currentPage, expressCode, getBillCode(), scanType)
                            listBottomSheet.dismiss()
                            mBinding.selectExpressBt.text = expressBrandBean.fullName
                        }
                    }
                listBottomSheet.replaceAndShow(it)
            }
        }

        // 选择扫描类型发起查询
        mBinding.selectExpressTypeBt.onClick {
            // expressTypes fills only after requestExpressType answers. Until then the sheet is
            // empty and no "all" entry is added. The check at index 0 keeps "all" from being added
            // twice.
            if (expressTypes.size > 0 && !expressTypes[0].code.equals("all"))
                expressTypes.add(0, ExpressTypeResBean("all", "全部", "all"))
            fragmentManager?.let {
                val listBottomSheet = ListBottomSheet()
                listBottomSheet.adapter =
                    ExpressTypeSelectAdapter(expressTypes).apply {
                        setOnItemClickListener { adap, _, pos ->
                            val expressTypeResBean = adap.getItem(pos) as ExpressTypeResBean
                            if (expressTypeResBean.code.equals("all")) {
                                // Choosing "all" clears the filter to null instead of sending the
                                // code "all".
                                scanType = null
                                mBinding.selectExpressTypeBt.text = "全部"
                            } else {
                                scanType = expressTypeResBean.code
                                mBinding.selectExpressTypeBt.text = expressTypeResBean.name
                            }
                            currentPage = 1
                            queryExceptions(
                                currentPage,
                                expressCode,
                                getBillCode(),
                                scanType
                            )
                            listBottomSheet.dismiss()
                        }
                    }
                listBottomSheet.replaceAndShow(it)
            }
        }

        // 全选录单取消录单
        mBinding.agreeUserProtocolAcb.setOnClickListener(ScanDialogClickListener(this))

        // Scan types are requested once, when the view is built, and stored by the expressTypes
        // observer.
        viewModel.requestExpressType(ExpressTypeReqBean("tuxi-cdc", "scan_type"))
        // 接收其他模块传来的运单号
        viewModel.expressNo.observe(
            viewLifecycleOwner,
            FragmentChangeObserver(this)
        )

        viewModel.queryExceptionResult.observe(
            viewLifecycleOwner,
            object : IStateObserver<QueryExceptionResBean>(null) {
                // On failure the spinner stops. When a later page failed, finishRefresh also ends
                // load-more and turns swipe refresh back on.
                override fun onError(resultException: ResultException) {
                    super.onError(resultException)
                    finishRefresh()
                    showErrorToast(resultException.message)
                }

                override fun onDataChange(data: QueryExceptionResBean?) {
                    dataList = data?.data
                    Log.i("pp_test_repeat", "onDataChange :" + dataList?.size + " ")
                    // A null result leaves the rows, the counters and currentPage untouched.
                    if (dataList == null) return
                    // Page 1 replaces the whole list and any other page appends to it. The
                    // request's pageIndex is the page number, so currentPage must be reset to 1
                    // before every fresh query or a new result would be appended to stale rows.
                    if (1 == currentPage) {
                        Log.i(
                            "pp_test_repeat",
                            "onDataChange :currentPage = " + currentPage + "---updateRefreshData "
                        )
                        updateRefreshData(dataList)
                    } else {
                        Log.i(
                            "pp_test_repeat",
                            "onDataChange :currentPage = " + currentPage + "---updateLoadMoreData "
                        )
                        updateLoadMoreData(dataList)
                    }
                    // An empty page does not advance currentPage. A result of 20 rows for page 1
                    // sets it to 2, and the next load-more asks for page 2.
                    if (dataList != null && dataList!!.size > 0) {
                        currentPage++
                    }
                    // The header shows the server total next to the local selection count.
                    totalCount = data?.total ?: 0
                    mBinding.totalExpectionNumText.text = "已选${selectedCount}件/共${totalCount}件"
                }

                override fun onReload(view: View?) {
                    Log.i("pp_test_repeat", "onReload : ")
                    finishRefresh()
                }
            })

        viewModel.expressTypes.observe(
            viewLifecycleOwner,
            object : IStateObserver<List<ExpressTypeResBean>>(null) {
                override fun onDataChange(data: List<ExpressTypeResBean>?) {
                    // 保存扫描类型列表
                    if (data != null) {
                        // Replacing the list drops any "all" entry added earlier. The type button
                        // adds it back the next time it is opened.
                        expressTypes = data.toMutableList()
                    }
                }

                override fun onReload(view: View?) {

                }
            })

        viewModel.ignoreExceptionResult.observe(
            viewLifecycleOwner,
            object : IStateObserver<Int>(null) {
                override fun onError(resultException: ResultException) {
                    super.onError(resultException)
                    showErrorToast(resultException.message)
                }

                override fun onDataChange(data: Int?) {
                    // Ignore and brand change share one success path. A null Int is treated as no
                    // success and changes nothing.
                    portReBackSuccess(data)
                }

                override fun onReload(view: View?) {

                }
            })

        viewModel.modifyExpressResult.observe(
            viewLifecycleOwner,
            object : IStateObserver<Int>(null) {
                override fun onError(resultException: ResultException) {
                    super.onError(resultException)
                    showErrorToast(resultException.message)

                }

                override fun onDataChange(data: Int?) {
                    portReBackSuccess(data)
                }

                override fun onReload(view: View?) {

                }
            })

        viewModel.reUploadExpressResult.observe(
            viewLifecycleOwner,
            object : IStateObserver<String>(null) {
                override fun onError(resultException: ResultException) {
                    super.onError(resultException)
                    showErrorToast(resultException.message)
                }

                override fun onDataChange(msg: String?) {
                    // A non-null message is the success signal. It is shown as a toast before the
                    // list reloads.
                    reUploadExpress(msg)
                }

                override fun onReload(view: View?) {

                }
            })
    }

    /**
     * After a re-upload, the code clears the selection, disables load-more and loads page 1 of the
     * current day without brand, type or bill code. It then resets the filter buttons. The query
     * passes explicit "" and null values, so calling clearFilters afterwards does not change what
     * is requested.
     */
    private fun reUploadExpress(msg: String?) {
        if (msg != null) {
            // 接口调用成功
            ToastUtils.showShort(msg)
            currentPage = 1
            clearSearchText()
            mAdapter.setEnableLoadMore(false)
            Log.i(
                "pp_test_repeat",
                "reUploadExpress :currentPage = " + currentPage + " "
            )
            queryExceptions(currentPage, "", null, null)
            clearFilters()
        }
    }

    /**
     * Runs only when the adapter holds no rows. It asks for page 1, passed as a literal, with no
     * brand, type or bill code, and keeps the selected day range.
     */
    override fun onDone() {
        if (mAdapter.data.size == 0) {
            Log.i(
                "pp_test_repeat",
                "clearSearchText :currentPage = " + currentPage + " "
            )
            clearSearchText()
            queryExceptions(1, "", null, null)
        }
    }

    /**
     * Shared by the ignore and brand-change observers. It reloads the unfiltered first page of the
     * day and resets the filters, the same way reUploadExpress does.
     */
    private fun portReBackSuccess(data: Int?) {
        if (data != null) {
            currentPage = 1
            mAdapter.setEnableLoadMore(false)
            Log.i(
                "pp_test_repeat",
                "portReBackSuccess :currentPage = " + currentPage + " "
            )
            clearSearchText()
            queryExceptions(currentPage, "", null, null)
            clearFilters()
        }
    }

    /**
     * Swipe refresh is disabled while a further page loads. updateLoadMoreData or finishRefresh
     * turns it back on.
     */
    override fun onLoadMoreRequested() {
        // 加载更多
        refreshLayout!!.isEnabled = false
        Log.i("pp_test_repeat", "onLoadMoreRequested")
        // currentPage already points past the last page shown, so the current filters are simply
        // queried again at that page.
        queryExceptions(currentPage, expressCode, getBillCode(), scanType)
        mBinding.agreeUserProtocolAcb.isChecked = false  // 全选录单取消录单
    }

    /**
     * The scan callback is added in onResume and removed here, behind the same PDA check, so scans
     * reach this fragment only while it is resumed.
     */
    override fun onPause() {
        super.onPause()
        if (LibBaseInitializer.pdaInitialized || SpUtils.getInt("device_model") == 1) {
            PDAScanDrive.getInstance().removeScanCallback(this)
        }
    }

    /**
     * Resets only the select-all checkbox, the counter text and selectedCount. The header keeps
     * the last server total.
     */
    fun clearSearchText() {
        mBinding.agreeUserProtocolAcb.isChecked = false  // 全选录单取消录单
        mBinding.totalExpectionNumText.text = "已选0件/共${totalCount}件"
        selectedCount = 0
    }

    /**
     * A page of 20 or more rows is appended, and loadMoreComplete allows the next request. A
     * shorter page is appended if it has rows, and loadMoreEnd then stops further requests. With
     * 20 rows load-more continues, with 7 they are added and it ends, and with 0 it just ends.
     */
    private fun updateLoadMoreData(dataList: List<Data>?) {
        refreshLayout!!.isEnabled = true
        refreshLayout!!.isRefreshing = false
        // 上拉加载
        if (dataList != null && dataList.isNotEmpty() && dataList.size >= 20) {
            mAdapter.addData(dataList)
            mAdapter.loadMoreComplete() // 完成此次更新加载
        } else {
            // 不足一页
            if (dataList != null && dataList.isNotEmpty()) {
                Log.i("pp_test_repeat", "onDataChange :updateLoadMoreData - addData ")
                mAdapter.addData(dataList)
            }
            mAdapter.loadMoreEnd() // 设置全部加载完成
        }
    }

    /**
     * Replaces all rows with the first page. Load-more is enabled only when that page is full, so
     * a first page of 12 rows never triggers a page-2 request.
     */
    private fun updateRefreshData(dataList: List<Data>?) {
        refreshLayout!!.isRefreshing = false
        refreshLayout!!.isEnabled = true
        Log.i("pp_test_repeat", "onDataChange :updateRefreshData - setNewData ")
        mAdapter.setNewData(dataList)
        refreshLayout!!.isRefreshing = false
        // 下拉刷新设置上拉加载状态可用
        if (dataList != null && dataList.isNotEmpty() && dataList.size >= 20)
            mAdapter.setEnableLoadMore(true)
        else
            mAdapter.setEnableLoadMore(false)
    }

    /**
     * Pull-to-refresh keeps the current brand, type and bill code filters and only restarts at
     * page 1.
     */
    override fun onRefresh() {
        currentPage = 1
        mAdapter.setEnableLoadMore(false)
        clearSearchText()
        Log.i(
            "pp_test_repeat",
            "onRefresh :currentPage = $currentPage "
        )
        queryExceptions(currentPage, expressCode, getBillCode(), scanType)
    }

    /**
     * Blank input gives null, so no bill code filter is sent. Input of "   " gives null. Input of
     * " 123" is returned as it is, with no trimming.
     */
    fun getBillCode(): String? {
        var result: String? = null
        if (!clearEditText.text.toString()
                .isBlank()
        ) result = clearEditText.text.toString()
        return result
    }

    /**
     * Always stops the spinner. For pages after the first, it also ends load-more and turns swipe
     * refresh back on after onLoadMoreRequested disabled it.
     */
    private fun finishRefresh() {
        refreshLayout!!.isRefreshing = false
        if (1 != currentPage) {
            mAdapter.loadMoreEnd(false)
            refreshLayout!!.isEnabled = true
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_expection_handle
    }

    override fun onResume() {
        super.onResume()
        if (LibBaseInitializer.pdaInitialized || SpUtils.getInt("device_model") == 1) {
            PDAScanDrive.getInstance().addScanCallback(this)
            PDAScanDrive.getInstance().onResume(lifecycleActivity)
        }
    }

    /**
     * A hardware scan fills the search box and searches the same way the search button does.
     */
    override fun onScanResult(scancode: String?) {
        mBinding.cetQueryExpress.setText(scancode)
        searchByCode()
    }

    /**
     * A search uses the bill code alone. It drops the brand and type filters but keeps the
     * selected day range.
     */
    private fun searchByCode() {
        currentPage = 1
        clearSearchText()
        Log.i(
            "pp_test_repeat",
            "searchInfoByCode :currentPage = " + currentPage + " "
        )
        queryExceptions(currentPage, "", getBillCode(), null)
        clearFilters()
    }

    /**
     * The labels and the filter fields are reset together, so the buttons match what the next
     * query sends.
     */
    fun clearFilters() {
        mBinding.selectExpressBt.text = "全部品牌"
        mBinding.selectExpressTypeBt.text = "扫描类型"
        expressCode = ""
        scanType = null
    }

    /**
     * The scanType parameter shadows the field of the same name, so callers choose whether the
     * current filter applies. The page size is fixed at 20. The day range always comes from
     * beginTime and endTime, and cdcCd from the signed-in user, which may be null.
     */
    fun queryExceptions(
        page: Int,
        expressionCode: String?,
        billCode: String?,
        scanType: String?
    ) {
        Log.i(
            "pp_test",
            "currentPage = " + page + " -->expCode=" + expressionCode + " -->billCode = " + billCode + "-->scanType = " + scanType
        )
        // pageIndex carries the page number, starting at 1, not a row offset.
        viewModel.queryExceptionNum(
            QueryExceptionReqBean(
                pageIndex = page,
                pageSize = 20,
                billCode = billCode,
                cdcCd = CurrentUserHolder.userInfo?.cdcCd,
                expressCd = expressionCode,
                // 2: failed uploads, the records this screen handles
                pushStatus = 2,
                scanType = scanType,
                scanTime = "",
                unionId = "",
                startTime = beginTime,
                endTime = endTime
            )
        )
    }

    /**
     * Builds two parallel lists in adapter order from the ticked rows: scan number plus union id,
     * and the bare scan numbers. With rows A (ticked), B and C (ticked), the result holds records
     * for A and C and the numbers of A and C. When nothing is ticked both lists are empty, which
     * every caller checks before acting.
     */
    fun collectSelectedRecords(): MixScanRecordListBean {
        val ids = ArrayList<ScanRecord>()
        val scanNos = ArrayList<String>()
        mAdapter.data.forEach {
            if (it.isSelect) {
                ids.add(
                    ScanRecord(
                        scanNo = it.scanNo,
                        unionId = it.unionId
                    )
                )
                scanNos.add(it.scanNo)
            }
        }
        return MixScanRecordListBean(
            ids, scanNos
        )
    }

    /** The selected records as the ignore / re-upload / brand change request ([expressCd] only for a brand change). */
    private fun toRequest(bean: MixScanRecordListBean, expressCd: String = "") =
        IgnoreModifyReqBean(CurrentUserHolder.userInfo?.cdcCd ?: "", expressCd, bean.scanRecords, bean.scanRecordList)
}
