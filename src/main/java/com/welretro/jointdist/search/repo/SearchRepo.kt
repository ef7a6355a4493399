/*
 * Wraps the calls of one SearchApi for waybill search, scan-record lists, exception handling,
 * statistics, problem reports, file URLs, SMS and sign-off. Each method uses one of two patterns:
 * either it passes a lambda that calls the api to executeRespToLiveData together with a
 * StateLiveData or SingleStateLiveData owned by the caller, and returns Unit; or it hands the
 * lambda to executeResp and returns the ResState it gets back. Several operations have both forms
 * on the same endpoint, so callers can pick whichever suits them. The repository holds no state
 * besides api, so calls need no particular order, and every method is suspend and must run inside
 * a coroutine.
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
import com.welretro.lib_base.base.BaseRepository
import com.welretro.lib_base.network.BasePagingResp
import com.welretro.lib_base.network.ResState
import com.welretro.lib_base.network.net.SingleStateLiveData
import com.welretro.lib_base.network.net.StateLiveData

/**
 * api is the only dependency and the only field; each method forwards its arguments to exactly one
 * api call.
 */
class SearchRepo(val api: SearchApi) : BaseRepository() {

    /**
     * Sends the same SearchReqBean type as queryAppBillScanRecordList but to
     * searchAppBillRecordList, and delivers the paged WaybillBean list through data instead of
     * returning it.
     */
    suspend fun searchWbByKeyword(
        searchReqBean: SearchReqBean,
        data: StateLiveData<BasePagingResp<List<WaybillBean>>>
    ) {
        executeRespToLiveData({
            api.searchAppBillRecordList(searchReqBean)
        }, data)
    }

    /**
     * Uses the same request type as searchWbByKeyword but calls a different endpoint, whose result
     * is a single SearchResBean rather than a paged list.
     */
    suspend fun searchWbListByKeyword(
        searchReqBean: SearchReqBean,
        data: StateLiveData<SearchResBean>
    ) {
        executeRespToLiveData({
            api.queryAppBillScanRecordSearch(searchReqBean)
        }, data)
    }

    suspend fun requestWbDetail(wbDetailReqBean: WbDetailReqBean, data: StateLiveData<WbDetailResp>) {
        executeRespToLiveData({
            api.getBillScanDetail(wbDetailReqBean)
        }, data)
    }

    /**
     * The track result is typed as a plain String, so any parsing of its structure is left to
     * whoever observes data.
     */
    suspend fun requestLogisticsTrack(
        trackReqBean: LogisticsTrackReqBean,
        data: StateLiveData<String>
    ) {
        executeRespToLiveData({
            api.queryLogisticsTrack(trackReqBean)
        }, data)
    }

    suspend fun requestWbProblemDetail(
        wbDetailReqBean: WbProblemDetailReqBean,
        data: StateLiveData<WbProblemDetailResp>
    ) {
        executeRespToLiveData({
            api.queryProblemDetail(wbDetailReqBean)
        }, data)
    }

    /**
     * 查询运单分类统计
     */
    suspend fun getBillClassifyStatistic(
        start: String,
        end: String
    ): ResState<BillClassifyStatisticResp> {
        // Packs start and end, in that order, into a TimeStartEndBean; no format or range check is
        // done here, so the strings reach the api exactly as given.
        return executeResp {
            api.getBillClassifyStatistic(TimeStartEndBean(start, end))
        }
    }

    suspend fun queryAppBillScanRecordList(
        searchReqBean: SearchReqBean
    ): ResState<BasePagingResp<List<WaybillBean>>> {
        // Returns the ResState directly, so a paging caller can check each page's outcome itself.
        return executeResp {
            api.queryAppBillScanRecordPage(searchReqBean)
        }
    }

    /**
     * ignoreExceptionNum and modifyExpress take the same IgnoreModifyReqBean type but call
     * ignoreScanRecord and editExpress respectively, and both post an Int result.
     */
    suspend fun ignoreExceptionNum(
        ignoreModifyReqBean: IgnoreModifyReqBean,
        data: SingleStateLiveData<Int>
    ) {
        executeRespToLiveData({
            api.ignoreScanRecord(ignoreModifyReqBean)
        }, data)
    }

    suspend fun modifyExpress(ignoreModifyReqBean: IgnoreModifyReqBean, data: SingleStateLiveData<Int>) {
        executeRespToLiveData({
            api.editExpress(ignoreModifyReqBean)
        }, data)
    }

    /**
     * Same request type as the two methods above, but sent to afreshUpload and yielding a String.
     */
    suspend fun reUploadExpress(ignoreModifyReqBean: IgnoreModifyReqBean, data: SingleStateLiveData<String>) {
        executeRespToLiveData({
            api.afreshUpload(ignoreModifyReqBean)
        }, data)
    }

    /**
     * The endpoint path comes from url at run time, so one method serves any list path the caller
     * supplies; that path must be one the api accepts for a BillListBaseReq body.
     */
    suspend fun queryAppBillList(
        url: String,
        billListBaseReq: BillListBaseReq,
        data: StateLiveData<BasePagingResp<List<QueryAppBillScanRecordListResponse>>>
    ) {
        executeRespToLiveData({
            api.queryBillScanRecordListByUrl(url, billListBaseReq)
        }, data)
    }

