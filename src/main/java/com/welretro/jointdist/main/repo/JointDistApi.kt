/*
 * Declares the Retrofit endpoints that the joint distribution home screen uses to load its remote
 * data. Every method is a POST to a dotted service name, which Retrofit resolves against the
 * client's base URL. Every method is a suspend function, so callers must invoke it from a
 * coroutine. Each result arrives wrapped in BaseResp, and the caller unwraps the payload. Only
 * four calls send a request object through @Body; the rest send none.
 */
package com.welretro.jointdist.main.repo

import com.welretro.common.bean.CanDaiPaiResBean
import com.welretro.common.bean.UnReadMsgResp
import com.welretro.common.bean.UploadTimeListReq
import com.welretro.common.bean.UploadTimeListResp
import com.welretro.common.bean.UserInfoBean
import com.welretro.jointdist.main.bean.BannerReq
import com.welretro.jointdist.main.bean.BannerResp
import com.welretro.jointdist.main.bean.HomeButtonResBean
import com.welretro.jointdist.main.bean.SameDayCount
import com.welretro.jointdist.main.bean.SmsTodayFailStatisticRes
import com.welretro.jointdist.main.bean.TJApolloReq
import com.welretro.jointdist.main.bean.TypeBounceResp
import com.welretro.jointdist.main.bean.req.MsgBounceReq
import com.welretro.jointdist.main.bean.resp.ApolloConfigResp
import com.welretro.jointdist.main.bean.resp.MsgBounceResp
import com.welretro.lib_base.network.BaseResp
import com.welretro.service.repo.bean.ExpressBrandBean
import retrofit2.http.Body
import retrofit2.http.POST

interface JointDistApi {
    @POST("tuxi.base.UserMsgInfoService.getUnreadMsgStatic")
    suspend fun getUnreadMsg(): BaseResp<UnReadMsgResp>

    @POST("cdc.config.autoUploadTime.get")
    suspend fun getUploadTimeList(@Body req: UploadTimeListReq): BaseResp<UploadTimeListResp>

    /**
     * A MsgBounceReq built with no arguments sends type QUALITY_CONTROL and platformName app, so
     * callers only pass values to override them.
     */
    @POST("tuxi.base.BounceService.getMsgBounce")
    suspend fun getMsgBounce(@Body req: MsgBounceReq): BaseResp<List<MsgBounceResp>>

    @POST("base.CommonService.queryAppBanner")
    suspend fun getBanners(@Body req: BannerReq): BaseResp<List<BannerResp>>

    @POST("tuxi.base.getAppHomeMenuList")
    suspend fun getHomeMenuList(): BaseResp<HomeButtonResBean>

    @POST("user.login.info")
    suspend fun getUserInfo(): BaseResp<UserInfoBean>

    @POST("tuxi.billScanRecord.queryTodayScanList")
    suspend fun getTodayScanList(): BaseResp<List<SameDayCount>>

    @POST("tuxi.signSmsStatistics.querySmsTodayStatistic")
    suspend fun getTodaySmsFailStatistic(): BaseResp<SmsTodayFailStatisticRes>

    @POST("user.disp.can.proxy")
    suspend fun checkCanProxy(): BaseResp<CanDaiPaiResBean>

    /**
     * The payload is a bare Boolean rather than TJApolloResp, so callers read the flag straight
     * from BaseResp.
     */
    @POST("tuxi.cdc.apollo.config.by.name")
    suspend fun getApolloConfigByName(@Body req: TJApolloReq): BaseResp<Boolean>

    @POST("tuxi.base.BounceService.getTypeBounce")
    suspend fun getTypeBounce(): BaseResp<TypeBounceResp>

    /**
     * The interval is a bare Long inside BaseResp, and this interface does not state its unit.
     */
    @POST("data.dict.getAppAutoUploadIntervalTime")
    suspend fun getAutoUploadIntervalTime(): BaseResp<Long>

    /**
     * ApolloConfigResp's one field is nullable, so callers must handle a missing value.
     */
    @POST("base.CommonService.getCommonApolloConfig")
    suspend fun getCommonApolloConfig(): BaseResp<ApolloConfigResp>

    @POST("express.brand.all")
    suspend fun getExpressBrands(): BaseResp<List<ExpressBrandBean>>
}
