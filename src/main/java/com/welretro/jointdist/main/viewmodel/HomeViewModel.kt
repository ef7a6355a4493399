/*
 * Gathers the data the home screen needs by launching coroutines in viewModelScope that call
 * HomeRepo. Some calls hand a LiveData to the repo to fill, while others unpack the ResState
 * themselves and post only non-null success data to a LiveData field. Other results are written to
 * LocalRepo or SpUtils instead of being exposed. Two methods compare a stored upload interval
 * before and after a request and restart the upload worker through workerService when the value
 * changed. That service is injected by ARouter during construction, so it is set before any
 * request method runs.
 */
package com.welretro.jointdist.main.viewmodel

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.welretro.common.bean.CanDaiPaiResBean
import com.welretro.common.bean.UnReadMsgResp
import com.welretro.common.bean.UploadTimeListResp
import com.welretro.common.bean.UserInfoBean
import com.welretro.common.repo.LocalRepo
import com.welretro.jointdist.main.bean.BannerReq
import com.welretro.jointdist.main.bean.BannerResp
import com.welretro.jointdist.main.bean.SameDayCount
import com.welretro.jointdist.main.bean.SmsTodayFailStatisticRes
import com.welretro.jointdist.main.bean.TJApolloReq
import com.welretro.jointdist.main.bean.TypeBounceResp
import com.welretro.jointdist.main.bean.req.MsgBounceReq
import com.welretro.jointdist.main.bean.resp.MsgBounceResp
import com.welretro.jointdist.main.bean.resp.TJApolloResp
import com.welretro.jointdist.main.repo.HomeRepo
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.network.ResState
import com.welretro.lib_base.network.interceptor.WorkerService
import com.welretro.lib_base.network.net.SingleStateLiveData
import com.welretro.lib_base.network.net.StateLiveData
import com.welretro.lib_base.support.SingleLiveData
import com.welretro.lib_base.utils.SpUtils
import com.welretro.service.repo.bean.ExpressBrandBean
import app.session.CurrentUserHolder
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import kotlinx.coroutines.launch

class HomeViewModel(private val repo: HomeRepo, val localRepo: LocalRepo) : BaseViewModel() {


    /**
     * Filled by ARouter injection rather than the constructor; being lateinit, reading it before
     * inject runs would throw.
     */
    @Autowired(name = "/worker/worker_request")
    lateinit var workerService: WorkerService

    init {
        // Runs during construction, so workerService is already assigned when either interval
        // method later calls startUploadTrackWorker.
        RouterHelper.getInstance().inject(this)
    }

    val userInfoLiveData = SingleStateLiveData<UserInfoBean>()

    /**
     * Restarts the upload worker when the server-side upload interval changed.
     */
    private fun getAppAutoUploadIntervalTime() {
        viewModelScope.launch {
            // The stored value before the request, with 300 used when nothing has been saved yet.
            val oldAutoUploadIntervalTime = SpUtils.kv.getLong("Auto_Upload_Interval_Time", 300L)
            when (val resp = repo.appAutoUploadIntervalTime()) {
                is ResState.Success -> {
                    val timeInterval = resp.data
                    SpUtils.put("Auto_Upload_Interval_Time", timeInterval)
                }
                else -> {}
            }
            // Re-reads storage rather than using resp.data, so a failed request leaves the stored
            // value as it was and normally causes no restart; e.g. stored 300, server returns 600,
            // the new read gives 600, which differs, so the worker restarts.
            if (SpUtils.getLong2("Auto_Upload_Interval_Time") != oldAutoUploadIntervalTime) {
                workerService.startUploadTrackWorker()
            }
        }
    }

    fun requestUserInfo() {
        viewModelScope.launch {
            // The repo receives the LiveData and posts the result itself, so this method never
            // inspects the outcome.
            repo.requestUserInfo(userInfoLiveData)
        }
    }

    val sameDayCountLiveData = SingleStateLiveData<List<SameDayCount>>()

    fun requestSameDayCount() {
        viewModelScope.launch {
            repo.requestSameDayCount(sameDayCountLiveData)
        }
    }

    val smsFailStatisticLiveData = SingleStateLiveData<SmsTodayFailStatisticRes>()

    fun requestSmsSendFail() {
        viewModelScope.launch {
            repo.requestSmsSendFail(smsFailStatisticLiveData)
        }
    }

