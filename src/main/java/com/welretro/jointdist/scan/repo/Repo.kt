/*
 * Wraps the calls of a scan service API in suspend methods, so callers can run scan,
 * problem-report, brand, label, SMS, file and config requests without touching the service
 * directly. Each method that is not an alias builds or forwards a request object and passes a
 * lambda calling the service to one of two BaseRepository helpers. With execute, the method
 * returns the helper's result to its caller. With executeRespToLiveData, the method returns
 * nothing, and the outcome reaches the caller only through the LiveData it passed in. Beyond the
 * injected service the class holds no state, so no call depends on an earlier one, and the last
 * five methods only forward to earlier ones.
 */
package com.welretro.jointdist.scan.repo

import com.welretro.common.bean.AddressLabelReq
import com.welretro.common.bean.BatchUploadTrackReq
import com.welretro.common.bean.ConfigReq
import com.welretro.common.bean.IdBean
import com.welretro.common.bean.ProblemReportExpressReqBean
import com.welretro.common.bean.ProblemReportExpressResBean
import com.welretro.common.bean.ProblemResByPageBean
import com.welretro.common.bean.QueryBrandRequestBean
import com.welretro.common.bean.SendSmsReq
import com.welretro.common.bean.SignTypeBean
import com.welretro.common.bean.SignTypeRep
import com.welretro.common.bean.TemplateReq
import com.welretro.common.bean.WbProblemImgReqNew
import com.welretro.jointdist.scan.bean.BatchReportProblemReqBean
import com.welretro.jointdist.scan.bean.BatchReportProblemResBean
import com.welretro.jointdist.scan.bean.BeQuestionListResBean
import com.welretro.jointdist.scan.bean.BusinessHasPermissionsReq
import com.welretro.jointdist.scan.bean.BusinessReq
import com.welretro.jointdist.scan.bean.ChangeCQHPrintLogReq
import com.welretro.jointdist.scan.bean.ChangeNextSiteLogReq
import com.welretro.jointdist.scan.bean.ConfigTypeBean
import com.welretro.jointdist.scan.bean.DelBillReq
import com.welretro.jointdist.scan.bean.DeleteFileReqBean
import com.welretro.jointdist.scan.bean.DiscernExpressReq
import com.welretro.jointdist.scan.bean.ExpressTypeReqBean
import com.welretro.jointdist.scan.bean.ExpressTypeResBean
import com.welretro.jointdist.scan.bean.FileInfoListBean
import com.welretro.jointdist.scan.bean.FileNameBean
import com.welretro.jointdist.scan.bean.IdentifyBillPhoneReq
import com.welretro.jointdist.scan.bean.IgnoreModifyReqBean
import com.welretro.jointdist.scan.bean.ModifyExpressPrintLogReq
import com.welretro.jointdist.scan.bean.ProblemAdjustBrandReqBean
import com.welretro.jointdist.scan.bean.ProblemDeleteReqBean
import com.welretro.jointdist.scan.bean.ProblemReqByPageBean
import com.welretro.jointdist.scan.bean.ProblemTypeReqBean
import com.welretro.jointdist.scan.bean.ProblemTypeResBean
import com.welretro.jointdist.scan.bean.QueryExceptionReqBean
import com.welretro.jointdist.scan.bean.QueryExceptionResBean
import com.welretro.jointdist.scan.bean.SendConfigReq
import com.welretro.jointdist.scan.bean.SingleReportProblemReqBean
import com.welretro.lib_base.base.BaseRepository
import com.welretro.lib_base.network.net.SingleStateLiveData
import com.welretro.lib_base.network.net.StateLiveData
import com.welretro.service.repo.bean.ScanDataDB

/**
 * The service is supplied by the constructor, so a test or caller can inject any JointDistScanApi
 * implementation.
 */
class Repo constructor (private val service: JointDistScanApi) : BaseRepository() {

