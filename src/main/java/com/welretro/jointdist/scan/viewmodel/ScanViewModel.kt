/*
 * Holds the state and server calls behind a scan screen, where the scan type set by the screen
 * decides method names, OCR switches, labels, sounds and which saved dispatcher applies. Scanned
 * bill codes go to the server through requestDiscernExpress and come back as ScanDataDB records
 * posted to scanDbResult. Phone identification, sign types, brand changes and dispatcher lookups
 * follow the same pattern: a coroutine in viewModelScope calls Repo and posts a typed success to a
 * live data field. Local records live in LocalRepo and are uploaded or deleted in batches of 20,
 * where only the last batch sets the final load status. Mutable fields such as location, template,
 * siteCode, generatedBillCode and scanDataDB are set by the screen or by earlier calls and are
 * read when later requests are built, so they must be in place before those requests run.
 */
package com.welretro.jointdist.scan.viewmodel

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.baidu.location.BDLocation
import com.welretro.common.bean.BatchUploadTrackReq
import com.welretro.common.bean.BatchUploadTrackResp
import com.welretro.common.bean.BusinessResp
import com.welretro.common.bean.CanDaiPaiResBean
import com.welretro.common.bean.ProblemReportExpressReqBean
import com.welretro.common.bean.ProblemReportExpressResBean
import com.welretro.common.bean.QueryBrandRequestBean
import com.welretro.common.bean.QueryBrandResponseBean
import com.welretro.common.bean.SendSmsReq
import com.welretro.common.bean.SendSmsResp
import com.welretro.common.bean.SignTypeBean
import com.welretro.jointdist.template_manage.bean.TemplateResp
import com.welretro.common.bean.localOrderToUpload
import com.welretro.jointdist.scan.R
import com.welretro.jointdist.scan.ZtoRawAudioManager
import com.welretro.jointdist.scan.bean.BillInfoVo
import com.welretro.jointdist.scan.bean.BusinessHasPermissionsReq
import com.welretro.jointdist.scan.bean.BusinessNoPassBean
import com.welretro.jointdist.scan.bean.BusinessReq
import com.welretro.jointdist.scan.bean.CanOperateExpressResp
import com.welretro.jointdist.scan.bean.ChangeNextSiteLogReq
import com.welretro.jointdist.scan.bean.DataInfo
import com.welretro.jointdist.scan.bean.DelBillReq
import com.welretro.jointdist.scan.bean.Express
import com.welretro.jointdist.scan.bean.FileInfoListBean
import com.welretro.jointdist.scan.bean.IdentifyBillPhoneResp
import com.welretro.jointdist.scan.bean.ModifyExpressPrintLogReq
import com.welretro.jointdist.scan.bean.ProblemAdjustBrandReqBean
import com.welretro.jointdist.scan.bean.SendConfigReq
import com.welretro.jointdist.scan.bean.SendConfigResp
import com.welretro.jointdist.scan.bean.TakePhotoResp
import com.welretro.jointdist.scan.repo.LocalRepo
import com.welretro.jointdist.scan.repo.Repo
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.network.BaseResp
import com.welretro.lib_base.network.DataState
import com.welretro.lib_base.network.ResState
import com.welretro.lib_base.network.interceptor.WorkerService
import com.welretro.lib_base.network.net.SingleStateLiveData
import com.welretro.lib_base.support.SingleLiveData
import com.welretro.lib_base.utils.BillImageStore
import com.welretro.lib_base.utils.LoadStatus
import com.welretro.lib_base.utils.SpUtils
import com.welretro.service.repo.DbHelper
import com.welretro.service.repo.bean.ExpressBrandBean
import com.welretro.service.repo.bean.ScanDataDB
import com.brivitro.framework.zmas.ZMASCat
import com.brivitro.framework.zmas.ZMASLog
import kotlinx.coroutines.launch
import app.session.CurrentAddressHolder
import app.session.CurrentUserHolder
import app.util.coroutine.SuspendBlock
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import config.ScanConfigHelper
import asset.AssetReader

/**
 * Network calls below go through repo. Stored scans mostly go through localRepo, though
 * requestBusiness reads bills through DbHelper instead.
 */
class ScanViewModel(val repo: Repo, val localRepo: LocalRepo) : BaseViewModel() {

    // 服务通信接口
    @Autowired(name = "/worker/worker_request")
    lateinit var workerService: WorkerService

    /**
     * Router injection fills workerService here. The companion's enqueueUpload reads that field,
     * and reading a lateinit property before it is set throws.
     */
    init {
        RouterHelper.getInstance().inject(this)
    }

