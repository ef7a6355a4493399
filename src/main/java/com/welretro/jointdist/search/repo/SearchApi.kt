/*
 * Declares the Retrofit calls the search module makes to its backend. Every call is a suspend POST
 * whose relative path is a dotted service method name. Most calls take one JSON body bean and
 * return the result wrapped in BaseResp, with paged lists also wrapped in BasePagingResp. Some
 * paths are declared twice, as data.dict.list and tuxi.billScanRecord.queryAppBillScanRecordList
 * are, so the same endpoint can be decoded into different bean types. Retrofit builds the
 * implementation, so callers only need a coroutine scope to use it.
 */
package com.welretro.jointdist.search.repo

import com.welretro.common.bean.AddressLabelReq
import com.welretro.common.bean.AddressLabelResp
import com.welretro.common.bean.BatchUploadTrackReq
import com.welretro.common.bean.BatchUploadTrackResp
import com.welretro.common.bean.IdBean
import com.welretro.common.bean.ProblemReportExpressReqBean
import com.welretro.common.bean.ProblemReportExpressResBean
import com.welretro.common.bean.SendSmsReq
import com.welretro.common.bean.SendSmsResp
import com.welretro.common.bean.SignTypeBean
import com.welretro.common.bean.TemplateReq
import com.welretro.jointdist.template_manage.bean.TemplateResp
import com.welretro.common.bean.WbDetailImgReqBean
import com.welretro.common.bean.WbDetailImgResBean
import com.welretro.common.bean.WbProblemDetailResp
import com.welretro.common.bean.WbProblemImgReqNew
import com.welretro.jointdist.search.bean.BillClassifyStatisticResp
import com.welretro.jointdist.search.bean.ExpressTypeReqBean
import com.welretro.jointdist.search.bean.ExpressTypeResBean
import com.welretro.jointdist.search.bean.IgnoreModifyReqBean
import com.welretro.jointdist.search.bean.LogisticsTrackReqBean
import com.welretro.jointdist.search.bean.QueryAppBillScanRecordListResponse
import com.welretro.jointdist.search.bean.QueryExceptionReqBean
import com.welretro.jointdist.search.bean.QueryExceptionResBean
import com.welretro.jointdist.search.bean.SearchReqBean
import com.welretro.jointdist.search.bean.SearchResBean
import com.welretro.jointdist.search.bean.StatisticslistReqBean
import com.welretro.jointdist.search.bean.StatisticslistResBean
import com.welretro.jointdist.search.bean.TimeStartEndBean
import com.welretro.jointdist.search.bean.WaybillBean
import com.welretro.jointdist.search.bean.WbDetailReqBean
import com.welretro.jointdist.search.bean.WbDetailResp
import com.welretro.jointdist.search.bean.WbProblemDetailReqBean
import com.welretro.jointdist.search.bean.WbProblemImgRes
import com.welretro.jointdist.search.bean.req.BillListBaseReq
import com.welretro.lib_base.network.BasePagingResp
import com.welretro.lib_base.network.BaseResp
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Each path is resolved against the base URL of the Retrofit instance that creates this interface,
 * so paths must stay relative, with no leading slash, to keep any base path segment.
 */
interface SearchApi {

    /**
     * Takes no parameter, so the POST carries no caller-supplied body; the list comes back as
     * plain SignTypeBean elements.
     */
    @POST("tuxi.signTypeCustomize.list")
    suspend fun getSignTypeList(): BaseResp<List<SignTypeBean>>

    /**
     * The label to delete is named only by the id in IdBean, and the outcome is a Boolean inside
     * BaseResp rather than the deleted label.
     */
    @POST("base.SmsSignAddrLabelService.deleteSignAddrLabel")
    suspend fun deleteAddressLabel(@Body body: IdBean): BaseResp<Boolean>


    /**
     * Sends one WbDetailImgReqBean and decodes one WbDetailImgResBean; queryFileExternalUrls below
     * uses its own request and response beans for the file URL lookup.
     */
    @POST("tuxi.base.FileService.getFileUrlByFileName")
    suspend fun getFileUrlByFileName(@Body body: WbDetailImgReqBean): BaseResp<WbDetailImgResBean>

    /**
     * Like getSignTypeList, sends no body; each element has the same AddressLabelResp type that
     * addAddressLabel returns.
     */
    @POST("base.SmsSignAddrLabelService.querySignAddrLabelList")
    suspend fun queryAddressLabelList(): BaseResp<List<AddressLabelResp>>

    /**
     * Returns the stored label as an AddressLabelResp rather than a flag, matching the element
     * type of queryAddressLabelList.
     */
    @POST("base.SmsSignAddrLabelService.addSignAddrLabel")
    suspend fun addAddressLabel(@Body body: AddressLabelReq): BaseResp<AddressLabelResp>


    /**
     * Returns only a Boolean; the same SendSmsReq bean is also the body of queryValidUserSmsQty,
     * which answers with SendSmsResp.
     */
    @POST("tuxi.signSms.send")
    suspend fun sendSms(@Body body: SendSmsReq): BaseResp<Boolean>


