/*
 * Asks the repository whether the chosen business may be scanned for. Errors become a toast, a
 * pass caches the business by scan type and posts it as the salesman, and a denial posts the tip
 * together with the business.
 */
package com.welretro.jointdist.scan.viewmodel

import com.welretro.common.bean.BusinessResp
import com.welretro.jointdist.scan.bean.BusinessHasPermissionsReq
import com.welretro.jointdist.scan.bean.BusinessNoPassBean
import com.welretro.lib_base.network.ResState
import com.welretro.lib_base.utils.SpUtils

/**
 * 请求扫描时是否有权限
 */
internal suspend fun MergedViewModel.requestBusinessHasPermissions(
    req: BusinessHasPermissionsReq,
    selectBusiness: BusinessResp.Data
) {
    // A successful response with null data posts nothing at all.
    when (val pair = repo.businessHasPermissions(req)) {
        is ResState.Error -> {
            toastLiveData.postValue(pair.exception.message)
        }

        is ResState.Success -> pair.data?.let { result ->
            if (result.pass) {
                // 有权限时, 缓存当前选中的客户, 以便扫描后, 无需用户手动选择
                when (type) {
                    1 -> {
                        SpUtils.put("dao_pai_saleman", selectBusiness)
                    }

                    2 -> {
                        // Unlike types 1 and 8, this stores the permission result rather than the
                        // selected business.
                        SpUtils.put("SALEMAN_SELECTED_TRANSIENT", result)
                    }

                    8 -> {
                        SpUtils.put("fa_pai_saleman", selectBusiness)
                    }
                }
                // Posted for every passing type, including types that have no cache key.
                salesmanLiveData.postValue(selectBusiness)
            } else {
                businessNoPass.postValue(
                    BusinessNoPassBean(
                        result.tipContent,
                        selectBusiness
                    )
                )
            }
        }

    }
}