    //扫描数据类型
    @JvmField
    var scanType: Int = 1
    //扫描总数量
    var scanCount = ObservableInt(0)
    //扫描成功数量
    var successCount = ObservableInt(0)

    //扫描数据库结果
    val scanDbResult = SingleLiveData<ScanDataDB>()
    //toast数据
    val toastMessage = SingleLiveData<String>()

    //识别电话结果
    val identifyBillPhoneResult = SingleLiveData<ScanDataDB>()

    //批量上传轨迹返回
    val batchUploadResult = SingleLiveData<BatchUploadTrackResp>()

    //品牌权限校验未通过结果
    val noPassResult = SingleLiveData<Pair<Int, BusinessNoPassBean>>()

    //签收类型
    val signTypes = SingleLiveData<List<SignTypeBean>>()

    //加载品牌回调
    val brandLoaded = SingleLiveData<Any?>()

    //短信剩余
    val smsRemain = SingleLiveData<SendSmsResp>()

    /**
     * Filled by getCanOperateExpressList, which posts only a successful result that casts to a
     * list.
     */
    val canOperateExpresses = SingleLiveData<List<CanOperateExpressResp>>()

    //问题电子面单
    val problemReportExpresses =
        SingleStateLiveData<List<ProblemReportExpressResBean>>()

    //需要修改的问题件
    var scanDataDB: ScanDataDB? = null

    //修改派件问题品牌
    val adjustBrandResult = SingleStateLiveData<ScanDataDB>()

    //下一站配置
    val nextSiteConfig = SingleLiveData<SendConfigResp>()

    //派件数据
    val dispatchData = SingleLiveData<BusinessResp.Data>()
    /**
     * Counterpart of dispatchData, posted by requestBusiness when its type argument is not 0.
     */
    val proxyDispatchData = SingleLiveData<BusinessResp.Data>()

    //模板
    var template: TemplateResp? = null

    //拍照数据
    var takePhotoList: List<TakePhotoResp>? = null

    //派件员网点code
    var siteCode: String? = null

    //生成的单号
    var generatedBillCode: String? = null

    //快递品牌列表
    var expressList: MutableList<Express>? = null

    /** The send brands of the mixed scan: read once; the brand sheet marks the chosen ones in this list. */
    val sendBrandList: List<ExpressBrandBean> by lazy { getExpressBrands() }

    /**
     * Set from outside and read whenever a discern, upload, brand-change or print-log request is
     * built, so a change affects only requests built after it.
     */
    var location: BDLocation? = null


    /**
     * 识别单号
     */
    fun requestDiscernExpress(billCode: String, isInput: Boolean) {
        // The loading state is set before the coroutine starts, and an error or success result
        // ends it with FAIL or SUCCESS.
        loadStatus.value = LoadStatus.LOADING
        viewModelScope.launch {
            // Scan type 6 uses the discernExpress4Problem server method, and every other type uses
            // the plain discernExpress.
            val methodName =
                if (scanType == 6) "tuxi.push.discernExpress4Problem" else "tuxi.push.discernExpress"
            // The saved dispatcher for this scan type supplies the license key from its unionId,
            // so with none saved licenseKey is null.
            val licenseKeyVo = ScanConfigHelper.getBusiness(scanType)
            val licenseKey: String? = licenseKeyVo?.unionId
            val unionId: String = ScanConfigHelper.getUnionId(scanType)
            val longitude = location?.longitude.toString()
            val latitude = location?.latitude.toString()
            val locationAddress = location?.addrStr ?: ""

            // A proxy dispatcher id is sent only when the saved proxy config exists and its
            // canDispatchProxy is true. Otherwise dispatchProxy stays null.
            val canDaiPaiResBean = canDaiPaiBean()
            val dispatchProxy =
                canDaiPaiResBean?.let {
                    if (it.canDispatchProxy) ScanConfigHelper.getProxyBusiness(scanType)?.unionId else null
                }

            val state = repo.discernExpress(
                methodName,
                licenseKey,
                billCode,
                unionId,
                longitude,
                latitude,
                locationAddress,
                isInput,
                dispatchProxy
            )
            // Every failure gives a toast (which frees the next scan) and a log line.
            if (state is ResState.Error) {
                // An error payload in the STATE_ERROR data state also records a custom event
                // tagged with the user's cdcName and the bill code.
                val errResp = state.data as? BaseResp<*>
                errResp?.let {
                    if (it.dataState == DataState.STATE_ERROR) {
                        ZMASCat.custom("scan_network_poor_request_${CurrentUserHolder.userInfo?.cdcName}_$billCode")
                    }
                }
                //服务器返回错误
                val message = state.exception.message ?: errResp?.error?.message.toString()
                toastMessage.postValue(message)
                val msg = "requestDiscernExpress Error: $message"
                ZMASLog.info(
                    if (billCode.isNullOrBlank()) "module_scan,$msg" else "module_scan,billCode = $billCode,$msg",
                    "module_scan",
                    "Default"
                )
                loadStatus.value = LoadStatus.FAIL
            } else if (state is ResState.Success) {
                val msg = "requestDiscernExpress success: $state"
                ZMASLog.info(
                    if (billCode.isNullOrBlank()) "module_scan,$msg" else "module_scan,billCode = $billCode,$msg",
                    "module_scan",
                    "Default"
                )
                //服务器返回成功
                val data = state.data as? ScanDataDB
                // The scanned code overwrites the record's billCode before it is posted, so
                // observers see the code exactly as it was passed in.
                data?.let {
                    it.billCode = billCode
                    scanDbResult.postValue(it)  // 使用非空的data
                }
                loadStatus.value = LoadStatus.SUCCESS
            }
        }
    }

