/*
 * Exposes exception-handling requests to the UI as observable state. Each request method launches
 * a coroutine in viewModelScope, so pending work is cancelled when the ViewModel is cleared. Each
 * method hands the repo its request bean together with the matching LiveData field, so results
 * reach observers through those fields rather than return values. The calls are independent and
 * need no order.
 */
package com.welretro.jointdist.scan.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welretro.jointdist.scan.bean.ExpressTypeReqBean
import com.welretro.jointdist.scan.bean.ExpressTypeResBean
import com.welretro.jointdist.scan.bean.IgnoreModifyReqBean
import com.welretro.jointdist.scan.bean.QueryExceptionReqBean
import com.welretro.jointdist.scan.bean.QueryExceptionResBean
import com.welretro.jointdist.scan.repo.Repo
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.network.net.SingleStateLiveData
import kotlinx.coroutines.launch

class ExpectionHandleViewModel(private val repo: Repo): BaseViewModel() {

    /**
     * Starts as an empty string, and no method here reads it.
     */
    val expressNo = MutableLiveData("")

    var queryExceptionResult: SingleStateLiveData<QueryExceptionResBean> = SingleStateLiveData()

    var ignoreExceptionResult: SingleStateLiveData<Int> = SingleStateLiveData()

    var modifyExpressResult: SingleStateLiveData<Int> = SingleStateLiveData()

    var reUploadExpressResult: SingleStateLiveData<String> = SingleStateLiveData()

    val expressTypes = SingleStateLiveData<List<ExpressTypeResBean>>()

    /**
     * Repeated calls each start their own coroutine, and all of them report into the same
     * ignoreExceptionResult.
     */
    fun ignoreExceptionNum(bean: IgnoreModifyReqBean) {
        viewModelScope.launch {
            repo.ignoreExceptionNum(bean, ignoreExceptionResult)
        }
    }

    fun modifyExpress(bean: IgnoreModifyReqBean) {
        viewModelScope.launch {
            repo.modifyExpress(bean, modifyExpressResult)
        }
    }

    fun queryExceptionNum(bean: QueryExceptionReqBean) {
        viewModelScope.launch {
            repo.queryExceptionNum(bean, queryExceptionResult)
        }
    }

    /**
     * Takes the same bean type as ignore and modify but calls a different repo method, and its
     * result is a String.
     */
    fun reUploadExpress(bean: IgnoreModifyReqBean) {
        viewModelScope.launch {
            repo.reUploadExpress(bean, reUploadExpressResult)
        }
    }

    fun requestExpressType(bean: ExpressTypeReqBean){
        viewModelScope.launch {
            repo.requestExpressType(bean,expressTypes)
        }
    }

}