    /**
     * Gives code in the same module the raw service instance this repository wraps. Calls made
     * through it skip these wrapper methods and their helpers.
     */
    internal val api: JointDistScanApi get() = service

    /**
     * The outcome arrives only through data as an Int. The caller must observe data before or
     * while this runs, because nothing is returned.
     */
    suspend fun modifyExpress(ignoreModifyReqBean: IgnoreModifyReqBean, data: SingleStateLiveData<Int>) {
        executeRespToLiveData({ service.editScanExpress(ignoreModifyReqBean) }, data)
    }

    /**
     * Sends the same IgnoreModifyReqBean type as modifyExpress but hits a different endpoint, so
     * the request object alone does not decide which action happens.
     */
    suspend fun ignoreExceptionNum(ignoreModifyReqBean: IgnoreModifyReqBean, data: SingleStateLiveData<Int>) {
        executeRespToLiveData({ service.ignoreScanRecord(ignoreModifyReqBean) }, data)
    }
    /**
     * Unlike the two methods above, this one publishes a String result for the same request type.
     */
    suspend fun reUploadExpress(ignoreModifyReqBean: IgnoreModifyReqBean, data: SingleStateLiveData<String>) {
        executeRespToLiveData({ service.retryUpload(ignoreModifyReqBean) }, data)
    }
    //查询有故障的件数
    suspend fun queryExceptionNum(reUploadReqBean: QueryExceptionReqBean, data: SingleStateLiveData<QueryExceptionResBean>) {
        // The result is a QueryExceptionResBean pushed into data, not returned.
        executeRespToLiveData({ service.pageScanExceptions(reUploadReqBean) }, data)
    }
    //查询fileUrl
    suspend fun getFileUrlByFileName(fileName:String) = execute {
        // Wraps the bare file name in a FileNameBean before sending it.
        service.getFileUrlByName(FileNameBean(fileName))
    }
    //查询fileUrls
    suspend fun queryFileExternalUrlsByFileNames(fileNameList: List<String>) = execute {
        // The whole list goes out in a single request, so an empty list still makes one call.
        service.queryFileExternalUrls(WbProblemImgReqNew(fileNameList))
    }

    //查询问题类型
    suspend fun requestProblemType(problemTypeReqBean: ProblemTypeReqBean, data: StateLiveData<List<ProblemTypeResBean>>) {
        // Delivers a list of problem types through a StateLiveData rather than the
        // SingleStateLiveData used by the first four methods.
        executeRespToLiveData({ service.getProblemTypes(problemTypeReqBean) }, data)
    }

    //查询存在问题的快递类型列表
    suspend fun  requestQuestionList(data: StateLiveData<List<BeQuestionListResBean>>) {
        // Takes no request object, so the service call carries no filter from the caller.
        executeRespToLiveData({ service.groupProblemCountByBrand() }, data)
    }

    //查询某个问题类型的单号
    suspend fun requestQuestionByExpress(reqBean: ProblemReqByPageBean, data: StateLiveData<ProblemResByPageBean>) {
        executeRespToLiveData({ service.pageProblemsByBrand(reqBean) }, data)
    }

    //批量上报问题
    suspend fun reportBatchProblem(reqBean: BatchReportProblemReqBean, data: StateLiveData<BatchReportProblemResBean>) {
        executeRespToLiveData({ service.batchConfirmProblemReport(reqBean) }, data)
    }
    //批量删除
    suspend fun expressProblemDelBill(scanBean: ProblemDeleteReqBean, data: StateLiveData<Int>) {
        // Publishes an Int through data, while problemDelBill below sends the same request type to
        // a different endpoint and returns its result directly.
        executeRespToLiveData({ service.deleteProblemRecordCount(scanBean) }, data)

    }