    /**
     * 按每批20条上报下一站修改日志
     */
    fun requestEditNextStationLog(
        newNextStation: String?,
        oldNextStation: String,
        list: List<BillInfoVo>
    ) {
        // Example: 45 bills give chunks of 20, 20 and 5, each sent by its own coroutine. The three
        // log requests run independently, and their results are not read.
        list.chunked(20).forEach {
            viewModelScope.launch {
                // The address comes from CurrentAddressHolder, not from location, and it is read
                // when each chunk's coroutine runs.
                val address = CurrentAddressHolder.address?.address ?: ""
                val latitude = CurrentAddressHolder.address?.latitude.toString()
                val longitude = CurrentAddressHolder.address?.longitude.toString()
                val req = ChangeNextSiteLogReq(
                    address,
                    latitude,
                    longitude,
                    newNextStation,
                    oldNextStation,
                    it
                )
                repo.changeNextSiteLog(req)
            }
        }
    }

    /**
     * 获取签收类型
     */
    fun getSignType() {
        viewModelScope.launch {
            val state = repo.getSignType()
            // Only a successful result that casts to a list reaches signTypes, and errors post
            // nothing.
            if (state is ResState.Success) {
                val data = state.data as? List<SignTypeBean>
                data?.let {
                    signTypes.postValue(it)  // 使用非空的data
                }
            }
        }
    }

    /**
     * 保存签收类型
     */
    fun updateScanDbSignType(signTypeBean: SignTypeBean) {
        viewModelScope.launch {
            val userCd = CurrentUserHolder.userInfo?.userCd.orEmpty()
            // Every local scan of the current type for the current user gets the chosen sign type
            // name and its id as text. The whole list is then written back in one update.
            val list = localRepo.getScanList(scanType, userCd)
            list.forEach {
                it.signType = signTypeBean.signTypeName
                it.signTypeCode = signTypeBean.id.toString()
            }
            localRepo.updateScanList(list)
        }
    }

    /**
     * 获取问题电子面单品牌信息
     */
    fun getProblemRePortExpress(db: ScanDataDB) {
        // Remembers the bill so later steps, such as the brand sheet through scanData, know which
        // bill the brand list was opened for.
        this.scanDataDB = db
        viewModelScope.launch {
            // An empty request bean is sent, and the result is delivered through
            // problemReportExpresses, which is handed to the repository call.
            val reqBean = ProblemReportExpressReqBean()
            repo.getProblemReportExpress(reqBean, problemReportExpresses)
        }
    }

    /**
     * 获取可操作的快递公司列表
     */
    fun getCanOperateExpressList() {
        viewModelScope.launch {
            val state = repo.getCanOperateExpressList()
            if (state is ResState.Success) {
                val list = state.data as? List<CanOperateExpressResp>
                list?.let {
                    canOperateExpresses.postValue(it)  // 使用非空的data
                }
            }

        }
    }

    //读取本地保存的代派配置
    fun canDaiPaiBean(): CanDaiPaiResBean? {
        // Read fresh from key can_dai_pai on every call. Both callers treat a null result as no
        // proxy settings.
        return SpUtils.kv.getObject("can_dai_pai", CanDaiPaiResBean::class.java)
    }

