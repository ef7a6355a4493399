/*
 * Declares the HTTP endpoints the scanning module calls for problem parcels, scan records, express
 * brands, files, OCR, SMS settings and track uploads, as one Retrofit service interface. Retrofit
 * builds the implementation at runtime. Each relative path in @POST is resolved against the base
 * URL of the Retrofit instance that created it, and each @Body object is serialized by that
 * instance's converter. Every call is a suspend function, so it must run inside a coroutine. Every
 * result comes wrapped in BaseResp, so callers unwrap it before using the payload. Several paths
 * are declared twice with different request or result types, so the method chosen decides how the
 * same server response is decoded.
 */
package com.welretro.jointdist.scan.repo

import com.welretro.common.bean.AddressLabelReq
import com.welretro.common.bean.AddressLabelResp
import com.welretro.common.bean.BatchUploadTrackReq
import com.welretro.common.bean.BatchUploadTrackResp
import com.welretro.common.bean.BusinessResp
import com.welretro.common.bean.ConfigReq
import com.welretro.common.bean.IdBean
import com.welretro.common.bean.MainConfigBean
import com.welretro.common.bean.ProblemReportExpressReqBean
import com.welretro.common.bean.ProblemReportExpressResBean
import com.welretro.common.bean.ProblemResByPageBean
import com.welretro.common.bean.QueryBrandRequestBean
import com.welretro.common.bean.QueryBrandResponseBean
import com.welretro.common.bean.SendSmsReq
import com.welretro.common.bean.SendSmsResp
import com.welretro.common.bean.SignTypeBean
import com.welretro.common.bean.SignTypeRep
import com.welretro.common.bean.TemplateReq
import com.welretro.jointdist.template_manage.bean.TemplateResp
import com.welretro.common.bean.WbProblemImgReqNew
import com.welretro.jointdist.scan.bean.BatchReportProblemReqBean
import com.welretro.jointdist.scan.bean.BatchReportProblemResBean
import com.welretro.jointdist.scan.bean.BeQuestionListResBean
import com.welretro.jointdist.scan.bean.BusinessHasPermissionsReq
import com.welretro.jointdist.scan.bean.BusinessHasPermissionsResp
import com.welretro.jointdist.scan.bean.BusinessReq
import com.welretro.jointdist.scan.bean.CanOperateExpressResp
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
import com.welretro.jointdist.scan.bean.FileUrlResponse
import com.welretro.jointdist.scan.bean.FileUrlResponseList
import com.welretro.jointdist.scan.bean.IdentifyBillPhoneReq
import com.welretro.jointdist.scan.bean.IdentifyBillPhoneResp
import com.welretro.jointdist.scan.bean.IgnoreModifyReqBean
import com.welretro.jointdist.scan.bean.ModifyExpressPrintLogReq
import com.welretro.jointdist.scan.bean.OcrResultReq
import com.welretro.jointdist.scan.bean.OcrResultResp
import com.welretro.jointdist.scan.bean.ProblemAdjustBrandReqBean
import com.welretro.jointdist.scan.bean.ProblemDeleteReqBean
import com.welretro.jointdist.scan.bean.ProblemReqByPageBean
import com.welretro.jointdist.scan.bean.ProblemTypeReqBean
import com.welretro.jointdist.scan.bean.ProblemTypeResBean
import com.welretro.jointdist.scan.bean.QueryExceptionReqBean
import com.welretro.jointdist.scan.bean.QueryExceptionResBean
import com.welretro.jointdist.scan.bean.SendConfigReq
import com.welretro.jointdist.scan.bean.SendConfigResp
import com.welretro.jointdist.scan.bean.SingleReportProblemReqBean
import com.welretro.jointdist.scan.bean.TakePhotoResp
import com.welretro.lib_base.network.BaseResp
import com.welretro.service.repo.bean.ExpressBrandBean
import com.welretro.service.repo.bean.ScanDataDB

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface JointDistScanApi {

    /**
     * 扫描结构化创建问题件和修改电子面单品牌
     */
    @POST("problem.record.editBrand4App")
    suspend fun editProblemBrand(@Body body: ProblemAdjustBrandReqBean): BaseResp<ScanDataDB>

    /**
     * 根据问题件/电子面单照片编码删除对应问题件和电子面单
     */
    @POST("problem.record.delRecord")
    suspend fun deleteProblemRecord(@Body body: ProblemDeleteReqBean): BaseResp<String>

    /**
     * Hits the same problem.record.delRecord path as deleteProblemRecord with the same
     * ProblemDeleteReqBean, but declares the data as BaseResp<Int> rather than BaseResp<String>.
     * Pick this method when the caller needs the number in the response. The converter must be
     * able to read the server's data field as an integer, or decoding fails and the suspend call
     * throws. For example, a data value of 3 decodes to 3 here. Through deleteProblemRecord, the
     * same value goes to a String field, and whether that works depends on the converter. Keep
     * both request types in step, because both methods build a body for one endpoint.
     */
    @POST("problem.record.delRecord")
    suspend fun deleteProblemRecordCount(@Body body: ProblemDeleteReqBean): BaseResp<Int>

    /**
     * App 端查询网点快递品牌信息
     */
    @POST("express.site.base.info")
    suspend fun getExpressSiteInfo(
        @Body body: QueryBrandRequestBean
    ): BaseResp<QueryBrandResponseBean>

    /**
     * 按站场品牌分页查询问题件
     */
    @POST("problem.record.pageByBrand4App.new")
    suspend fun pageProblemsByBrand(
        @Body body: ProblemReqByPageBean
    ): BaseResp<ProblemResByPageBean>

    /**
     * App端，更正的电子面单类型
     */
    @POST("data.dict.list")
    suspend fun listProblemReportExpresses(
        @Body body: ProblemReportExpressReqBean
    ): BaseResp<List<ProblemReportExpressResBean>>

    /**
     * 问题件结构化
     */
    @POST("problem.record.getProblemTypes")
    suspend fun getProblemTypes(
        @Body body: ProblemTypeReqBean
    ): BaseResp<List<ProblemTypeResBean>>

    /**
     * 根据拍照类型获取操作流程
     */
    @POST("cdc.config.center.operates")
    suspend fun listConfigOperates(
        @Body body: ConfigTypeBean
    ): BaseResp<List<TakePhotoResp>>

    /**
     * 问题件单条上报
     */
    @POST("problem.record.confirmReport")
    suspend fun confirmSingleProblemReport(@Body body: SingleReportProblemReqBean): BaseResp<Boolean>

    /**
     * 问题件批量上报
     */
    @POST("problem.record.batchConfirmReport")
    suspend fun batchConfirmProblemReport(@Body body: BatchReportProblemReqBean): BaseResp<BatchReportProblemResBean>

    /**
     * 业务下拉
     */
    @POST("user.page.business.new")
    suspend fun pageBusinesses(@Body body: BusinessReq): BaseResp<BusinessResp>

    /**
     * 扫描异常记录列表
     */
    @POST("scan.record.page.app.new")
    suspend fun pageScanExceptions(@Body body: QueryExceptionReqBean): BaseResp<QueryExceptionResBean>

    /**
     * 获取系统支持的快递品牌
     */
    @POST("express.brand.all")
    suspend fun listAllExpressBrands(): BaseResp<List<ExpressBrandBean>>

    /**
     * 获取系统的扫描类型
     */
    @POST("data.dict.list")
    suspend fun listExpressTypes(@Body body: ExpressTypeReqBean): BaseResp<List<ExpressTypeResBean>>

    /**
     * 获取配置列表
     */
    @POST("tuxi.base.ICdcBaseInfoService.listAllConfig")
    suspend fun listAllConfigs(@Body body: ConfigReq): BaseResp<List<MainConfigBean>>

    /**
     * 删除脚单
     */
    @POST("tuxi.push.delBill")
    suspend fun deleteBill(@Body body: DelBillReq): BaseResp<String>

    /**
     * 忽略扫描记录
     */
    @POST("scan.record.ignore")
    suspend fun ignoreScanRecord(@Body body: IgnoreModifyReqBean): BaseResp<Int>

    /**
     * 快递品牌账号权限校验
     */
    @POST("user.check.express.account.auth")
    suspend fun checkExpressAccountAuth(@Body body: BusinessHasPermissionsReq): BaseResp<BusinessHasPermissionsResp>

    /**
     * 修改下一站
     */
    @POST("add.log.edit.nextStation")
    suspend fun editNextStationLog(@Body body: ChangeNextSiteLogReq): BaseResp<Boolean>

    /**
     * 修改快递品牌
     */
    @POST("add.log.edit.expressBrand")
    suspend fun editExpressBrand(@Body body: ModifyExpressPrintLogReq): BaseResp<Boolean>

    /**
     * 修改集装袋号
     */
    @POST("add.log.edit.containerNo")
    suspend fun editContainerNo(@Body body:ChangeCQHPrintLogReq): BaseResp<Boolean>

    /**
     * 获取操作权限的线上品牌数据
     */
    @POST("user.can.operate.express.list")
    suspend fun listOperableExpresses(): BaseResp<List<CanOperateExpressResp>>

    /**
     * 获取可操作的文件信息列表
     */
    @POST("tuxi.base.FileService.getOperateFileInfoList")
    suspend fun getOperateFileList(@Body body: FileInfoListBean): BaseResp<List<String>>

    /**
     * 删除file
     */
    @POST("tuxi.base.FileService.deleteFile")
    suspend fun deleteFile(@Body body: DeleteFileReqBean): BaseResp<String>

    /**
     * 重新上传电单
     */
    @POST("tuxi.push.afreshUpload")
    suspend fun retryUpload(@Body body: IgnoreModifyReqBean): BaseResp<String>

    /**
     * 编辑扫描记录的快递信息
     */
    @POST("scan.record.edit.express")
    suspend fun editScanExpress(@Body body: IgnoreModifyReqBean): BaseResp<Int>

    /**
     * 获取文件和图片的url
     */
    @POST("tuxi.base.FileService.getFileUrlByFileName")
    suspend fun getFileUrlByName(@Body body: FileNameBean): BaseResp<FileUrlResponse>

    /**
     * This is the plural counterpart of getFileUrlByName. It takes a WbProblemImgReqNew body
     * instead of FileNameBean and decodes into FileUrlResponseList instead of FileUrlResponse. So
     * a caller that has several file names can send them in one request, where getFileUrlByName
     * would need one round trip per name. The two result types are separate classes, so code that
     * handles one cannot take the other without a mapping step. Like the other methods here, an
     * HTTP error status surfaces as an exception from the suspend call and not as an empty list.
     */
    @POST("tuxi.base.FileService.queryFileExternalUrlsByFileNames")
    suspend fun queryFileExternalUrls(@Body body: WbProblemImgReqNew): BaseResp<FileUrlResponseList>

    /**
     * 分页查询发送配置
     */
    @POST("tuxi.sendConfig.page")
    suspend fun pageSendConfigs(@Body body: SendConfigReq): BaseResp<SendConfigResp>

    /**
     * 手机识别接口
     */
    @POST("tuxi.cdc.phone.ocr")
    suspend fun recognizePhoneOcr(@Body body: OcrResultReq): BaseResp<OcrResultResp>

    /**
     * 校验用户短信余量
     */
    @POST("tuxi.valid.user.sms.qty")
    suspend fun validateSmsQuota(@Body body: SendSmsReq): BaseResp<SendSmsResp>

    /**
     * 智能识别手机号
     */
    @POST("tuxi.push.identify.bill.phone")
    suspend fun identifyBillPhone(@Body body: IdentifyBillPhoneReq): BaseResp<IdentifyBillPhoneResp>

    /**
     * 批量新增或编辑签名类型
     */
    @POST("tuxi.signTypeCustomize.batch.addOrEdit")
    suspend fun batchAddOrEditSignTypes(@Body body: SignTypeRep): BaseResp<Boolean>

    /**
     * 签名类型列表
     */
    @POST("tuxi.signTypeCustomize.list")
    suspend fun listSignTypes(): BaseResp<List<SignTypeBean>>

    /**
     * 查询签收地址标签列表
     */
    @POST("base.SmsSignAddrLabelService.querySignAddrLabelList")
    suspend fun listSignAddressLabels(): BaseResp<List<AddressLabelResp>>

    /**
     * 新增签收地址标签
     */
    @POST("base.SmsSignAddrLabelService.addSignAddrLabel")
    suspend fun addSignAddressLabel(@Body body: AddressLabelReq): BaseResp<AddressLabelResp>

    /**
     * 删除签收地址标签
     */
    @POST("base.SmsSignAddrLabelService.deleteSignAddrLabel")
    suspend fun deleteSignAddressLabel(@Body body: IdBean): BaseResp<Boolean>

    /**
     * 查询短信模板
     */
    @POST("base.SmsSignTemplateService.querySmsTemplateList")
    suspend fun listSmsTemplates(@Body body: TemplateReq): BaseResp<List<TemplateResp>>

    /**
     * 批量上传轨迹
     */
    @POST("tuxi.push.batchUploadTrack")
    suspend fun batchUploadTrack(@Body body: BatchUploadTrackReq): BaseResp<BatchUploadTrackResp>

    /**
     * 百度新版OCR扫描
     */
    @POST("data.dict.scanByBaiduNewOCR")
    suspend fun triggerBaiduOcrScan(): BaseResp<Boolean>

    /**
     * 识别电子面单
     */
    @POST
    suspend fun discernExpressByUrl(@Url url: String, @Body body: DiscernExpressReq): BaseResp<ScanDataDB>

    /**
     * 按品牌分组统计问题件数量
     */
    @POST("problem.record.groupStatisticsNumByBrand")
    suspend fun groupProblemCountByBrand( ): BaseResp<List<BeQuestionListResBean>>

}