    //单个删除
    suspend fun problemDelBill(problemDeleteReqBean: ProblemDeleteReqBean) = execute {
        service.deleteProblemRecord (problemDeleteReqBean)
    }
    //确认问题
    suspend fun reportSingleProblem(reqBean: SingleReportProblemReqBean, data: StateLiveData<Boolean>) {
        executeRespToLiveData({ service.confirmSingleProblemReport(reqBean) }, data)
    }
    //申请品牌
    suspend fun queryBrand(queryBrandRequestBean: QueryBrandRequestBean) = execute {
        // The result of execute is returned as is, and the caller handles success or failure
        // itself.
        service.getExpressSiteInfo(queryBrandRequestBean)
    }
    //调整品牌
    suspend fun adjustBrand(problemDeleteReqBean: ProblemAdjustBrandReqBean, data: StateLiveData<ScanDataDB>) {
        // A successful edit delivers a ScanDataDB record through data.
        executeRespToLiveData({ service.editProblemBrand(problemDeleteReqBean) }, data)
    }
    //上传图片获取快递单信息
    suspend fun discernExpress(
        url: String,
        unionId: String?,
        billCode: String,
        scanType:String,
        longitude: String?,
        latitude: String?,
        address: String?,
        isInput: Boolean,
        belongUnionId: String?
    ) = execute {
        // The url goes as its own argument, and the other eight values are packed into
        // DiscernExpressReq by position. Longitude and latitude are both nullable Strings, so
        // swapping them would still compile but send each value in the other's place. Null
        // location, address, unionId or belongUnionId values are passed through unchanged.
        service.discernExpressByUrl(
            url,
            DiscernExpressReq(
                unionId, billCode, scanType, longitude, latitude, address, isInput, belongUnionId
            )
        )
    }
    //快递品牌类型
    suspend fun requestExpressType(expressTypeReqBean: ExpressTypeReqBean, data: SingleStateLiveData<List<ExpressTypeResBean>>) {
        executeRespToLiveData({ service.listExpressTypes(expressTypeReqBean) }, data)
    }
    //修改快递类型和上一个站点信息
    suspend fun modifyExpressPrintLogRequest(
        reqBean: ModifyExpressPrintLogReq
    ) = execute {
        service.editExpressBrand(reqBean)
    }

    //补录柜号
    suspend fun changeCQHPrintLogRequest(
        reqBean: ChangeCQHPrintLogReq
    ) = execute {
        service.editContainerNo(reqBean)
    }
    //修改下一个站点
    suspend fun editNextStationLog(
        reqBean: ChangeNextSiteLogReq
    ) = execute {
        service.editNextStationLog(reqBean)
    }
    //查询商家下的面单账号
    suspend fun getCanOperateExpressList(
    ) = execute {
        // Has no parameters, so the request depends only on what the service adds itself.
        service.listOperableExpresses ()
    }

    //查询拍照件去向配置
    suspend fun getTakePhotoConfig(configType: String) = execute {
        // The plain configType string is wrapped in ConfigTypeBean before the call.
        service.listConfigOperates(ConfigTypeBean(configType))
    }
    //查询日志文件列表
    suspend fun getOperateFileInfoList(fileInfoListBean: FileInfoListBean) = execute {
        service.getOperateFileList(fileInfoListBean)
    }
    //删除文件
    suspend fun deleteFile(fileName: String, billCode: String) = execute {
        // Both values are packed into one DeleteFileReqBean, file name first and bill code second.
        service.deleteFile(DeleteFileReqBean(fileName, billCode))
    }
    //查询模板列表
    suspend fun getTemplateList(sense: TemplateReq) = execute {
        service.listSmsTemplates(sense)
    }
    //获取标签列表
    suspend fun getSignType() = execute {
        service.listSignTypes()
    }
    //批量添加编辑标签列表
    suspend fun addOrEdit(reqBean: List<SignTypeBean>) = execute {
        // The whole list is wrapped in one SignTypeRep and sent in a single batch request, not one
        // request per label.
        service.batchAddOrEditSignTypes(SignTypeRep(reqBean))
    }
    //发送短信前检测剩余次数
    suspend fun checkSmsRemain(sendSmsReq: SendSmsReq) = execute {
        // Only sends the SMS request for a quota check. The result tells the caller whether to go
        // on, and no message is sent here.
        service.validateSmsQuota(sendSmsReq)
    }