    /**
     * 修改问题件电子面单关联的物流公司
     */
    fun adjustBrand(db: ScanDataDB, brandBean: ExpressBrandBean) {
        // The request is built at call time, so location and the bill code are captured before the
        // coroutine runs.
        val expressCd = brandBean.expressCd
        val billCode = db.billCode
        val longitude = location?.longitude.toString()
        val latitude = location?.latitude.toString()
        // This reads location.address.address, not addrStr as the discern request does, and it
        // falls back to an empty address when location is null.
        val locationAddress = location?.address?.address ?: ""
        val reqBean = ProblemAdjustBrandReqBean(
            expressCd,
            billCode,
            "WT4000",
            longitude,
            latitude,
            locationAddress
        )
        viewModelScope.launch {
            // The outcome reaches adjustBrandResult through the repository call rather than being
            // read here.
            repo.adjustBrand(reqBean, adjustBrandResult)
        }
    }


    /**
     * 获取下一站信息
     */
    fun getNextSite() {
        viewModelScope.launch {
            // The request carries only the user's cdcCd, so with no user the cdcCd is null.
            val config = SendConfigReq(cdcCd = CurrentUserHolder.userInfo?.cdcCd)
            val state = repo.getSendConfig(config)
            if (state is ResState.Success) {
                val resp = state.data as? SendConfigResp
                resp?.let {
                    nextSiteConfig.postValue(it)  // 使用非空的data
                }
            }
        }
    }


    fun initBaiduOcr(activity: Activity) {
        viewModelScope.launch {
            // OCR setup runs inside viewModelScope with the given activity, and releaseBaiduOcr is
            // its counterpart.
            SuspendBlock.run(activity)
        }
    }

    /**
     * 校验短信剩余数量
     */
    fun checkSmsRemain(req: SendSmsReq) {
        viewModelScope.launch {
            val state = repo.checkSmsRemain(req)
            if (state is ResState.Success) {
                // A success payload must be a SendSmsResp, because the hard cast throws on any
                // other type.
                smsRemain.postValue(state.data as SendSmsResp)
            } else if (state is ResState.Error) {
                // Errors use the base toastLiveData, not toastMessage.
                toastLiveData.postValue(state.exception.message)
            }
        }
    }

    fun releaseBaiduOcr() {
        viewModelScope.launch {
            SuspendBlock.release()
        }
    }

    /**
     * 判断当前扫描类型是否开启了OCR，扫描枪设备不开启
     */
    fun isOcrEnabled(): Boolean {
        var isOcrOpen = false
        val deviceModel = SpUtils.getInt2("device_model")
        // A device model of 1 forces OCR off before the scan type is looked at.
        if (deviceModel == 1) {
            isOcrOpen = false
        } else {
            // Only scan types 2 and 5 have an OCR switch, stored under is_ocr_pj and is_ocr_qs,
            // and every other type stays false. Example: device model 0 with type 5 and is_ocr_qs
            // true gives true.
            when (scanType) {
                2 -> {
                    isOcrOpen = SpUtils.getBoolean2("is_ocr_pj", false)
                }

                5 -> {
                    isOcrOpen = SpUtils.getBoolean2("is_ocr_qs", false)
                }
            }
        }
        return isOcrOpen
    }

    /**
     * 模板类型为空且开启了OCR时返回true
     */
    fun isTemplateTypeEnabled(): Boolean {
        val templateType = template?.type
        // Example: a null template gives a null type, so the result is just isOcrEnabled(). A
        // template whose type is "A" gives false whatever OCR says.
        return if (templateType.isNullOrBlank() && isOcrEnabled()) {
            true
        } else {
            false
        }
    }

    /**
     * 获取当前是否允许地址标签
     */
    fun needsAddressLabel(): Boolean {
        template?.let {
            // All three must hold: the template's addressLabelFlag is set, it has no id, and OCR
            // is on. With no template the answer is false.
            return it.addressLabelFlag && it.id == null && isOcrEnabled()
        }
        return false
    }

    /**
     * 获取上传按钮文案
     */
    fun getActionLabel(): String {

        // Types 2 and 5 switch to the SMS wording only when isOcrEnabled is true. Type 6 gets its
        // own label whatever OCR says.
        return when (scanType) {
            6 -> "做问题件"
            2 -> if (isOcrEnabled()) "派件+短信" else "点击上传"
            3, 4 -> "点击上传"
            5 -> if (isOcrEnabled()) "签收+短信" else "点击上传"
            else -> "点击上传"
        }
    }

    /**
     * 获取本地保存的品牌列表
     */
    fun getExpressBrands(): List<ExpressBrandBean> {
        // Reads straight from brandDao on the calling thread, and sendBrandList caches the first
        // such read.
        return localRepo.brandDao.getAll()
    }

