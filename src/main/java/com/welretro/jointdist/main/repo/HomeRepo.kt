/*
 * Fetches home-screen data from JointDistApi through two BaseRepository helpers. Methods that take
 * a StateLiveData pass the API call and that holder to executeRespToLiveData, so the outcome goes
 * to its observers rather than back to the caller. All other methods wrap the call in execute and
 * return its result to the caller. Nothing is stored here besides the api reference, so calls need
 * no particular order.
 */
package com.welretro.jointdist.main.repo

import com.welretro.common.bean.UnReadMsgResp
import com.welretro.common.bean.UploadTimeListReq
import com.welretro.common.bean.UserInfoBean
import com.welretro.jointdist.main.bean.BannerReq
import com.welretro.jointdist.main.bean.HomeButtonResBean
import com.welretro.jointdist.main.bean.SameDayCount
import com.welretro.jointdist.main.bean.SmsTodayFailStatisticRes
import com.welretro.jointdist.main.bean.TJApolloReq
import com.welretro.jointdist.main.bean.req.MsgBounceReq
import com.welretro.lib_base.base.BaseRepository
import com.welretro.lib_base.network.ResState
import com.welretro.lib_base.network.net.StateLiveData
import com.welretro.service.repo.bean.ExpressBrandBean

/**
 * The caller supplies the api, and every method here uses it for its single request.
 */
class HomeRepo(val api: JointDistApi) : BaseRepository() {

    /**
     * Returns nothing: the outcome is written into data, so callers must observe that holder to
     * see the result or a failure.
     */
    suspend fun requestUserInfo(data: StateLiveData<UserInfoBean>) {
        executeRespToLiveData({
            api.getUserInfo()
        }, data)
    }

    suspend fun requestExpressCompany(data: StateLiveData<List<ExpressBrandBean>>) {
        executeRespToLiveData({
            api.getExpressBrands()
        }, data)
    }

    /**
     * The declared ResState<HomeButtonResBean> shows what execute yields. The expression-bodied
     * methods below get the same kind of wrapped result by type inference.
     */
    suspend fun requestHomeButton(): ResState<HomeButtonResBean> {
        return execute { api.getHomeMenuList() }
    }

    suspend fun requestSameDayCount(data: StateLiveData<List<SameDayCount>>) {
        executeRespToLiveData({
            api.getTodayScanList()
        }, data)
    }

    suspend fun requestSmsSendFail(data: StateLiveData<SmsTodayFailStatisticRes>) {
        executeRespToLiveData({
            api.getTodaySmsFailStatistic()
        }, data)
    }

    suspend fun unreadMsgStatic(data: StateLiveData<UnReadMsgResp>) {
        executeRespToLiveData({
            api.getUnreadMsg()
        }, data)
    }

    suspend fun requestBanner(req: BannerReq) = execute {
        api.getBanners(req)
    }

    suspend fun requestApolloConfig(req: TJApolloReq) = execute {
        api.getApolloConfigByName(req)
    }

    suspend fun canDaiPaiResult() = execute {
        api.checkCanProxy()
    }

    suspend fun msgBounce(req: MsgBounceReq) = execute {
        api.getMsgBounce(req)
    }

    /**
     * 公共apollo配置
     */
    suspend fun commonApolloConfig() = execute {
        api.getCommonApolloConfig()
    }

    /**
     * 获取自动上传报告间隔时间
     */
    suspend fun appAutoUploadIntervalTime() = execute {
        api.getAutoUploadIntervalTime()
    }

    /**
     * 获取用户自定义的自动上传间隔
     */
    suspend fun appAutoUploadIntervalTimeUserSet(cdcCode: String) = execute {
        // Only cdcCode is passed when building the request; any other UploadTimeListReq fields
        // keep their defaults.
        api.getUploadTimeList(UploadTimeListReq(cdcCode = cdcCode))
    }

    /** 获取tab类型角标的弹窗 */
    suspend fun typeBounce() = execute {
        api.getTypeBounce()
    }
}
