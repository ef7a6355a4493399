/*
 * Asks the repository whether the chosen business may be used, then sends the answer to the view
 * model's LiveData. An error posts its message to the toast. A passing answer saves the business
 * to ScanConfigHelper for the current scanType, posts it and logs an event. A failing answer posts
 * the request type with the tip text.
 */
package com.welretro.jointdist.scan.viewmodel

import com.welretro.common.bean.BusinessResp
import com.welretro.jointdist.scan.bean.BusinessHasPermissionsReq
import com.welretro.jointdist.scan.bean.BusinessHasPermissionsResp
import com.welretro.jointdist.scan.bean.BusinessNoPassBean
import com.welretro.lib_base.network.ResState
import com.brivitro.framework.zmas.ZMASCat
import config.ScanConfigHelper

/**
 * 请求业务权限
 */
internal suspend fun ScanViewModel.checkBusinessPermissions(req: BusinessHasPermissionsReq, selectBusiness: BusinessResp.Data) {
    val result = repo.businessHasPermissions(req)
    if (result is ResState.Error) toastLiveData.postValue(result.exception.message)
    else if (result is ResState.Success) {
        val permission = result.data
        // A success whose data is null posts nothing at all.
        if (permission != null) {
            if (permission.pass) {
                // Type 0 picks the dispatch store and dispatchData; any other value, such as 1,
                // takes the proxy store and proxyDispatchData.
                if (req.type == 0) {
                    ScanConfigHelper.saveDispatch(scanType, selectBusiness)
                    dispatchData.postValue(selectBusiness)
                } else {
                    ScanConfigHelper.saveProxyDispatch(scanType, selectBusiness)
                    proxyDispatchData.postValue(selectBusiness)
                }
                ZMASCat.event("disp_by_scan")
            } else {
                noPassResult.postValue(
                    Pair(
                        req.type,
                        BusinessNoPassBean(permission.tipContent, selectBusiness)
                    )
                )
            }
        }
    }
}