    /** The SMS template the scan config page saved for dispatch scans ("pai_sms_module"). */
    fun getCachePaiSmsModule(): TemplateResp? = SpUtils.getObj("pai_sms_module", TemplateResp::class.java)

    /**
     * 签收扫描时获取已保存的签收类型
     */
    fun getSavedSignType(): SignTypeBean? {
        // Only the sign scan, type 5, has a saved sign type. Other types get null, so batch upload
        // sends no sign type name for them.
        return if (scanType == 5) {
            SpUtils.kv.getObject("sign_type", SignTypeBean::class.java)
        } else {
            null
        }
    }

    /**
     * 判断当前扫描类型是否在允许列表内且未开启OCR
     */
    fun isTypeInAllowedList(): Boolean {
        val allowedTypes = listOf(1, 2, 3, 4, 8)
        // Example: type 2 with OCR on gives false even though 2 is listed, and type 6 gives false
        // whatever OCR says.
        return !isOcrEnabled() && scanType in allowedTypes
    }

    /**
     * 工号查询获取id
     */
    fun requestBusiness(context: Context?, scanUserCd: String, type: Int) {
        // A null context ends the call without a request or toast, because the context is needed
        // later to read local bills.
        if (context == null) return
        viewModelScope.launch {
            // Fetches the dispatcher list for the user's cdcCd, and matching against scanUserCd is
            // then done locally.
            val req =
                BusinessReq(1, 999, CurrentUserHolder.userInfo?.cdcCd.toString(), "")
            val state = repo.queryBusiness(req)
            if (state is ResState.Error) {
                //服务器返回错误
                toastLiveData.postValue(state.exception.message)
            } else if (state is ResState.Success) {
                //服务器返回成功
                var findIt = false
                val expressCodes = ArrayList<String>()
                val business = state.data as? BusinessResp
                business?.data?.forEach {
                    // Each entry whose userCd equals the scanned one is handled, so with duplicate
                    // matches every match is processed and the ok sound plays once per match.
                    if (it.userCd == scanUserCd) {

                        val userCd = CurrentUserHolder.userInfo?.userCd.orEmpty()
                        //收集本地保存单据的快递品牌
                        val currentUserBills =
                            DbHelper.getScanAllList(context, scanType, userCd)
                        // Builds a distinct list of express codes over the current user's saved
                        // bills of this type. Example: bills with codes A, B, A give [A, B].
                        for (billCode in currentUserBills) {
                            if (!expressCodes.contains(billCode.expressCode)) {
                                expressCodes.add(billCode.expressCode)
                            }
                        }

                        // When bills are present, the dispatcher goes through the permission check
                        // in requestBusinessHasPermissions. With no bills there is nothing to
                        // check, so it is saved at once.
                        if (expressCodes.isNotEmpty()) {
                            val businessHasPermissionsReq = BusinessHasPermissionsReq(
                                expressBrandList = expressCodes,
                                unionId = it.unionId ?: "",
                                type = type
                            )
                            requestBusinessHasPermissions(businessHasPermissionsReq, it)
                        } else {
                            // Type 0 stores and posts the normal dispatcher, and any other type
                            // stores and posts the proxy dispatcher.
                            if (type == 0) {
                                ScanConfigHelper.saveBusiness(scanType, it)
                                dispatchData.postValue(it)
                            } else {
                                ScanConfigHelper.saveProxyBusiness(scanType, it)
                                proxyDispatchData.postValue(it)
                            }
                            ZMASCat.event("disp_by_scan")
                        }

                        ZtoRawAudioManager.Holder.instance.playRawResource(R.raw.scanok)
                        findIt = true
                    }
                }
                // When nothing matches, the user gets a toast and the tip sound instead of the ok
                // sound.
                if (!findIt) {
                    toastLiveData.postValue("未识别到相关派件员")
                    ZtoRawAudioManager.Holder.instance.playRawResource(R.raw.express_tip_voice)
                }
            }
        }
    }

    /**
     * 校验派件员是否有操作这些快递品牌的权限
     */
    private fun requestBusinessHasPermissions(
        businessHasPermissionsReq: BusinessHasPermissionsReq,
        data: BusinessResp.Data
    ) {
        viewModelScope.launch {
            // 验证通过直接使用，不通过弹窗 (the check and its outcome live in checkBusinessPermissions)
            checkBusinessPermissions(businessHasPermissionsReq, data)
        }
    }


