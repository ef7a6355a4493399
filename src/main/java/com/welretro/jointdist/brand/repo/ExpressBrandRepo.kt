/*
 * Each method wraps one ExpressBrandService call in BaseRepository.executeRespToLiveData together
 * with the caller's StateLiveData, whose type parameter matches the BaseResp payload of that call.
 * The methods return nothing, so callers get outcomes from the StateLiveData they pass in. All are
 * suspend and must run inside a coroutine.
 */
package com.welretro.jointdist.brand.repo

import com.welretro.common.bean.ExpressListResBean
import com.welretro.common.bean.QueryBrandRequestBean
import com.welretro.common.bean.QueryBrandResponseBean
import com.welretro.jointdist.brand.bean.BrandBean
import com.welretro.jointdist.brand.bean.CenterInfoReqestBean
import com.welretro.jointdist.brand.bean.CenterInfoResponseBean
import com.welretro.jointdist.brand.bean.NextBrandRequestBean
import com.welretro.jointdist.brand.bean.NextBrandResponseBean
import com.welretro.lib_base.base.BaseRepository
import com.welretro.lib_base.network.net.StateLiveData

class ExpressBrandRepo(
    private val service: ExpressBrandService
) : BaseRepository() {

    suspend fun requestExpress(data: StateLiveData<List<ExpressListResBean>>) {
        // The call is passed as a lambda rather than invoked here, so executeRespToLiveData
        // controls when it runs.
        executeRespToLiveData({
            service.queryExpressList()
        }, data)
    }

    suspend fun requestBrandInfo(bean: QueryBrandRequestBean, data: StateLiveData<QueryBrandResponseBean>) {
        executeRespToLiveData({
            service.queryBrandInfo(bean)
        }, data)
    }

    suspend fun requestCenterInfoListInfo(bean: CenterInfoReqestBean, data: StateLiveData<CenterInfoResponseBean>) {
        executeRespToLiveData({
            service.queryCenterInfo(bean)
        }, data)
    }

    suspend fun requestNextBrandListInfo(bean: NextBrandRequestBean, data: StateLiveData<NextBrandResponseBean>) {
        executeRespToLiveData({
            service.queryNextBrandPage(bean)
        }, data)
    }

    /**
     * One endpoint serves both adding and editing, so the same BrandBean goes in either case.
     */
    suspend fun addNextBranch(bean: BrandBean, data: StateLiveData<Boolean>) {
        executeRespToLiveData({
            service.addOrEditNextBrand(bean)
        }, data)
    }
}
