/*
 * Shows SMS send statistics for a date range: three totals and a paged list of records, requested
 * through MessageSendViewModel and delivered back through two observed LiveData streams. initView
 * sets the range to the last week unless an earlier pick is remembered, wires both date fields to
 * the picker and issues the first total and page-1 list requests. DateSelectListener writes
 * startTime and endTime and calls back into the update and request methods, while swipe-to-refresh
 * and load-more drive pageIndex. The list observer uses the page size of 20 to decide whether more
 * pages can be loaded.
 */
package com.welretro.jointdist.message_send.fragment

import com.welretro.jointdist.message_send.databinding.FragmentSmsSendRecordBinding
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.jointdist.message_send.MessageSendActivity
import com.welretro.jointdist.message_send.R
import com.welretro.jointdist.message_send.adapter.SmsSendRecordListAdapter
import com.welretro.jointdist.message_send.bean.SignMsgStatisticsVo
import com.welretro.jointdist.message_send.bean.SmsSendStatisticalListReq
import com.welretro.jointdist.message_send.bean.SmsSendStatisticalListRes
import com.welretro.jointdist.message_send.bean.SmsSendStatisticalTotalReq
import com.welretro.jointdist.message_send.bean.SmsSendStatisticalTotalRes
import com.welretro.jointdist.message_send.viewmodel.MessageSendViewModel
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.ktx.navigate
import com.welretro.lib_base.network.net.IStateObserver
import app.session.CurrentUserHolder
import app.picker.DatePickerFactory
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

/**
 * 短信发送记录
 */