    /**
     * 保存数据库
     */
    fun insertScan(context: Context, currentBitmap: Bitmap?, db: ScanDataDB) {
        viewModelScope.launch {
            // insertScanData runs later in the coroutine, so this call returns before it does.
            insertScanData(db, context, currentBitmap)
        }
    }

    /**
     * 按每批20条批量上传轨迹
     */
    fun requestBatchUploadTrack(datas: MutableList<ScanDataDB>) {
        // These counters are shared by every batch coroutine. successCount here is a local total,
        // separate from the successCount field.
        var totalSize = 0
        var successCount = 0
        var failCount = 0
        // isEnd is fixed while the loop runs, before any coroutine starts. Example: for 45 bills
        // the running totals are 20, 40 and 45, so only the third batch is final. Only that batch
        // shows an error toast, or posts the summary, and sets the final status.
        datas.chunked(20).forEachIndexed { _, bills ->
            totalSize += bills.size
            val isEnd = totalSize == datas.size
            viewModelScope.launch {
                loadStatus.value = LoadStatus.LOADING
                // Each batch reads scan config, user, location, sign type and template when its
                // own coroutine runs.
                val listData = bills.localOrderToUpload()
                val unionId = ScanConfigHelper.getUnionId(scanType)
                val userUnionId = CurrentUserHolder.userInfo?.unionId.toString()
                val longitude = location?.longitude.toString()
                val latitude = location?.latitude.toString()
                val locationAddress = location?.addrStr
                val signTypeName = getSavedSignType()?.signTypeName
                val signTypeCode = getSavedSignType()?.id.toString()
                val businessUnionId = ScanConfigHelper.getBusiness(scanType)?.unionId
                // The proxy dispatcher is attached only when the saved proxy config has
                // canBelongDispProxy set. This is a different flag from the canDispatchProxy
                // checked when discerning.
                val proxyUnionId =
                    if (canDaiPaiBean()?.canBelongDispProxy == true) ScanConfigHelper.getProxyBusiness(scanType)?.unionId else null
                val templateType = template?.type
                val templateId = template?.id?.toLong()
                val req = BatchUploadTrackReq(
                    listData,
                    generatedBillCode,
                    unionId,
                    userUnionId,
                    siteCode,
                    longitude,
                    latitude,
                    locationAddress,
                    signTypeName,
                    signTypeCode,
                    null,
                    proxyUnionId,
                    businessUnionId,
                    templateType,
                    templateId
                )
                val state = repo.batchUploadTrack(req)

                if (state is ResState.Error) {
                    //服务器返回错误
                    if (isEnd) {
                        toastLiveData.postValue(state.exception.message)
                        loadStatus.value = LoadStatus.FAIL
                        totalSize = 0
                    }
                } else if (state is ResState.Success) {
                    //返回的单据保留在本地，其余的删除
                    val remainList = bills.toMutableList()
                    val resp = state.data as? BatchUploadTrackResp
                    if (resp != null) {
                        resp.data.forEach {
                            // The stored copy is looked up by bill code and current user. A
                            // returned bill with no stored copy is still taken off the delete
                            // list.
                            val localDb = localRepo.getScanData(it.billCode, CurrentUserHolder.userInfo?.userCd ?: "")
                            if (localDb != null) {
                                localDb.msg = it.msg
                                localRepo.updateScan(localDb)
                            }
                            remainList.removeAll { item -> item.billCode == it.billCode }
                        }
                        failCount += resp.failCount
                        successCount += resp.successCount
                    }
                    localRepo.deleteScanList(remainList)
                    if (isEnd) {
                        // The summary carries an empty data list plus the failure and success
                        // counts added up in the shared counters.
                        batchUploadResult.postValue(BatchUploadTrackResp(ArrayList(), failCount, successCount))
                        loadStatus.value = LoadStatus.SUCCESS
                        totalSize = 0
                    }
                }
            }
        }
    }

    fun requestBrandInfo() {
        viewModelScope.launch {
            // With no logged-in cdcCd the coroutine returns before the request, so brandLoaded is
            // not posted.
            val cdcCd = CurrentUserHolder.userInfo?.cdcCd ?: return@launch
            val req = QueryBrandRequestBean(
                cdcCd,
                "YTO",
                "1"
            )
            val state = repo.queryBrand(req)
            if (state is ResState.Error) {
                // A failed query still generates a bill code and leaves siteCode as it was.
                generateBillCode()
            } else if (state is ResState.Success) {
                val resp = state.data as? QueryBrandResponseBean
                val stationId = resp?.siteCd
                // siteCode needs a nonblank siteCd, and AssetReader.read() must return at least 2
                // characters or substring throws. Example: read() returning "ABCDEF" with siteCd
                // "123" gives "CQCDEF12300".
                if (!stationId.isNullOrBlank()) {
                    val merchantId =
                        AssetReader.read().substring(2)
                    siteCode = "CQ$merchantId$stationId" + "00"
                }
                generateBillCode()
            }
            // Posted after either outcome, so observers learn that the brand step has finished.
            brandLoaded.postValue(null)
        }
    }

