package com.welretro.jointdist.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welretro.jointdist.search.bean.StatisticslistReqBean
import com.welretro.jointdist.search.bean.StatisticslistResBean
import com.welretro.jointdist.search.repo.SearchRepo
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.network.net.SingleStateLiveData
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

class CategoryViewModel(val repo: SearchRepo) : BaseViewModel() {

    /**
     * @property selectedDate 选择的日期，默认当天零点
     */
    var selectedDate: MutableLiveData<Long>

    /**
     * @property billStatistics 单据统计数据
     */
    var billStatistics: SingleStateLiveData<List<StatisticslistResBean>>

    /**
     * Midnight is set by hour, minute and second only; milliseconds stay from the current time, so
     * the start is up to 999 ms past midnight.
     */
    init {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        val startTime = calendar.timeInMillis
        selectedDate = MutableLiveData<Long>(startTime)
        billStatistics = SingleStateLiveData<List<StatisticslistResBean>>()
    }

    /** the date picker (ListenerDispatcher) sets the day under this name */
    val selectedTime get() = selectedDate
    /** the list opened from a row starts at the chosen day */
    val startTime get() = selectedDate

    /** page type (the category tab number, as in CategoryListViewModel's tabs) to the list's scan type */
    fun convertFilterType(pageType: Int): String = when (pageType) {
        1 -> "disp"
        2 -> "sign"
        4 -> "question"
        5 -> "come"
        6 -> "send"
        else -> ""
    }

    /**
     * 获取所选日期当天的单据统计数据
     */
    fun getBillStatistic(scanType: String) {
        viewModelScope.launch {
            // The start time is sent as a decimal string of epoch milliseconds.
            val systemTimeMillis = selectedDate.value.toString()
            // 结束时间为所选日期往后一天再减一毫秒
            val endTime = (86400000 * 1L + Date(selectedDate.value!!).time - 1L).toString()
            val bildsStatisticslistReqBean =
                StatisticslistReqBean(systemTimeMillis, endTime, scanType)
            // The repository posts its result into billStatistics.
            repo.getBilStatistic(bildsStatisticslistReqBean, billStatistics)
        }
    }

}
