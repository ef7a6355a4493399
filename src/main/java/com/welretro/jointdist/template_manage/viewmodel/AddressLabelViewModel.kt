/*
 * Wraps three address-label repository calls in viewModelScope coroutines and reports their
 * outcomes through SingleLiveData fields that the screen observes. Each method launches its own
 * coroutine and posts from it. Results can therefore arrive in completion order rather than call
 * order.
 */
package com.welretro.jointdist.template_manage.viewmodel

import androidx.lifecycle.viewModelScope
import com.welretro.jointdist.template_manage.bean.AddressLabelResp
import com.welretro.jointdist.template_manage.repo.Repo
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.network.ResState
import com.welretro.lib_base.support.SingleLiveData
import kotlinx.coroutines.launch

class AddressLabelViewModel(val repo: Repo) : BaseViewModel() {

    /**
     * The Result wrapper lets one observer get either the loaded list or the load error; a
     * successful load can still carry a null list.
     */
    val addressLabelList = SingleLiveData<Result<List<AddressLabelResp>?>>()
    val addressLabel = SingleLiveData<Result<AddressLabelResp>>()
    /**
     * Carries the adapter position the caller passed in, not the label id, so the view can remove
     * that row once the server confirms the deletion.
     */
    val deletedPosition = SingleLiveData<Int>()



    fun addSignAddressLabel(label: String) {
        viewModelScope.launch {
            val result = repo.addSignAddressLabel(label)
            // An error or a success without data posts nothing, so observers only hear about
            // labels that were actually created.
            if (result is ResState.Success && result.data != null) {
                addressLabel.postValue(Result.success(result.data))
            }
        }
    }

    fun deleteSignAddressLabel(id: Int, position: Int) {
        viewModelScope.launch {
            val result = repo.deleteSignAddressLabel(id)
            if (result is ResState.Success) {
                deletedPosition.postValue(position)
            }
        }
    }

    fun getSignAddressLabelList() {
        viewModelScope.launch {
            val result = repo.getSignAddressLabelList()
            if (result is ResState.Success) {
                addressLabelList.postValue(Result.success(result.data))
            } else {
                // A failed load posts a failure so observers can tell it apart from an empty list.
                addressLabelList.postValue(Result.failure((result as ResState.Error).exception))
            }
        }
    }


}
