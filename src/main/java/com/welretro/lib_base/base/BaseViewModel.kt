/*
 * View model base that holds single-delivery event streams for toasts, messages, loading and
 * dialogs, plus a load-status stream. It also offers a launch helper that runs work in
 * viewModelScope.
 */
package com.welretro.lib_base.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welretro.lib_base.support.SingleLiveData
import com.welretro.lib_base.utils.LoadStatus
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    var loadingEvent = SingleLiveData<Boolean>()

    /**
     * 提示消息
     */
    var toastLiveData = SingleLiveData<String>()

    /**
     * 消息
     */
    var messageLiveData = SingleLiveData<String>()

    var showDialogEvent = SingleLiveData<String>()

    var dismissDialogEvent = SingleLiveData<Boolean>()

    var loadStatus = MutableLiveData<LoadStatus>()

    /**
     * 请求完成 （数据请求处理完后调用，不管结果）
     */
    var completeEvent = SingleLiveData<Boolean>()

    /**
     * block runs first, and any Exception it throws goes to error. complete then runs in every
     * case, even if error itself throws. All three stop with viewModelScope when the view model is
     * cleared.
     */
    fun launch(
        block: suspend () -> Unit,
        error: suspend (Throwable) -> Unit,
        complete: suspend () -> Unit
    ) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                error(e)
            } finally {
                complete()
            }
        }
    }



}
