/*
 * Runs express-brand queries and the add-next-branch call on behalf of a screen, without returning
 * results directly. Each public method launches a coroutine in viewModelScope, so the work is
 * cancelled when the ViewModel is cleared. Each coroutine hands the repo its input bean together
 * with the matching SingleStateLiveData field. Results reach callers only through those five
 * fields.
 */
package com.welretro.jointdist.brand.viewmodel

import androidx.lifecycle.viewModelScope
import com.welretro.common.bean.ExpressListResBean
import com.welretro.common.bean.QueryBrandRequestBean
import com.welretro.common.bean.QueryBrandResponseBean
import com.welretro.jointdist.brand.bean.BrandBean
import com.welretro.jointdist.brand.bean.CenterInfoReqestBean
import com.welretro.jointdist.brand.bean.CenterInfoResponseBean
import com.welretro.jointdist.brand.bean.NextBrandRequestBean
import com.welretro.jointdist.brand.bean.NextBrandResponseBean
import com.welretro.jointdist.brand.repo.ExpressBrandRepo
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.network.net.SingleStateLiveData
import kotlinx.coroutines.launch

class ExpressBrandViewModel(val repo: ExpressBrandRepo) : BaseViewModel() {

    /**
     * Holds the Boolean state for addNextBranch, the only call that is not a query.
     */
    val addBranchState = SingleStateLiveData<Boolean>()

    val expressList = SingleStateLiveData<List<ExpressListResBean>>()
    val brandInfo = SingleStateLiveData<QueryBrandResponseBean>()

    val nextBrandInfo = SingleStateLiveData<NextBrandResponseBean>()

    val centerInfo = SingleStateLiveData<CenterInfoResponseBean>()

    fun addNextBranch(brandBean: BrandBean) {
        // Calls are not deduplicated, so two quick calls launch two coroutines that both target
        // addBranchState.
        viewModelScope.launch {
            repo.addNextBranch(brandBean, addBranchState)
        }
    }

    fun requestBrandInfo(queryBrandRequestBean: QueryBrandRequestBean) {
        viewModelScope.launch {
            repo.requestBrandInfo(queryBrandRequestBean, brandInfo)
        }
    }

    fun requestCenterInfoListInfo(centerInfoReqestBean: CenterInfoReqestBean) {
        viewModelScope.launch {
            repo.requestCenterInfoListInfo(centerInfoReqestBean, centerInfo)
        }
    }

    /**
     * Takes no input; the repo is given only expressList.
     */
    fun requestExpress(){
        viewModelScope.launch {
            repo.requestExpress(expressList)
        }
    }

    fun requestNextBrandListInfo(nextBrandRequestBean: NextBrandRequestBean) {
        viewModelScope.launch {
            repo.requestNextBrandListInfo(nextBrandRequestBean, nextBrandInfo)
        }
    }

}
