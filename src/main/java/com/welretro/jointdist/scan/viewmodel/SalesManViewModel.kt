/*
 * Loads business data and business permission results and publishes them to the UI. Both methods
 * follow one pattern: they await the Repo result in viewModelScope, send an error's exception
 * message to toastLiveData, and post non-null success data to their own SingleLiveData.
 */
package com.welretro.jointdist.scan.viewmodel

import androidx.lifecycle.viewModelScope
import com.welretro.common.bean.BusinessResp
import com.welretro.jointdist.scan.bean.BusinessHasPermissionsReq
import com.welretro.jointdist.scan.bean.BusinessHasPermissionsResp
import com.welretro.jointdist.scan.bean.BusinessReq
import com.welretro.jointdist.scan.repo.Repo
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.network.ResState
import com.welretro.lib_base.support.SingleLiveData
import kotlinx.coroutines.launch

class SalesManViewModel(private val repo: Repo) : BaseViewModel() {

    val businessLiveData = SingleLiveData<BusinessResp>()
    val permissionsLiveData = SingleLiveData<BusinessHasPermissionsResp>()

    fun requestBusiness(req: BusinessReq) {
        viewModelScope.launch {
            val res = repo.business(req)
            // Any other ResState, and a Success whose data is null, post nothing, so observers get
            // no update in those cases.
            if (res is ResState.Error) {
                // postValue hands the value to the main thread, and the exception message may be
                // null.
                toastLiveData.postValue(res.exception.message)
            } else if (res is ResState.Success) {
                val data = res.data
                if (data != null) {
                    businessLiveData.postValue(data)
                }
            }
        }
    }

    fun requestBusinessHasPermissions(req: BusinessHasPermissionsReq) {
        viewModelScope.launch {
            val res = repo.businessHasPermissions(req)
            if (res is ResState.Error) {
                toastLiveData.postValue(res.exception.message)
            } else if (res is ResState.Success) {
                val data = res.data
                if (data != null) {
                    permissionsLiveData.postValue(data)
                }
            }
        }
    }

}
