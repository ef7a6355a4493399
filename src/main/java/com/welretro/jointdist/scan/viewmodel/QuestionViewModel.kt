/*
 * Exposes problem-parcel operations to the UI: deleting, reporting single or batch problems,
 * loading problem types, looking up problems by waybill and fetching the problem list. Each method
 * starts a coroutine in viewModelScope and passes its request plus one dedicated
 * SingleStateLiveData to the matching Repo method, so the Repo call decides what is posted and
 * observers read results from that field. The calls are independent of one another, and coroutines
 * still running are cancelled when the ViewModel is cleared.
 */
package com.welretro.jointdist.scan.viewmodel

import androidx.lifecycle.viewModelScope
import com.welretro.common.bean.ProblemResByPageBean
import com.welretro.jointdist.scan.bean.BatchReportProblemReqBean
import com.welretro.jointdist.scan.bean.BatchReportProblemResBean
import com.welretro.jointdist.scan.bean.BeQuestionListResBean
import com.welretro.jointdist.scan.bean.ProblemDeleteReqBean
import com.welretro.jointdist.scan.bean.ProblemReqByPageBean
import com.welretro.jointdist.scan.bean.ProblemTypeReqBean
import com.welretro.jointdist.scan.bean.ProblemTypeResBean
import com.welretro.jointdist.scan.bean.SingleReportProblemReqBean
import com.welretro.jointdist.scan.repo.Repo
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.network.net.SingleStateLiveData
import kotlinx.coroutines.launch

class QuestionViewModel(private val repo: Repo) : BaseViewModel() {

    /**
     * This class never posts to these LiveData fields itself; each one is handed to exactly one
     * Repo method, which owns its updates.
     */
    val questionListLiveData = SingleStateLiveData<List<BeQuestionListResBean>>()
    val problemPageLiveData = SingleStateLiveData<ProblemResByPageBean>()
    val problemTypeLiveData = SingleStateLiveData<List<ProblemTypeResBean>>()
    // 单个反馈问题
    val singleReportLiveData = SingleStateLiveData<Boolean>()
    // 批量反馈问题
    val batchReportLiveData = SingleStateLiveData<BatchReportProblemResBean>()

    // 是否正在请求列表
    var isLoading = false


    // 删除反馈结果
    val deleteResultLiveData = SingleStateLiveData<Int>()

    /**
     * The delete result is reported through deleteResultLiveData as an Int, unlike the single
     * report, which uses a Boolean.
     */
    fun expressProblemDelBill(bean: ProblemDeleteReqBean) {
        viewModelScope.launch {
            repo.expressProblemDelBill(bean, deleteResultLiveData)
        }
    }

    /**
     * 批量反馈问题
     **/
    fun reportBatchProblem(bean: BatchReportProblemReqBean) {
        viewModelScope.launch {
            repo.reportBatchProblem(bean, batchReportLiveData)
        }
    }

    /**
     * 单个反馈问题
     */
    fun reportSingleProblem(reqBean: SingleReportProblemReqBean) {
        viewModelScope.launch {
            repo.reportSingleProblem(reqBean, singleReportLiveData)
        }
    }

    /**
     * 请求问题类型
     */
    fun requestProblemType(bean: ProblemTypeReqBean) {
        viewModelScope.launch {
            repo.requestProblemType(bean, problemTypeLiveData)
        }
    }

    /**
     * 根据运单号请求问题件
     * @param bean ProblemReqByPageBean
     */
    fun requestQuestionByExpress(bean: ProblemReqByPageBean) {
        viewModelScope.launch {
            repo.requestQuestionByExpress(bean, problemPageLiveData)
        }
    }

    /**
     * 问题列表
     */
    fun requestQuestionList() {
        viewModelScope.launch {
            repo.requestQuestionList(questionListLiveData)
        }
    }
}