    /**
     * 同步服务器用户配置的提交轨迹间隔时间
     */
    fun syncAutoUploadIntervalUserSet() {
        viewModelScope.launch {
            // Snapshot taken before the request so it can be compared with the stored value
            // afterwards.
            val originalData = SpUtils.getObject("Auto_Upload_Interval_Time_User_Set", UploadTimeListResp::class.java)
            // An empty string is sent when there is no current user or the user has no cdcCd.
            val cd = CurrentUserHolder.userInfo?.cdcCd ?: ""
            val response = repo.appAutoUploadIntervalTimeUserSet(cd)

            if (response is ResState.Success) {
                val newInterval = response.data?.autoUploadTime
                Log.i("pp_test_interface", newInterval.toString())
                // Stores the whole response object, replacing the earlier snapshot in storage.
                SpUtils.put("Auto_Upload_Interval_Time_User_Set", response.data)
            } else if (response is ResState.Error) {
                Log.i("pp_test_interface", response.exception.message.toString())
            }

            // Read back from storage so an error, which writes nothing, compares the snapshot with
            // itself.
            val newData = SpUtils.getObject("Auto_Upload_Interval_Time_User_Set", UploadTimeListResp::class.java)
            val newInterval = newData?.autoUploadTime
            val oldInterval = originalData?.autoUploadTime
            // Also true when only one side is null, e.g. nothing stored before and the server
            // returns 10, which triggers a restart.
            if (newInterval != oldInterval) {
                Log.i("pp_test_interface", "startUploadTrackWorker")
                workerService.startUploadTrackWorker()
            }
        }
    }


    val expressBrandLiveData = StateLiveData<List<ExpressBrandBean>>()

    /**
     * 获取快递公司列表
     */
    fun requestExpressCompany() {
        viewModelScope.launch {
            // Same delegation pattern as requestUserInfo; the repo updates expressBrandLiveData.
            repo.requestExpressCompany(expressBrandLiveData)
        }
    }


    fun requestHomeButton() {
        viewModelScope.launch {
            when (val resp = repo.requestHomeButton()) {
                is ResState.Success -> {
                    // A success with null data leaves the previously stored menus unchanged, and
                    // non-success results are ignored.
                    resp.data?.let {
                        localRepo.setHomeOperateData(it.operateMenuList)
                        localRepo.setHomeBizData(it.bizMenuList)
                    }
                }
                else -> {}
            }
        }
    }

    val typeBounceLiveData = SingleLiveData<TypeBounceResp>()
    val msgBounceLiveData = SingleLiveData<List<MsgBounceResp>>()
    fun requestTypeBounce() {
        viewModelScope.launch {

            // getMsgBounce suspends until its request finishes, so the message request completes
            // before typeBounce is sent; the two run one after the other, not in parallel.
            getMsgBounce()
            when (val resp = repo.typeBounce()) {
                is ResState.Success -> {
                    resp.data?.let {
                        typeBounceLiveData.postValue(it)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Public suspend function, so callers need a coroutine; it posts only on success with non-null
     * data and otherwise leaves msgBounceLiveData untouched.
     */
    suspend fun getMsgBounce() {
        when (val resp = repo.msgBounce(MsgBounceReq())) {
            is ResState.Success -> {
                resp.data?.let {
                    msgBounceLiveData.postValue(it)
                }
            }
            else -> {}
        }
    }

    val apolloConfigLiveData = SingleLiveData<TJApolloResp>()
    fun requestApolloConfig(key: String) {
        viewModelScope.launch {
            when (val resp = repo.requestApolloConfig(TJApolloReq(key))) {
                is ResState.Success -> {
                    // A null result becomes false and is paired with the requested key so
                    // observers can tell which key answered; e.g. key "x" with null data posts
                    // TJApolloResp(false, "x").
                    apolloConfigLiveData.postValue(TJApolloResp(resp.data ?: false, key))
                }
                else -> {}
            }
        }
    }

    fun requestCommonApolloConfig() {
        viewModelScope.launch {
            when (val resp = repo.commonApolloConfig()) {
                is ResState.Success -> {
                    // Stores picSaveSeconds, which is passed as null when the response data is
                    // null.
                    SpUtils.put("base_apollo_config", resp.data?.picSaveSeconds)
                }
                else -> {}
            }
        }
    }


    val canDaiPaiLiveData = SingleLiveData<CanDaiPaiResBean>()

    fun requestCanDaiPaiResult() {
        viewModelScope.launch {
            when (val resp = repo.canDaiPaiResult()) {
                is ResState.Success -> {
                    resp.data?.let {
                        canDaiPaiLiveData.postValue(it)
                    }
                }
                else -> {}
            }
        }
    }

    val unreadMsgLiveData = SingleStateLiveData<UnReadMsgResp>()
    fun requestUnreadMsgStatic() {
        viewModelScope.launch {
            // The repo fills unreadMsgLiveData directly.
            repo.unreadMsgStatic(unreadMsgLiveData)
        }
    }

    val bannerLiveData = SingleLiveData<List<BannerResp>>()
    fun requestBanner() {
        viewModelScope.launch {
            // The banner request always asks for the fixed location "HOME_PAGE"; only non-null
            // success data reaches bannerLiveData.
            when (val resp = repo.requestBanner(BannerReq("HOME_PAGE"))) {
                is ResState.Success -> {
                    resp.data?.let {
                        bannerLiveData.postValue(it)
                    }
                }
                else -> {}
            }
        }
    }
}