    /**
     * 生成单号
     */
    fun generateBillCode() {
        // read() must return at least 4 characters. Example: "ABCDEF" gives merchantId "CD" and
        // the code "ZXZBCDABCDEF1".
        val merchantId = AssetReader.read().substring(2, 4)
        generatedBillCode = "ZXZB" + merchantId + AssetReader.read() + "1"
    }

    /**
     * 播放扫描声音
     */
    fun playScanVoice(context: Context?) {
        context ?: return
        // Types without an entry here have no scan sound and return before any coroutine starts.
        val resName = when (scanType) {
            1 -> "scan_dp"
            2 -> "scan_pj"
            3 -> "scan_dj"
            4 -> "scan_fj"
            5 -> "scan_qs"
            8 -> "scan_fp"
            else -> null
        }
        if (resName == null) {
            return
        }
        viewModelScope.launch {
            ZtoRawAudioManager.Holder.instance.playByName(resName)
        }
    }

    fun cqhChangLogGrouping(
        edityBillList: MutableList<ScanDataDB>,
        oldNextStation: String?,
        merchantName: String?
    ) {
        viewModelScope.launch {
        }

    }

    //ocr修改电话后更新本地单据
    fun updateScanDataPhone(ocrPhone: String?, scanDataDB: ScanDataDB) {
        viewModelScope.launch {
            // A blank OCR phone keeps the stored phone, but the record is still written back.
            if (!ocrPhone.isNullOrBlank())
                scanDataDB.phone = ocrPhone
            localRepo.updateScanList(listOf(scanDataDB))
        }
    }

    /**
     * 识别面单电话
     */
    fun getIdentifyBillPhone(db: ScanDataDB) {
        viewModelScope.launch {
            // The lookup uses the bill's code and express code. The passed record is updated in
            // place and then reposted.
            val state = repo.getIdentifyBillPhone(db.billCode, db.expressCode)
            if (state is ResState.Success) {
                //服务器返回成功
                val msg = "getIdentifyBillPhone success data = ${state.data}"
                val billCode = db.billCode
                ZMASLog.info(
                    if (billCode.isNullOrBlank()) "module_scan,$msg" else "module_scan,billCode = $billCode,$msg",
                    "module_scan",
                    "Default"
                )
                val scanResult = state.data as? IdentifyBillPhoneResp
                scanResult?.let {
                    // Fields are copied only when identifySuccess is 1. Otherwise the record goes
                    // out unchanged.
                    if (it.identifySuccess == 1) {
                        db.phone = scanResult.phone
                        db.smsChannel = scanResult.smsChannel
                        db.modifyPhoneFlag = scanResult.modifyPhoneFlag
                        db.smsChannelLogo = scanResult.smsChannelLogo
                        db.identifySuccess = scanResult.identifySuccess
                    }
                }
            } else if (state is ResState.Error) {
                val msg = "getIdentifyBillPhone error data = ${state.data}"
                val billCode = db.billCode
                ZMASLog.info(
                    if (billCode.isNullOrBlank()) "module_scan,$msg" else "module_scan,billCode = $billCode,$msg",
                    "module_scan",
                    "Default"
                )
            }
            // Posted after success, error or any other state, so the caller always gets the record
            // back and the load status ends as SUCCESS.
            identifyBillPhoneResult.postValue(db)
            loadStatus.value = LoadStatus.SUCCESS
        }
    }

