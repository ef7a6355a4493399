/*
 * Backs a search screen: each request method launches a coroutine in viewModelScope and passes a
 * request bean and the matching LiveData holder to SearchRepo, which fills that holder. Only the
 * image URL lookup reads the ResState result itself and posts it. The request methods share no
 * state, so they can be called in any order. The three text fields start empty and no method here
 * reads them.
 */
package com.welretro.jointdist.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.welretro.common.bean.WbDetailImgReqBean
import com.welretro.common.bean.WbDetailImgResBean
import com.welretro.common.bean.WbProblemDetailResp
import com.welretro.jointdist.search.bean.LogisticsTrackReqBean
import com.welretro.jointdist.search.bean.SearchReqBean
import com.welretro.jointdist.search.bean.WaybillBean
import com.welretro.jointdist.search.bean.WbDetailReqBean
import com.welretro.jointdist.search.bean.WbDetailResp
import com.welretro.jointdist.search.bean.WbProblemDetailReqBean
import com.welretro.jointdist.search.bean.WbProblemImgRes
import com.welretro.jointdist.search.repo.SearchRepo
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.network.BasePagingResp
import com.welretro.lib_base.network.ResState
import com.welretro.lib_base.network.net.SingleStateLiveData
import com.welretro.lib_base.network.net.StateLiveData
import com.welretro.lib_base.support.SingleLiveData
import kotlinx.coroutines.launch

class SearchViewModel(
    val repo: SearchRepo
) : BaseViewModel() {

    val searchResult =
        StateLiveData<BasePagingResp<List<WaybillBean>>>()
    val wbDetail = StateLiveData<WbDetailResp>()
    val logisticsTrack = StateLiveData<String>()
    val wbDetailImg = SingleStateLiveData<WbDetailImgResBean>()
    val message = SingleLiveData<String>()
    val problemDetail = StateLiveData<WbProblemDetailResp>()

    val scanTypeText = MutableLiveData<String>("")
    val scanNoText = MutableLiveData<String>("")
    val searchKeyText = MutableLiveData<String>("")

    val problemImages = SingleLiveData<WbProblemImgRes>()

    /**
     * Looks up external URLs for the given file names and posts them to problemImages.
     */
    fun getImgUrlsByImgList(fileNameList: List<String>) {
        viewModelScope.launch {
            val res = repo.queryFileExternalUrlsByFileNames(fileNameList)
            // A failure, or a success with null data, still posts an empty-list WbProblemImgRes,
            // so observers always receive a value and can clear old images.
            if (res is ResState.Success) {
                problemImages.postValue(res.data ?: WbProblemImgRes(emptyList()))
            } else {
                problemImages.postValue(WbProblemImgRes(emptyList()))
            }

        }
    }

    fun getWbDetailImgByFileName(bean: WbDetailImgReqBean) {

        viewModelScope.launch {
            repo.getWbDetailImgByFileName(bean, wbDetailImg)
        }
    }

    fun requestLogisticsTrack(bean: LogisticsTrackReqBean) {

        viewModelScope.launch {
            repo.requestLogisticsTrack(bean, logisticsTrack)
        }
    }

    /**
     * billCode may be null and is passed to the request bean unchanged, next to the required
     * scanType and scanNo.
     */
    fun requestWbDetail(scanType: String, billCode: String?, scanNo: String) {
        viewModelScope.launch {
            val bean = WbDetailReqBean(
                scanType = scanType,
                billCode = billCode,
                scanNo = scanNo
            )
            repo.requestWbDetail(bean, wbDetail)
        }
    }

    /**
     * A null scanNo is still sent to the repo; nothing here checks it.
     */
    fun requestWbProblemDetail(scanNo: String?) {
        viewModelScope.launch {
            val bean = WbProblemDetailReqBean(
                scanNo = scanNo
            )
            repo.requestWbProblemDetail(bean, problemDetail)
        }
    }

    /**
     * A blank or whitespace-only key shows a toast and returns before any request, leaving
     * searchResult unchanged. Otherwise startTime is 180 × 86,400,000 ms (15,552,000,000 ms)
     * before the current time. endTime comes from a separate clock read, so the window can be a
     * few milliseconds wider.
     */
    fun searchWbByKeyword(searchKey: String) {
        if (searchKey.isBlank()) {
            ToastUtils.showShort("请输入运单号！")
            return
        }
        // Search window: the last 180 days up to now
        val bean = SearchReqBean(
            keyWord = searchKey,
            startTime = TimeUtils.getMillis(System.currentTimeMillis(), -180L, TimeConstants.DAY),
            endTime = System.currentTimeMillis()
        )
        // The request bean is built on the calling thread, and only the repo call runs inside the
        // coroutine.
        viewModelScope.launch {
            repo.searchWbByKeyword(bean, searchResult)
        }
    }


}
