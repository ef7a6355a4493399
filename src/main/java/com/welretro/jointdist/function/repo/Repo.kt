/*
 * Passes each request through to ConfigApiService. The config list call writes its result into a
 * SingleStateLiveData that the caller owns, through executeRespToLiveData. The other three calls
 * go through execute and return their ResState to the caller.
 */
package com.welretro.jointdist.function.repo

import com.welretro.common.bean.ConfigReq
import com.welretro.common.bean.MainConfigBean
import com.welretro.common.bean.RequestConfig
import com.welretro.common.bean.UploadTimeListReq
import com.welretro.common.bean.UploadTimeListResp
import com.welretro.lib_base.base.BaseRepository
import com.welretro.lib_base.network.ResState
import com.welretro.lib_base.network.net.SingleStateLiveData
import javax.inject.Inject

class Repo @Inject constructor(
    val api: ConfigApiService
) : BaseRepository() {

    /**
     * cdcCode and tabName are packed into one ConfigReq. The result lands in data rather than
     * being returned, so the caller has to observe data.
     */
    suspend fun fetchAllConfig(cdcCode: String, tabName: String, data : SingleStateLiveData<List<MainConfigBean>>) {
        executeRespToLiveData({
                              api.listAllConfig(ConfigReq(cdcCode, tabName))
        }, data)
    }

    suspend fun getUploadTimeList(): ResState<List<UploadTimeListResp>> {
        return execute {
            api.getUploadTimeEnumList()
        }
    }

    suspend fun updateCdcConfig(requestConfig: RequestConfig): ResState<String> {
        return execute {
            api.updateCdcConfig(requestConfig)
        }
    }

    suspend fun getAutoUploadIntervalTime(req: UploadTimeListReq): ResState<UploadTimeListResp> {
        return execute {
            api.getAutoUploadTime(req)
        }
    }
}
