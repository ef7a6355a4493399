/*
 * Loads sign types from the repository and saves edited lists, publishing each result through one
 * of two single-event LiveData fields. Each call runs in viewModelScope, so it is cancelled with
 * the ViewModel, and a non-success result posts nothing.
 */
package com.welretro.jointdist.sign_type.viewmodel

import androidx.lifecycle.viewModelScope
import com.welretro.common.bean.SignTypeBean
import com.welretro.jointdist.sign_type.repo.Repo
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.network.ResState
import com.welretro.lib_base.support.SingleLiveData
import kotlinx.coroutines.launch

class SetSignTypeViewModel constructor(
    private val repo: Repo
) : BaseViewModel() {

    val signTypes: SingleLiveData<List<SignTypeBean>> = SingleLiveData()
    val saveResult: SingleLiveData<List<SignTypeBean>> = SingleLiveData()

    fun getSignType() {
        viewModelScope.launch {
            val res = repo.getSignType()
            if (res is ResState.Success) {
                // A success whose data is null also posts nothing, so observers keep whatever list
                // they last received.
                res.data?.let {
                    signTypes.postValue(it)
                }
            }
        }
    }

    fun addOrEdit(reqBean: List<SignTypeBean>) {
        viewModelScope.launch {
            val res = repo.addOrEdit(reqBean)
            if (res is ResState.Success) {
                // Posts the request list itself rather than any server response, so observers
                // receive exactly what was sent.
                saveResult.postValue(reqBean)
            }
        }
    }
}