    suspend fun queryExceptionNum(
        reUploadReqBean: QueryExceptionReqBean,
        data: SingleStateLiveData<QueryExceptionResBean>
    ) {
        // Posts the result into a SingleStateLiveData instead of a StateLiveData, as do the
        // ignore, modify and reupload methods.
        executeRespToLiveData({
            api.queryExceptionPage(reUploadReqBean)
        }, data)
    }

    suspend fun getBilStatistic(
        reqBean: StatisticslistReqBean,
        data: StateLiveData<List<StatisticslistResBean>>
    ) {
        executeRespToLiveData({
            api.queryExpressScanStatistic(reqBean)
        }, data)
    }

    /**
     * 问题件上报查询
     */
    suspend fun getProblemRePortExpress(
        reqBean: ProblemReportExpressReqBean,
        data: StateLiveData<List<ProblemReportExpressResBean>>
    ) {
        // LiveData form of the problem-report query; the overload below calls the same
        // getProblemReportExpressList and returns the ResState instead.
        executeRespToLiveData({
            api.getProblemReportExpressList(reqBean)
        }, data)
    }

    suspend fun getProblemRePortExpress(
        reqBean: ProblemReportExpressReqBean
    ): ResState<List<ProblemReportExpressResBean>> {
        return executeResp { api.getProblemReportExpressList(reqBean) }
    }

    /**
     * 获取单号异常类型
     */
    suspend fun requestExpressType(
        expressTypeReqBean: ExpressTypeReqBean,
        data: SingleStateLiveData<List<ExpressTypeResBean>>
    ) {
        executeRespToLiveData({
            api.getExpressTypeList(expressTypeReqBean)
        }, data)
    }

    /**
     * Wraps fileNameList in WbProblemImgReqNew without filtering it, so an empty or
     * duplicate-containing list is sent as is.
     */
    suspend fun queryFileExternalUrlsByFileNames(fileNameList: List<String>): ResState<WbProblemImgRes> {
        return executeResp { api.queryFileExternalUrls(WbProblemImgReqNew(fileNameList)) }
    }

    suspend fun getWbDetailImgByFileName(
        wbDetailReqBean: WbDetailImgReqBean,
        data: StateLiveData<WbDetailImgResBean>
    ) {
        executeRespToLiveData({
            api.getFileUrlByFileName(wbDetailReqBean)
        }, data)
    }

    /**
     * sendSms and checkSmsRemain2 take the same SendSmsReq; the second calls queryValidUserSmsQty
     * and returns a SendSmsResp.
     */
    suspend fun sendSms(sendSmsReq: SendSmsReq): ResState<Boolean> {
        return executeResp { api.sendSms(sendSmsReq) }
    }

    suspend fun checkSmsRemain2(sendSmsReq: SendSmsReq): ResState<SendSmsResp> {
        return executeResp { api.queryValidUserSmsQty(sendSmsReq) }
    }

    /**
     * The sense argument is passed unchanged to querySmsTemplateList.
     */
    suspend fun getTemplateList(sense: TemplateReq): ResState<List<TemplateResp>> {
        return executeResp { api.querySmsTemplateList(sense) }
    }

    /*---------------------         签收模块        ---------------------*/

    /**
     * 获取签收类型
     */
    suspend fun getSignType(data: StateLiveData<List<SignTypeBean>>){
        // Has no request argument; the sign-type list comes from getSignTypeList alone, and the
        // overload below returns the same call as a ResState.
        executeRespToLiveData({
            api.getSignTypeList()
        }, data)
    }

    /**
     * 获取签收类型
     */
    suspend fun getSignType(): ResState<List<SignTypeBean>> {
        return executeResp { api.getSignTypeList() }
    }

    /**
     * 查询地址标签
     */
    suspend fun getSignAddressLabelList(): ResState<List<AddressLabelResp>> {
        return executeResp { api.queryAddressLabelList() }
    }

    /**
     * 添加地址标签
     */
    suspend fun addSignAddressLabel(label: String): ResState<AddressLabelResp> {
        // Wraps the raw label string in AddressLabelReq; the ResState carries the AddressLabelResp
        // the api returns for it.
        return executeResp { api.addAddressLabel(AddressLabelReq(label)) }
    }

    /**
     * 删除地址标签
     */
    suspend fun deleteSignAddressLabel(id: Int): ResState<Boolean> {
        // Wraps the label id in IdBean; the ResState holds only a Boolean, not the deleted label.
        return executeResp { api.deleteAddressLabel(IdBean(id)) }
    }

    /**
     * 批量签收
     */
    suspend fun batchSign(batchUploadTrackReq: BatchUploadTrackReq, data: StateLiveData<BatchUploadTrackResp>) {
        // Batch sign-off uses batchUploadTrack; this form posts the BatchUploadTrackResp into
        // data.
        executeRespToLiveData({
            api.batchUploadTrack(batchUploadTrackReq)
        }, data)
    }

    /**
     * Same endpoint and request as the LiveData form above, for callers that prefer a returned
     * ResState.
     */
    suspend fun batchSign(batchUploadTrackReq: BatchUploadTrackReq): ResState<BatchUploadTrackResp> {
        return executeResp { api.batchUploadTrack(batchUploadTrackReq) }
    }

}