@AndroidEntryPoint
class SmsSendRecordFragment: Hilt_SmsSendRecordFragment<FragmentSmsSendRecordBinding>(),
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Next page to request; it is set back to 1 for a fresh load and incremented after every
     * non-empty list response.
     */
    var pageIndex = 1
    /**
     * Range bounds in epoch milliseconds, public so DateSelectListener can set them; every request
     * sends them as decimal strings.
     */
    var startTime: Long = 0
    var endTime: Long = 0

    /**
     * Copies of the last displayed range, set by updateStartDateView and updateEndDateView;
     * initView uses them when non-zero instead of the one-week default.
     */
    private var pickerStartTime: Long = 0
    private var pickerEndTime: Long = 0

    /**
     * Holds only the latest page returned, not the whole list; the adapter keeps the accumulated
     * rows.
     */
    private var records: MutableList<SignMsgStatisticsVo>? = null

    private var refreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    lateinit var adapter: SmsSendRecordListAdapter

    private val viewModel: MessageSendViewModel by viewModels()

    override fun getLayoutId2() = R.layout.fragment_sms_send_record

    override fun initView() {
        if (pickerStartTime == 0L) {
            // 当前是最近一周
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            // Today's midnight minus 604,800,000 ms (7 × 24 h) gives midnight seven days ago, so
            // with endTime at 23:59:59 today the default range spans eight calendar days.
            startTime = calendar.timeInMillis - 1000L * 60 * 60 * 24 * 7
        } else {
            startTime = pickerStartTime
        }
        if (pickerEndTime == 0L) {
            // 当前是最近一周
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59
            endTime = calendar.timeInMillis
        } else {
            endTime = pickerEndTime
        }
        // 初始化title
        binding.layoutCommonToolbar.let {
            it.tvTitle.setText(R.string.send_record)
            it.ivBack.setOnClickListener { requireActivity().onBackPressed() }
        }
        updateStartDateView()
        updateEndDateView()
        // The start field passes mode 1 and the end field passes 0, since DateSelectListener
        // treats every mode other than 1 as the end. Both pickers open at today's date, not at the
        // current selection.
        binding.dataSelectStartTv.setOnClickListener { view: View ->
            showDatePicker(
                Calendar.getInstance(),
                1
            )
        }
        binding.dataSelectEndTv.setOnClickListener { view: View ->
            showDatePicker(
                Calendar.getInstance(),
                0
            )
        }

        // Passes the current range to the waybill screen under the keys startTime and endTime.
        binding.dataNumLl.setOnClickListener {
            Log.i("pp_test_timer", "dataNumLl click")
            val bundle = Bundle()
            bundle.putLong("startTime", startTime)
            bundle.putLong("endTime", endTime)
            navigate(
                this,
                R.id.message_send_action_message_send_smssendrecordfragment_to_message_send_smssendwaybillfragment,
                bundle
            )
        }

        // 列表初始化
        pageIndex = 1
        refreshLayout = binding.srf
        recyclerView = binding.smsSendRy
        records = ArrayList()

        refreshLayout!!.run {
            setColorSchemeColors(
                Color.parseColor("#3951C4"),
                Color.parseColor("#D7FB35"),
                Color.parseColor("#1B1D94")
            )
            setOnRefreshListener(this@SmsSendRecordFragment)
        }
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.smsSendRy.layoutManager = linearLayoutManager

        adapter = SmsSendRecordListAdapter().apply {
            setOnLoadMoreListener(this@SmsSendRecordFragment, recyclerView)
            openLoadAnimation(BaseQuickAdapter.SCALEIN)
            // Load-more stays off until a first-page response brings a full page of 20 rows.
            setEnableLoadMore(false)
            onItemChildClickListener =
                BaseQuickAdapter.OnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int -> }
        }
        binding.smsSendRy.adapter = adapter
        // Results of both requests arrive through the observers registered in observeLiveData.
        requestStatisticalTotal()
        requestRecordList(pageIndex)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.sendStatisticalTotal.observe(viewLifecycleOwner, object :
            IStateObserver<SmsSendStatisticalTotalRes>(null) {
            override fun onDataChange(res: SmsSendStatisticalTotalRes?) {
                // A null total response is ignored, and the numbers already shown stay.
                if (res != null) {
                    binding.totalNumTv.text = res.total.toString()
                    binding.sucessNumTv.text = res.successTotal.toString()
                    binding.failNumTv.text = res.failTotal.toString()
                }
            }

            override fun onReload(v: View?) {}

            override fun onError(resultException: ResultException) {
                super.onError(resultException)
                ToastUtils.showShort(resultException.message)

            }
        })
        viewModel.sendStatisticalList.observe(viewLifecycleOwner, object :
            IStateObserver<SmsSendStatisticalListRes>(null) {
            override fun onError(resultException: ResultException) {
                super.onError(resultException)
                ToastUtils.showShort(resultException.message)
                stopLoading()
            }

            override fun onReload(v: View?) {
                stopLoading()
            }

            override fun onDataChange(res: SmsSendStatisticalListRes?) {
                // A null data list returns early, leaving refresh and load-more state as they are.
                records = res?.data as MutableList<SignMsgStatisticsVo>?

                if (records == null) {
                    return
                }

                // count takes the server total, or 0 when the response has none.
                adapter.count = res?.total ?: 0
                // On the first page the rows are replaced, and load-more is enabled only if a full
                // page came back. For example, 20 rows enable it and pageIndex becomes 2, while 12
                // rows leave it off.
                if (1 == pageIndex) {
                    val tempRecords = records
                    refreshLayout!!.isRefreshing = false
                    refreshLayout!!.isEnabled = true
                    adapter.setList(tempRecords)
                    refreshLayout!!.isRefreshing = false
                    if (tempRecords != null && !tempRecords.isEmpty() && tempRecords.size >= 20) {
                        adapter.setEnableLoadMore(true)
                    } else {
                        adapter.setEnableLoadMore(false)
                    }
                } else {
                    val tempRecords = records
                    refreshLayout!!.isEnabled = true
                    refreshLayout!!.isRefreshing = false
                    // On later pages a full page is appended and loading continues, while a short
                    // or empty page appends what it has and ends load-more. For example, 7 rows on
                    // page 2 are appended, load-more ends and pageIndex becomes 3.
                    if (tempRecords != null && !tempRecords.isEmpty() && tempRecords.size >= 20) {
                        adapter.addData(tempRecords)
                        adapter.loadMoreComplete()
                    } else {
                        if (tempRecords != null && !tempRecords.isEmpty()) {
                            adapter.addData(tempRecords)
                        }
                        adapter.loadMoreEnd()
                    }
                }
                // An empty page does not advance pageIndex, so the same page would be asked for
                // again.
                if (records != null && records!!.size > 0) {
                    ++pageIndex
                }
            }
        })
    }

    override fun onLoadMoreRequested() {
        // Swipe refresh is turned off while a page loads so both cannot run at once; onDataChange
        // and stopLoading turn it back on.
        refreshLayout!!.isEnabled = false
        requestRecordList(pageIndex)
    }

    /**
     * Reloads page 1 of the list only; the totals are not requested again here.
     */
    override fun onRefresh() {
        pageIndex = 1
        adapter.setEnableLoadMore(false)
        requestRecordList(pageIndex)
    }

    /**
     * 请求发送记录列表
     *
     * @param pageIndex 页码
     */
    fun requestRecordList(pageIndex: Int) {
        // The pageIndex parameter shadows the field. The page size of 20 matches the full-page
        // checks in the list observer, and missing user info sends empty strings.
        viewModel.requestSmsSendList(
            SmsSendStatisticalListReq(
                startTime.toString(),
                endTime.toString(),
                CurrentUserHolder.userInfo?.cdcCd?:"",
                20, pageIndex, CurrentUserHolder.userInfo?.unionId?:""
            )
        )
    }

    fun requestStatisticalTotal() {
        // The total request takes unionId before cdcCd, the reverse of the order used in the list
        // request.
        viewModel.requestSmsSendTotal(
            SmsSendStatisticalTotalReq(
                startTime.toString(),
                endTime.toString(),
                CurrentUserHolder.userInfo?.unionId?:"",
                CurrentUserHolder.userInfo?.cdcCd?:"",
            )
        )
    }

    /**
     * 更新选择时间View
     */
    fun updateStartDateView() {
        // Storing the shown value in pickerStartTime lets a later initView restore it; the text
        // shows only the day, as yyyy/MM/dd.
        pickerStartTime = startTime
        binding.dataSelectStartTv.text = TimeUtils.getSafeDateFormat("yyyy/MM/dd").format(Date(startTime))
    }

    fun updateEndDateView() {
        pickerEndTime = endTime
        binding.dataSelectEndTv.text = TimeUtils.getSafeDateFormat("yyyy/MM/dd").format(Date(endTime))
    }

    fun showDatePicker(calendar: Calendar, selectMode: Int) {
        // The host activity is cast to MessageSendActivity, so this throws ClassCastException
        // under any other activity.
        DatePickerFactory.createDatePicker(
            lifecycleActivity as MessageSendActivity,
            calendar,
            DateSelectListener(selectMode, this)
        ).show()
    }

    companion object {
        /**
         * Called on list errors and reloads: it always stops the refresh spinner, and past page 1
         * it also ends load-more and turns swipe refresh back on after onLoadMoreRequested turned
         * it off.
         */
        private fun SmsSendRecordFragment.stopLoading() {
            refreshLayout!!.isRefreshing = false
            if (1 != pageIndex) {
                adapter.loadMoreEnd(false)
                refreshLayout!!.isEnabled = true
            }
        }
    }
}