    /**
     * Shares the data.dict.list path with getProblemReportExpressList; the two differ only in
     * request and response beans, so a change to that endpoint affects both.
     */
    @POST("data.dict.list")
    suspend fun getExpressTypeList(@Body body: ExpressTypeReqBean): BaseResp<List<ExpressTypeResBean>>


    /**
     * Request bean comes from the common package and response bean from the search package, so
     * field changes in either module alter this call's JSON.
     */
    @POST("tuxi.base.FileService.queryFileExternalUrlsByFileNames")
    suspend fun queryFileExternalUrls(@Body body: WbProblemImgReqNew): BaseResp<WbProblemImgRes>

    /**
     * Fetches the detail of one scan record; its WbDetailResp is a different type from the row
     * types returned by the paged list queries.
     */
    @POST("tuxi.billScanRecord.getBillScanDetail")
    suspend fun getBillScanDetail(@Body body: WbDetailReqBean): BaseResp<WbDetailResp>


    /**
     * The caller supplies the whole endpoint path, and encoded = true inserts it verbatim, so its
     * dots and slashes are not percent-encoded; it must be relative like the fixed paths. Whatever
     * endpoint is named, the reply is decoded as a paged list of
     * QueryAppBillScanRecordListResponse.
     */
    @POST("{url}")
    suspend fun queryBillScanRecordListByUrl(
        @Path(value = "url", encoded = true) url: String,
        @Body body: BillListBaseReq
    ): BaseResp<BasePagingResp<List<QueryAppBillScanRecordListResponse>>>

    /**
     * 反馈联络的获取快递列表
     */
    @POST("data.dict.list")
    suspend fun getProblemReportExpressList(@Body body: ProblemReportExpressReqBean): BaseResp<List<ProblemReportExpressResBean>>

    /**
     * 列表查询签收短信模板
     */
    @POST("base.SmsSignTemplateService.querySmsTemplateList")
    suspend fun querySmsTemplateList(@Body body: TemplateReq): BaseResp<List<TemplateResp>>


    /**
     *  查询已扫 待扫相关的统计数据
     */
    @POST("tuxi.billScanRecord.queryExpressScanStatistic")
    suspend fun queryExpressScanStatistic(@Body body: StatisticslistReqBean): BaseResp<List<StatisticslistResBean>>


    /**
     * 查询物流轨迹
     */
    @POST("express.track.query")
    suspend fun queryLogisticsTrack(@Body body: LogisticsTrackReqBean): BaseResp<String>


    /**
     * 批量上传轨迹
     */
    @POST("tuxi.push.batchUploadTrack")
    suspend fun batchUploadTrack(@Body body: BatchUploadTrackReq): BaseResp<BatchUploadTrackResp>


    /**
     * 获取账单扫描统计
     */
    @POST("tuxi.billScanRecord.getBillClassifyStatistic")
    suspend fun getBillClassifyStatistic(@Body body: TimeStartEndBean): BaseResp<BillClassifyStatisticResp>


    /**
     * queryAppBillScanRecordList 请求对应的api
     */
    @POST("tuxi.billScanRecord.queryAppBillScanRecordList")
    suspend fun queryAppBillScanRecordPage(@Body body: SearchReqBean): BaseResp<BasePagingResp<List<WaybillBean>>>


    /**
     * 编辑忽略接口
     */
    @POST("scan.record.ignore")
    suspend fun ignoreScanRecord(@Body body: IgnoreModifyReqBean): BaseResp<Int>


    /**
     * 异常分页查询
     */
    @POST("scan.record.page.app.new")
    suspend fun queryExceptionPage(@Body body: QueryExceptionReqBean): BaseResp<QueryExceptionResBean>


    /**
     * searchAppBillRecordList 请求对应的api
     */
    @POST("tuxi.billScanRecord.searchAppBillRecordList")
    suspend fun searchAppBillRecordList(@Body body: SearchReqBean): BaseResp<BasePagingResp<List<WaybillBean>>>


    /**
     * queryAppBillScanRecordList 请求对应的api
     *
     */
    @POST("tuxi.billScanRecord.queryAppBillScanRecordList")
    suspend fun queryAppBillScanRecordSearch(@Body body: SearchReqBean): BaseResp<SearchResBean>



    /**
     * 用户查询可发短信次
     */
    @POST("tuxi.valid.user.sms.qty")
    suspend fun queryValidUserSmsQty(@Body body: SendSmsReq): BaseResp<SendSmsResp>


    /**
     * 问题单信息。
     */
    @POST("problem.record.queryProblemDetail")
    suspend fun queryProblemDetail(@Body body: WbProblemDetailReqBean): BaseResp<WbProblemDetailResp>


    /**
     * 重新上传数据接口
     */
    @POST("tuxi.push.afreshUpload")
    suspend fun afreshUpload(@Body body: IgnoreModifyReqBean): BaseResp<String>


    /**
     * 编辑接口
     */
    @POST("scan.record.edit.express")
    suspend fun editExpress(@Body body: IgnoreModifyReqBean): BaseResp<Int>




}