    //查询商家服务权限
    suspend fun businessHasPermissions(req: BusinessHasPermissionsReq) = execute {
        service.checkExpressAccountAuth(req)
    }

    //百度ocr扫描件投递
    suspend fun signScanByBaiduOcr() = execute {
        service.triggerBaiduOcrScan()
    }
    //查询业务员
    suspend fun business(req: BusinessReq) = execute {
        service.pageBusinesses(req)
    }
    //删除单据
    suspend fun delBill(delBillReq: DelBillReq) = execute {
        service.deleteBill(delBillReq)
    }
    //查询下一个/多个站点
    suspend fun getNextSite(sendConfigReq: SendConfigReq) = execute {
        service.pageSendConfigs(sendConfigReq)
    }
    //添加地址标签
    suspend fun addSignAddressLabel(label: String) = execute {
        // The label text is wrapped in AddressLabelReq.
        service.addSignAddressLabel(AddressLabelReq(label))
    }
    //删除地址标签
    suspend fun deleteSignAddressLabel(id: Int) = execute {
        // The numeric id is wrapped in IdBean, so the service receives an object and not a bare
        // Int.
        service.deleteSignAddressLabel(IdBean(id))
    }
    //获取地址标签列表
    suspend fun getSignAddressLabelList() = execute {
        service.listSignAddressLabels()
    }
    //获取异常上报专用运单号
    suspend fun getProblemRePortExpress(reqBean: ProblemReportExpressReqBean, data: StateLiveData<List<ProblemReportExpressResBean>>)  {
        // Delivers the list through data. The alias getProblemReportExpress below forwards here
        // unchanged.
        executeRespToLiveData({ service.listProblemReportExpresses(reqBean) }, data)
    }

    //获取全部配置
    suspend fun getListAllConfig(cdcCode: String, tabName: String) = execute {
        // Both strings go into one ConfigReq in the order cdcCode, then tabName.
        service.listAllConfigs(ConfigReq(cdcCode, tabName))
    }

    //批量提交扫描表
    suspend fun batchUploadTrack(req: BatchUploadTrackReq) = execute {
        service.batchUploadTrack(req)
    }
    
    //识别运单手机号
    suspend fun getIdentifyBillPhone( billCode: String, expressCode: String) = execute {
        // billCode and expressCode are passed to IdentifyBillPhoneReq in that order.
        service.identifyBillPhone(IdentifyBillPhoneReq( billCode, expressCode))
    }

    /**
     * A second name for business. Any change to business also changes what this returns.
     */
    suspend fun queryBusiness(req: BusinessReq) = business(req)

    /**
     * Forwards to getNextSite, so both names send the same pageSendConfigs request.
     */
    suspend fun getSendConfig(sendConfigReq: SendConfigReq) = getNextSite(sendConfigReq)

    /**
     * Forwards to editNextStationLog without changing the request.
     */
    suspend fun changeNextSiteLog(reqBean: ChangeNextSiteLogReq) = editNextStationLog(reqBean)

    /**
     * Same behaviour as getProblemRePortExpress. The result still arrives only through data.
     */
    suspend fun getProblemReportExpress(reqBean: ProblemReportExpressReqBean, data: StateLiveData<List<ProblemReportExpressResBean>>) =
        getProblemRePortExpress(reqBean, data)

    /**
     * Forwards to modifyExpressPrintLogRequest and returns its execute result unchanged.
     */
    suspend fun modifyExpressPrintLog(reqBean: ModifyExpressPrintLogReq) = modifyExpressPrintLogRequest(reqBean)
}