    /**
     * 按每批20条删除单据，全部完成后删除本地数据和图片
     */
    fun delBill(context: Context, billList: List<ScanDataDB>) {
        var totalSize = 0
        viewModelScope.launch {
            loadStatus.value = LoadStatus.LOADING
            // Unlike the upload, the batches run one after another in a single coroutine, each
            // waiting for repo.delBill before the next starts. Example: 25 bills send 20 and then
            // 5, and only the 5-bill batch is final.
            billList.chunked(20).forEachIndexed { _, bills ->
                totalSize += bills.size
                val isEnd = totalSize == billList.size
                val billDataList = ArrayList<DataInfo>()
                for (db in bills) {
                    billDataList.add(DataInfo(db.billCode, db.expressCode))
                }
                val reqData = DelBillReq(
                    billDataList,
                    ScanConfigHelper.getUnionId(scanType)
                )
                ZMASLog.info("module_scan,delBill reqData = $reqData", "module_scan", "Default")
                val state = repo.delBill(reqData)
                if (state is ResState.Error) {
                    //出错
                    if (isEnd) {
                        toastLiveData.postValue(state.exception.message)
                        loadStatus.value = LoadStatus.FAIL
                        totalSize = 0
                    }
                    ZMASLog.info("module_scan,delBill error = ${state.exception.message}", "module_scan", "Default")
                } else if (state is ResState.Success) {
                    if (isEnd) {
                        // The whole billList is deleted locally once the last batch succeeds.
                        localRepo.deleteScanList(billList)
                        // With exactly one bill, only that bill's images are cleared. Any other
                        // count calls clearBillImages with an empty bill code, which the log
                        // records as deleting all photos.
                        if (billList.size != 1) {
                            BillImageStore.clearBillImages(context, "")
                            ZMASLog.info("module_scan,delete all photo ", "module_scan", "Default")
                        } else {
                            val db = billList.firstOrNull()
                            if (db != null) {
                                BillImageStore.clearBillImages(context, db.billCode)
                                val billCode = db.billCode
                                ZMASLog.info(
                                    if (billCode.isNullOrBlank()) "module_scan,delete photo "
                                    else "module_scan,billCode = $billCode,delete photo ",
                                    "module_scan",
                                    "Default"
                                )
                            }
                        }
                        loadStatus.value = LoadStatus.SUCCESS
                        totalSize = 0
                    }
                    ZMASLog.info("module_scan,delBill success = ${state.data}", "module_scan", "Default")
                }
            }
        }
    }

    fun modifyExpressPrintLogRequest(
        oldExpressCode: String,
        newExpressCode: String,
        billCode: String
    ) {
        viewModelScope.launch {
            // Built inside the coroutine, so location is read when the coroutine runs. The request
            // is sent and its result is not read.
            val req = ModifyExpressPrintLogReq(
                location?.address?.address.toString(),
                location?.latitude.toString(),
                location?.longitude.toString(),
                oldExpressCode,
                newExpressCode,
                billCode,
                ScanConfigHelper.getUnionId(scanType)
            )
            repo.modifyExpressPrintLog(req)
        }
    }

    /** The bill the brand sheet was opened for, under the name the brand sheet's click handler uses. */
    var scanData: ScanDataDB?
        get() = scanDataDB
        set(value) {
            scanDataDB = value
        }

    /** Logs a brand change of a scanned bill (the brand sheet's name for modifyExpressPrintLogRequest). */
    fun modifyExpressCode(oldExpressCode: String, newExpressCode: String, billCode: String) =
        modifyExpressPrintLogRequest(oldExpressCode, newExpressCode, billCode)

    /** Scans of a type with OCR on go through phone identification (onScanDataUpdated) before they are saved. */
    fun isDirectUpload(): Boolean = isOcrEnabled()

    /** After the sign-type settings page: the sign types again (the sign scan's bus observer calls this). */
    fun refreshData() = getSignType()

    /** Saves the photo taken for a listed bill and queues its upload. */
    fun enqueueUpload(context: Context, bitmap: Bitmap?, db: ScanDataDB?) =
        enqueueUpload(this, context, bitmap, db, null, 0)

    companion object {

        /**
         * 保存单据图片并加入上传队列
         */
        @JvmStatic
        fun enqueueUpload(
            model: ScanViewModel,
            context: Context,
            bitmap: Bitmap?,
            db: ScanDataDB?,
            callback: ((Any?) -> Unit)?,
            isDefault: Int
        ) {
            // A null record, or a bitmap that BillImageStore returns no path for, ends the call
            // with nothing queued.
            if (db != null) {
                val imagePath =
                    BillImageStore.saveBitmap(context, bitmap, db.billCode) ?: return
                // The work request comes from the given model's injected workerService, with an
                // operate type derived from the record's scanType.
                val req =
                    model.workerService.getWorkRequest(
                        db.billCode,
                        imagePath,
                        FileInfoListBean().getOperateType(db.scanType),
                        db.expressCode
                    )
                // WorkManager holds and runs the queued upload outside this view model's scope.
                WorkManager.getInstance(context).enqueue(req)
            }
        }
    }


}
