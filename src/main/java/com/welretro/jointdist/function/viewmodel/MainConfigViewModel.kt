/*
 * Loads and updates the current user's configuration through Repo and publishes each result to the
 * live-data fields below for observers. Each public method launches a coroutine in viewModelScope.
 * For most calls, ResState.Success posts the returned data, ResState.Error shows the exception
 * message in a short toast, and any other state is ignored. loadAllConfig is the exception: it
 * passes configList to repo.fetchAllConfig, which fills it itself. The cdc code is read from
 * CurrentUserHolder.userInfo when each call runs, so a user should be set beforehand.
 */
package com.welretro.jointdist.function.viewmodel

import androidx.lifecycle.viewModelScope
import app.session.CurrentUserHolder
import com.blankj.utilcode.util.ToastUtils
import com.welretro.common.bean.ConfigType
import com.welretro.common.bean.MainConfigBean
import com.welretro.common.bean.RequestConfig
import com.welretro.common.bean.UploadTimeListReq
import com.welretro.common.bean.UploadTimeListResp
import com.welretro.jointdist.function.repo.Repo
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.network.ResState
import com.welretro.lib_base.network.net.SingleStateLiveData
import com.welretro.lib_base.support.SingleLiveData
import kotlinx.coroutines.launch

class MainConfigViewModel(val repo: Repo) : BaseViewModel() {

    /**
     * This view model never posts to this field; repo.fetchAllConfig receives it and updates it.
     */
    val configList = SingleStateLiveData<List<MainConfigBean>>()
    val updateResult = SingleLiveData<String>()
    val uploadTimeList = SingleLiveData<List<UploadTimeListResp>>()
    /**
     * Filled only by fetchAutoUploadInterval, with the interval for the cdc code passed to that
     * call.
     */
    val intervalTime = SingleLiveData<UploadTimeListResp>()

    fun fetchAutoUploadInterval(cdcCode: String) {
        viewModelScope.launch {
            when (val it = repo.getAutoUploadIntervalTime(UploadTimeListReq(cdcCode))) {
                is ResState.Success -> {
                    intervalTime.postValue(it.data)
                }
                is ResState.Error -> {
                    ToastUtils.showShort(it.exception.message)
                }
                else -> {
                }
            }
        }
    }

    fun loadAllConfig(tabName: String?) {
        // A null or blank tab name returns early, with no request made and configList left
        // unchanged.
        if (tabName.isNullOrBlank()) {
            return
        }
        viewModelScope.launch {
            // If no user is set, nothing is fetched and configList keeps its previous state.
            CurrentUserHolder.userInfo
                ?.let { user ->
                    repo.fetchAllConfig(user.cdcCd, tabName, configList)
                }
        }
    }

    fun loadUploadTimeList() {
        viewModelScope.launch {
            when (val it = repo.getUploadTimeList()) {
                is ResState.Success -> {
                    uploadTimeList.postValue(it.data)
                }
                is ResState.Error -> {
                    ToastUtils.showShort(it.exception.message)
                }
                else -> {
                }
            }
        }
    }

    /**
     * 更新疾控自定义配置
     */
    fun updateCdcConfig(configType: List<ConfigType>) {
        viewModelScope.launch {
            // A missing user does not stop the request; orEmpty still sends it, with an empty cdc
            // code.
            val config = RequestConfig(CurrentUserHolder.userInfo?.cdcCd.orEmpty(), configType)
            when (val it = repo.updateCdcConfig(config)) {
                is ResState.Success -> {
                    ToastUtils.showShort("功能配置修改成功")
                    // Observers of updateResult are notified only after the success toast has been
                    // shown.
                    updateResult.postValue(it.data)
                }
                is ResState.Error -> {
                    ToastUtils.showShort(it.exception.message)
                }
                else -> {

                }
            }
        }
    }

}
