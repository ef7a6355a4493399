/*
 * Backs the scan screens for several scan kinds, selected by the integer type, and links the
 * remote Repo, the local LocalRepo scan table and observers through single-shot LiveData fields
 * and loadStatus. Most operations launch in viewModelScope, call a repo method that returns
 * ResState, and on success post data to a LiveData field; errors usually become a toast. Bills go
 * to the server in batches of up to 20, and local rows are deleted only after the server accepts
 * them. Counters shared across batches decide which batch reports the outcome. Set type before
 * calling anything, since request keys, storage keys, track type and needSalesMan all derive from
 * it.
 */
package com.welretro.jointdist.scan.viewmodel

import android.content.Context
import android.graphics.Bitmap
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.baidu.location.BDLocation
import com.welretro.common.bean.AddressBean
import com.welretro.common.bean.AddressLabelResp
import com.welretro.common.bean.BatchUploadTrackReq
import com.welretro.common.bean.BatchUploadTrackResp
import com.welretro.common.bean.BusinessResp
import com.welretro.common.bean.CanDaiPaiResBean
import com.welretro.common.bean.ProblemReportExpressReqBean
import com.welretro.common.bean.ProblemReportExpressResBean
import com.welretro.common.bean.QueryBrandRequestBean
import com.welretro.common.bean.SignTypeBean
import com.welretro.common.bean.TemplateReq
import com.welretro.jointdist.template_manage.bean.TemplateResp
import com.welretro.common.bean.localOrderToUpload
import com.welretro.jointdist.scan.bean.BillInfoVo
import com.welretro.jointdist.scan.bean.BusinessHasPermissionsReq
import com.welretro.jointdist.scan.bean.BusinessNoPassBean
import com.welretro.jointdist.scan.bean.BusinessReq
import com.welretro.jointdist.scan.bean.CanOperateExpressResp
import com.welretro.jointdist.scan.bean.ChangeCQHPrintLogReq
import com.welretro.jointdist.scan.bean.ChangeNextSiteLogReq
import com.welretro.jointdist.scan.bean.DataInfo
import com.welretro.jointdist.scan.bean.DelBillReq
import com.welretro.jointdist.scan.bean.Express
import com.welretro.jointdist.scan.bean.ModifyExpressPrintLogReq
import com.welretro.jointdist.scan.bean.ProblemAdjustBrandReqBean
import com.welretro.jointdist.scan.bean.ProblemDelBillReq
import com.welretro.jointdist.scan.bean.ProblemDeleteReqBean
import com.welretro.jointdist.scan.bean.SendConfigReq
import com.welretro.jointdist.scan.bean.SendConfigResp
import com.welretro.jointdist.scan.bean.TakePhotoResp
import com.welretro.jointdist.scan.repo.LocalRepo
import com.welretro.jointdist.scan.repo.Repo
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.network.BaseResp
import com.welretro.lib_base.network.ResState
import com.welretro.lib_base.network.interceptor.WorkerService
import com.welretro.lib_base.network.net.SingleStateLiveData
import com.welretro.lib_base.support.SingleLiveData
import clipboard.ClipboardHelper
import com.welretro.lib_base.utils.LoadStatus
import com.welretro.lib_base.utils.SpUtils
import com.welretro.service.repo.DbHelper
import com.welretro.service.repo.bean.ExpressBrandBean
import com.welretro.service.repo.bean.ScanDataDB
import com.brivitro.framework.zmas.ZMASLog
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import salesman.SalesmanStore
import app.session.CurrentAddressHolder
import app.session.CurrentUserHolder
import util.partitionList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Built with the two repositories; every coroutine below runs in viewModelScope, so pending work
 * is cancelled when the view model is cleared.
 */
class MergedViewModel constructor(val repo: Repo, val localRepo: LocalRepo) :
    BaseViewModel() {
    init {
        RouterHelper.getInstance().inject(this)
    }

    @Autowired(name = "/worker/worker_request")
    lateinit var workerService: WorkerService

    /**
     * Holds the bill last passed to getProblemReportExpress.
     */
    var scanData: ScanDataDB? = null
    val scanDataResult = SingleLiveData<BaseResp<ScanDataDB>>()

    val batchUploadTrackResult = SingleLiveData<BatchUploadTrackResp>()

    val scanDataLiveData = SingleLiveData<ScanDataDB>()

    /**
     * salesmanLiveData carries the main salesman, while selectedSalesmanLiveData carries the other
     * salesman loaded by getOtherSalesman.
     */
    var salesmanLiveData = SingleLiveData<BusinessResp.Data>()
    var selectedSalesmanLiveData = SingleLiveData<BusinessResp.Data>()

    /**
     * Evaluated once, on first read; if type changes afterwards the value stays as first computed.
     * Types 1 and 2 require a salesman before upload.
     */
    val needSalesMan: Boolean by lazy {
        (type == 1 || type == 2)
    }
    /**
     * Scan kind; the values 1 to 6 and 8 are handled below. It is exposed as a plain Java field
     * without accessors.
     */
    @JvmField
    var type = 1

    /**
     * Any value not listed, for example 0 or 7, falls back to MERGED, the same as type 1.
     */
    fun getTrackType(): String {
        val trackType = when (type) {
            1 -> BatchUploadTrackReq.TYPE.MERGED
            2 -> BatchUploadTrackReq.TYPE.DISPATCH
            3 -> BatchUploadTrackReq.TYPE.ARRIVE
            4 -> BatchUploadTrackReq.TYPE.FJ5000
            5 -> BatchUploadTrackReq.TYPE.SIGN
            6 -> BatchUploadTrackReq.TYPE.PROBLEM
            8 -> BatchUploadTrackReq.TYPE.FP8000
            else -> BatchUploadTrackReq.TYPE.MERGED
        }
        return trackType
    }

    /**
     * Used only for upload coordinates; when it is null, lng and lat are sent as the text null and
     * addrStr as null.
     */
    var location: BDLocation? = null

    @JvmField
    var observableCount = ObservableInt(0)

    /**
     * Formatted once at construction, so the instance keeps the day on which it was created for
     * every car sign number it builds.
     */
    private val dateString = SimpleDateFormat("yyyyMMdd").format(Date())
    /**
     * Car sign numbers per carrier, YTO in ytCarSignNum and JTSD in jtCarSignNum; a blank value
     * blocks upload of batches holding that carrier for types 1, 3, 4 and send-type 8.
     */
    var ytCarSignNum = ObservableField<String>("")

    var jtCarSignNum = ObservableField<String>("")

    // 生成默认车签号
    fun generateScanNo() {
        // With the pattern yyyyMMdd, substring(2, 4) is the two-digit year, so the number reads
        // ZXZB + yy + yyyyMMdd + 1 and is the same on every call for one instance.
        jtCarSignNum.set("ZXZB${dateString.substring(2, 4)}${dateString}1")
    }

    val adjustResult = SingleStateLiveData<ScanDataDB>()

    /**
     * Copied once from CurrentAddressHolder at construction; delBill, changeCQHPrintLogRequest and
     * adjustBrand use this copy, while requestEditNextStationLog reads the holder each time.
     * Coordinates are typed Any, so toString gives the stored number's text, or empty text when
     * there is no address.
     */
    var address: AddressBean? = CurrentAddressHolder.address
    var longitude: Any = address?.longitude ?: "" //经度
    var latitude: Any = address?.latitude ?: "" //纬度
    var addressText: String = address?.address ?: "" //地址

    /**
     * Bills the server accepted during the current delBill run; cleared when the last part
     * finishes.
     */
    private var deletedBills = arrayListOf<ScanDataDB>()

    /**
     * Running count of bills sent by delBill, compared with the input size to detect the last
     * part.
     */
    private var deletedCount = 0

    // 单条时复制单号，多条时清空剪贴内容
    private fun copyBillCode(context: Context, bills: List<ScanDataDB>?) {
        // A null list does nothing; zero or two or more bills clear the clipboard, and exactly one
        // bill copies its code.
        if (bills != null) {
            if (bills.size != 1) {
                ClipboardHelper.copyText(context, "")
            } else {
                bills.firstOrNull()?.let {
                    ClipboardHelper.copyText(context, it.billCode)
                }
            }
        }
    }

    /**
     * Types other than 6 delete remotely in parts and then locally; type 6 goes through the
     * problem endpoint instead.
     */
    fun delBill(context: Context, bills: List<ScanDataDB>) {
        viewModelScope.launch {
            if (type != 6) {
                // Example: 45 bills give parts of 20, 20 and 5; deletedCount reaches 20, 40 and
                // 45, so only the third part has isLast true and reports status.
                val parts = bills.partitionList(20)
                for (part in parts) {
                    deletedCount += part.size
                    // deletedCount is a field and returns to 0 only after a last part; the
                    // equality relies on it starting at 0 for this call.
                    val isLast = deletedCount == bills.size
                    val dataList = part.map {
                        DataInfo(
                            it.billCode,
                            it.expressCode
                        )
                    }
                    loadStatus.value = LoadStatus.LOADING
                    // Parts are awaited one after another inside the same coroutine, so they are
                    // sent in order.
                    when (val res = repo.delBill(DelBillReq(dataList, scanType = getTrackType()))) {
                        is ResState.Error -> {
                            // A failed part that is not last is not added to deletedBills and
                            // posts nothing; only a failure of the last part is reported.
                            if (isLast) {
                                // Even on failure, bills from earlier accepted parts are removed
                                // locally.
                                localRepo.deleteScanAll(deletedBills)
                                toastLiveData.postValue(res.exception.message)
                                loadStatus.value = LoadStatus.FAIL
                                deletedCount = 0
                                deletedBills.clear()
                            }
                        }

                        is ResState.Success -> {
                            deletedBills.addAll(part)
                            if (isLast) {
                                localRepo.deleteScanAll(deletedBills)
                                // The clipboard receives a code only when exactly one bill was
                                // accepted in total.
                                copyBillCode(context, deletedBills)
                                loadStatus.value = LoadStatus.SUCCESS
                                deletedCount = 0
                                deletedBills.clear()
                            }
                        }

                        else -> {}
                    }
                }
            } else {
                // 问题件删除：快递编码为 other 的直接删除本地数据
                // 其余单号调用接口删除
                val deleteBills = bills.filter {
                    // Bills with express code other exist only locally and are removed without a
                    // request.
                    it.expressCode == "other"
                }
                localRepo.deleteScanAll(deleteBills)
                // A single other bill finishes here; any other input, including several bills that
                // are all other, goes on to the request.
                if (bills.size == 1 && bills.last().expressCode == "other") {
                    loadStatus.value = LoadStatus.SUCCESS
                } else {
                    val problemBills = bills.filter {
                        it.expressCode != "other"
                    }
                    // Bills without a scanNo are left out of the request by mapNotNull.
                    val data = problemBills.mapNotNull {
                        ProblemDelBillReq(
                            it.scanNo ?: return@mapNotNull null,
                            it.billCode,
                            it.expressCode
                        )
                    }
                    loadStatus.value = LoadStatus.LOADING
                    // Coordinates come from the construction-time copy; WT4000 is passed as a
                    // fixed code.
                    val req = ProblemDeleteReqBean(
                        longitude.toString(),
                        latitude.toString(),
                        addressText,
                        "WT4000", data
                    )
                    when (val res = repo.problemDelBill(req)) {
                        is ResState.Error -> {
                            toastLiveData.postValue(res.exception.message)
                            loadStatus.value = LoadStatus.FAIL
                        }

                        is ResState.Success -> {
                            // Deletes every given bill locally, including those already removed
                            // above and those left out for a missing scanNo.
                            localRepo.deleteScanAll(bills)
                            copyBillCode(context, bills)
                            loadStatus.value = LoadStatus.SUCCESS
                        }

                        else -> {}
                    }
                }

            }
        }
    }

    @JvmField
    var observableFlag = ObservableInt(0)

    var signTypes = SingleLiveData<List<SignTypeBean>>() //签收类型
    /**
     * Set elsewhere; while it is null, canBelongToDispProxy returns false and uploads send no
     * belongUnionId.
     */
    var canDaiPaiInfo: CanDaiPaiResBean? = null  //是否能够代派判断接口
    val problemExpressList = SingleStateLiveData<List<ProblemReportExpressResBean>>()

    /**
     * Photo rules for the current type; stays null until getTakePhotoConfig gets a successful
     * response.
     */
    var takePhotoConfig: List<TakePhotoResp>? = null

    var expressList: List<Express>? = null

    // 获取快递公司
    fun getProblemReportExpress(scanDataDB: ScanDataDB) {
        // Stored before the request, so it is already set when the repo posts into
        // problemExpressList.
        scanData = scanDataDB
        viewModelScope.launch {
            repo.getProblemRePortExpress(ProblemReportExpressReqBean(), problemExpressList)
        }
    }

    fun getSignType() {
        // Only the sign scan, type 5, loads sign types; other types return at once.
        if (type != 5) return
        viewModelScope.launch {
            when (val res = repo.getSignType()) {
                is ResState.Success -> {
                    res.data?.let {
                        // Failures and null data post nothing.
                        signTypes.postValue(it)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Applies one sign type to every local scan of the current type and user, then writes them all
     * back in a single update. The id is stored as text, so a null id is saved as the text null.
     */
    fun updateScanDbSignType(signTypeBean: SignTypeBean) {
        viewModelScope.launch {
            val list = localRepo.getScanList(type, CurrentUserHolder.userInfo?.userCd ?: "")
            for (scan in list) {
                scan.signType = signTypeBean.signTypeName
                scan.signTypeCode = signTypeBean.id.toString()
            }
            localRepo.updateScanList(list)
        }
    }

    // 按扫描类型获取拍照配置
    fun getTakePhotoConfig() {
        viewModelScope.launch {
            // Each type has its own config key; an unknown type still sends a request with an
            // empty key.
            val key = when (type) {
                1 -> "DP_APP_PHOTOGRAPH_CONFIG"
                2 -> "PJ_APP_PHOTOGRAPH_CONFIG"
                3 -> "DJ_APP_PHOTOGRAPH_CONFIG"
                4 -> "FJ_APP_PHOTOGRAPH_CONFIG"
                5 -> "QS_APP_PHOTOGRAPH_CONFIG"
                6 -> "WT_APP_PHOTOGRAPH_CONFIG"
                8 -> "FP_APP_PHOTOGRAPH_CONFIG"
                else -> ""
            }
            when (val res = repo.getTakePhotoConfig(key)) {
                is ResState.Success -> {
                    takePhotoConfig = res.data
                }

                else -> {}
            }
        }
    }

    val sendConfig = SingleLiveData<SendConfigResp>()

    /**
     * The request is scoped to the user's cdcCd, which is null when no user is logged in; only a
     * success with data is posted.
     */
    fun getNextSite() {
        viewModelScope.launch {
            when (val res = repo.getNextSite(
                SendConfigReq(
                    cdcCd = CurrentUserHolder.userInfo?.cdcCd
                )
            )) {
                is ResState.Success -> {
                    res.data?.let {
                        sendConfig.postValue(it)
                    }
                }

                else -> {}
            }
        }
    }

    val booleanResult = SingleLiveData<Boolean>()

    val modifyPrintLogResult = SingleLiveData<Boolean>()

    /** 修改快递打印日志 */
    fun modifyExpressPrintLogRequest(req: ModifyExpressPrintLogReq) {
        viewModelScope.launch {
            val res = repo.modifyExpressPrintLogRequest(req)
            when (res) {
                is ResState.Success -> {
                    modifyPrintLogResult.postValue(true)
                }

                else -> {}
            }
        }
    }

    /** 编辑下一站点日志 */
    fun requestEditNextStationLog(
        newNextStation: String,
        oldNextStation: String,
        list: List<BillInfoVo>
    ) {
        // One coroutine per part of up to 20 bills; the parts run without waiting for each other,
        // and their results are ignored.
        val parts = list.partitionList(20)
        for (part in parts) {
            viewModelScope.launch {
                // Reads the address holder when the request is built; a missing address gives
                // empty text, and missing coordinates give the text null.
                val req = ChangeNextSiteLogReq(
                    CurrentAddressHolder.address?.address ?: "",
                    CurrentAddressHolder.address?.latitude.toString(),
                    CurrentAddressHolder.address?.longitude.toString(),
                    newNextStation,
                    oldNextStation,
                    part
                )
                repo.editNextStationLog(req)
            }
        }
    }

    /** 修改车签号打印日志，每 20 条一批 */
    fun changeCQHPrintLogRequest(bills: List<ScanDataDB>, newCqh: String, oldCqh: String) {
        for (part in bills.partitionList(20)) {
            val billInfoList = ArrayList<BillInfoVo>()
            for (scan in part) {
                billInfoList.add(BillInfoVo(scan.billCode, scan.expressCode))
            }
            // Unlike requestEditNextStationLog, this request uses the construction-time address
            // copy and is built before its coroutine starts.
            val req = ChangeCQHPrintLogReq(
                addressText,
                latitude.toString(),
                longitude.toString(),
                newCqh,
                oldCqh,
                billInfoList
            )
            viewModelScope.launch {
                // Each batch is handed to changeCQHPrintLogRequest1 in its own coroutine.
                changeCQHPrintLogRequest1(req)
            }
        }
    }

    var statusLinkCount = SingleLiveData<Int>() // statusLinkContents 非空数量

    private val spareLiveData = SingleLiveData<Any>()

    // 计算 statusLinkContents 非空的条数
    fun countEmptyStatusLink(bills: List<ScanDataDB>) {
        // Counts bills whose statusLinkContents has non-blank text; for example, the values x,
        // blank and null post 1.
        bills.filter { !it.statusLinkContents.isNullOrBlank() }.also {
            statusLinkCount.postValue(it.size)
        }
    }

    var salesmanMsg = SingleLiveData<String>()

    /**
     * Salesman code chosen by the user; requestBusiness matches against it and clears it after a
     * match or an error.
     */
    private var selectedUserCd: String = ""

    fun setSelectedUserCd(userCd: String) {
        selectedUserCd = userCd
    }

    fun canBelongToDispProxy(): Boolean {
        // Example: type 2 with canBelongDispProxy true gives true; type 5, or a null
        // canDaiPaiInfo, gives false.
        return listOf(1, 2, 8).contains(type) && canDaiPaiInfo?.canBelongDispProxy == true
    }

    // 读取本地保存的代派业务员
    fun getOtherSalesman() {
        // Types 1, 2 and 8 each have their own storage key; other types post nothing.
        when (type) {
            1 -> setOtherSalesman(
                SpUtils.getStore().getObject("dao_pai_other_saleman", BusinessResp.Data::class.java)
            )

            2 -> setOtherSalesman(
                SpUtils.getStore().getObject("pai_other_saleman", BusinessResp.Data::class.java)
            )

            8 -> setOtherSalesman(
                SpUtils.getStore().getObject("fa_pai_other_saleman", BusinessResp.Data::class.java)
            )
        }
    }

    fun setOtherSalesman(data: BusinessResp.Data?) {
        // A missing stored value leaves selectedSalesmanLiveData unchanged.
        if (data != null) {
            selectedSalesmanLiveData.postValue(data)
        }
    }

    // 读取本地保存的业务员，没有时使用当前登录用户
    fun getSalesman() {
        // Types 1, 2 and 8 use their stored salesman, and setSalesman falls back to the logged-in
        // user; other types always use the logged-in user.
        when (type) {
            1 -> setSalesman(SpUtils.getStore().getObject("dao_pai_saleman", BusinessResp.Data::class.java))
            2 -> setSalesman(SpUtils.getStore().getObject("pai_saleman", BusinessResp.Data::class.java))
            8 -> setSalesman(SpUtils.getStore().getObject("fa_pai_saleman", BusinessResp.Data::class.java))
            else -> {
                CurrentUserHolder.userInfo?.let {
                    salesmanLiveData.postValue(
                        BusinessResp.Data(it.nickName, it.phone, it.unionId, it.userCd)
                    )
                }
            }
        }
    }

    fun setSalesman(data: BusinessResp.Data?) {
        // Without a stored salesman and without a logged-in user, nothing is posted.
        if (data == null) {
            CurrentUserHolder.userInfo?.let {
                salesmanLiveData.postValue(
                    BusinessResp.Data(it.nickName, it.phone, it.unionId, it.userCd)
                )
            }
        } else {
            salesmanLiveData.postValue(data)
        }
    }

    // 是否能够操作某些快递的扫描
    val canOperateExpressList = SingleLiveData<List<CanOperateExpressResp>>()

    // 实现是否可以扫描某些快递的功能
    fun getCanOperateExpressList() {
        viewModelScope.launch {
            val res = repo.getCanOperateExpressList()

            when (res) {
                is ResState.Success -> {
                    res.data?.let {
                        // Posts only on success with non-null data.
                        canOperateExpressList.postValue(res.data)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Rows are filtered by type and by the current user code, which is empty when no user is
     * logged in.
     */
    suspend fun getScanDataFlow(): Flow<List<ScanDataDB>> {
        return localRepo.getScanAll(type, CurrentUserHolder.userInfo?.userCd ?: "")
    }

    fun insertScan(context: Context, bitmap: Bitmap?, scanData: ScanDataDB) {
        viewModelScope.launch {
            insertScan1(scanData, context, bitmap)
        }
    }

    fun requestDiscernExpress(url: String, unionId: String, billCode: String, isInput: Boolean) {
        // LOADING is set before the coroutine starts, so it shows at once.
        loadStatus.value = LoadStatus.LOADING
        viewModelScope.launch {
            requestDiscernExpress1(url, unionId, billCode, isInput)
        }
    }

    fun updateScanDataPhone(phone: String?, scanDataDB: ScanDataDB) {
        viewModelScope.launch {
            // Resolves to the updateScanDataPhone that takes the bill first, not to this method; a
            // null phone becomes empty text.
            updateScanDataPhone(scanDataDB, phone ?: "")
        }
    }

    // 分批上传轨迹，快递编码为 other 的不上传
    fun requestBatchUploadTrack(bills: List<ScanDataDB>, signTypeBean: SignTypeBean?, remark: String) {
        // Totals are shared across all batch coroutines; the result is reported by the batch that
        // finishes last. Example: 45 uploadable bills give batches of 20, 20 and 5, and whichever
        // finishes last brings doneSize to 45. If every bill is "other", no batch exists and
        // neither result nor load status is posted.
        var totalSize = 0
        var doneSize = 0
        var successCount = 0
        var failCount = 0
        // Bills coded other are neither uploaded nor deleted here.
        val uploadBills = bills.filter { it.expressCode != "other" }
        // Each batch runs in its own coroutine, and all of them update the counters declared
        // above.
        for (splitList in uploadBills.partitionList(20)) {
            totalSize += splitList.size
            viewModelScope.launch {
                // Car sign numbers are required only for types 1, 3 and 4, and for type 8 when the
                // batch holds a bill with fpType send.
                val needCarSign =
                    if (type == 1 || type == 3 || type == 4 ||
                        (type == 8 && splitList.find { it.fpType == "send" } != null)
                    ) {
                        var hasJt = false
                        var hasYt = false
                        for (scan in splitList) {
                            if (scan.expressCode == "YTO") {
                                ZMASLog.info("hasyt-billcode:" + scan.billCode)
                                hasYt = true
                            }
                            if (scan.expressCode == "JTSD") {
                                ZMASLog.info("hasjt-billcode:" + scan.billCode)
                                hasJt = true
                            }
                        }
                        // Example: a batch with one YTO bill while ytCarSignNum is blank needs a
                        // number; a batch of only JTSD bills with jtCarSignNum filled does not.
                        if ((jtCarSignNum.get().isNullOrBlank() && hasJt) ||
                            (ytCarSignNum.get().isNullOrBlank() && hasYt)
                        ) {
                            ZMASLog.info("jtCarSignNum:" + jtCarSignNum.get() + "....ytCarSignNum:" + ytCarSignNum.get())
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                if (needCarSign) {
                    // The blocked batch is still counted as done, so the last batch to finish can
                    // end the status.
                    toastLiveData.postValue("\u8bf7\u8f93\u5165\u8f66\u7b7e\u53f7")
                    doneSize += splitList.size
                    // FAIL is set only when another batch has already set LOADING; otherwise the
                    // status stays as it was.
                    if (doneSize == uploadBills.size && loadStatus.value == LoadStatus.LOADING) {
                        loadStatus.value = LoadStatus.FAIL
                    }
                    return@launch
                }
                // For types 1 and 2, the batch stops with a toast when no salesman is chosen.
                if (needSalesMan && salesmanLiveData.value == null) {
                    toastLiveData.postValue("\u8bf7\u9009\u62e9\u4e1a\u52a1\u5458")
                    return@launch
                }
                // Sign scans stop unless a sign type with both a name and an id is chosen.
                if (type == 5 && (signTypeBean == null || signTypeBean.signTypeName.isBlank() || signTypeBean.id == null)) {
                    toastLiveData.postValue("\u8bf7\u9009\u62e9\u7b7e\u6536\u7c7b\u578b")
                    return@launch
                }
                loadStatus.value = LoadStatus.LOADING
                val uploadList = splitList.localOrderToUpload()
                val jtSignNum = jtCarSignNum.get() ?: ""
                val trackType = getTrackType()
                // toString turns a missing user into the text null.
                val unionId = CurrentUserHolder.userInfo?.unionId.toString()
                val ytSignNum = ytCarSignNum.get() ?: ""
                val lng = location?.longitude.toString()
                val lat = location?.latitude.toString()
                val addrStr = location?.addrStr
                val signTypeName = signTypeBean?.signTypeName
                // This is the text null when signTypeBean or its id is null; for type 5 the check
                // above rules that out.
                val signTypeCode = signTypeBean?.id.toString()
                // Salesman union ids come from SalesmanStore by type; the other salesman's id is
                // sent only when canBelongDispProxy is true.
                val salesmanUnionId = SalesmanStore.getSalesman(type)?.unionId
                val dispProxyUnionId = if (canDaiPaiInfo?.canBelongDispProxy == true) {
                    SalesmanStore.getOtherSalesman(type)?.unionId
                } else {
                    null
                }
                val req = BatchUploadTrackReq(
                    uploadList,
                    jtSignNum,
                    trackType,
                    unionId,
                    ytSignNum,
                    lng,
                    lat,
                    addrStr,
                    signTypeName,
                    signTypeCode,
                    belongUnionId = dispProxyUnionId,
                    selUnionId = salesmanUnionId
                )
                when (val res = repo.batchUploadTrack(req)) {
                    is ResState.Error -> {
                        // Only the batch that finishes last reports an error. Errors from other
                        // batches are dropped, and their bills stay local.
                        doneSize += splitList.size
                        if (doneSize == uploadBills.size) {
                            val message = res.exception.message
                            // When the error message contains a fixed text, a fixed longer toast
                            // replaces it; otherwise the server message is shown as it is.
                            val toast = if (message?.contains("address\u4e0d\u80fd\u4e3a\u7a7a") == true) {
                                "\u4f4d\u7f6e\u6743\u9650\u672a\u5f00\u542f\uff0c\u8bf7\u81f3\u8bbe\u7f6e\u4e2d\u5f00\u542f\u4f4d\u7f6e\u6743\u9650\uff0c\u5f00\u542f\u540e\u9000\u51fa\u5f53\u524d\u9875\u9762\u91cd\u65b0\u8fdb\u5165\u5373\u53ef\u6b63\u5e38\u626b\u63cf\u3002"
                            } else {
                                message
                            }
                            toastLiveData.postValue(toast)
                            loadStatus.value = LoadStatus.FAIL
                            totalSize = 0
                        }
                    }

                    is ResState.Success -> {
                        // 上传失败的单号保留在本地，其余删除
                        val remaining = splitList.toMutableList()
                        val resp = res.data
                        if (resp != null) {
                            // Each entry the server returns has its message stored on the local
                            // row and stays local. Example: a batch of 20 with 2 returned entries
                            // deletes 18 rows and keeps 2 with their msg.
                            for (scan in resp.data) {
                                val local = localRepo.getScanData(
                                    scan.billCode,
                                    CurrentUserHolder.userInfo?.userCd ?: ""
                                )
                                if (local != null) {
                                    local.msg = scan.msg
                                    localRepo.updateScan(local)
                                }
                                remaining.removeAll { it.billCode == scan.billCode }
                            }
                            // The counts add up from every batch that succeeded.
                            failCount += resp.failCount
                            successCount += resp.successCount
                        }
                        // With null response data, every bill in the batch is deleted locally.
                        localRepo.deleteScanAll(remaining)
                        doneSize += splitList.size
                        if (doneSize == uploadBills.size) {
                            // The posted result carries only the summed counts and an empty list.
                            batchUploadTrackResult.postValue(BatchUploadTrackResp(ArrayList(), failCount, successCount))
                            loadStatus.value = LoadStatus.SUCCESS
                            totalSize = 0
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    // 查询圆通网点，生成车签号
    fun requestBrandInfo() {
        viewModelScope.launch {
            // Without a logged-in user or a cdcCd, nothing is requested and no number is
            // generated.
            val cdcCd = CurrentUserHolder.userInfo?.cdcCd ?: return@launch
            val req = QueryBrandRequestBean(cdcCd, "YTO", "1")
            when (val res = repo.queryBrand(req)) {
                is ResState.Error -> {
                    // On error only the JT number is generated.
                    generateScanNo()
                }

                is ResState.Success -> {
                    val siteCd = res.data?.siteCd
                    if (!siteCd.isNullOrBlank()) {
                        // substring(2) of yyyyMMdd is yyMMdd, so siteCd 123 gives CQ + yyMMdd +
                        // 12300. A blank siteCd leaves ytCarSignNum unchanged.
                        ytCarSignNum.set("CQ" + dateString.substring(2) + siteCd + "00")
                    }
                    generateScanNo()
                }

                else -> {}
            }
        }
    }

    val businessNoPass = SingleLiveData<BusinessNoPassBean>()

    /**
     * Looks for the returned business whose userCd equals selectedUserCd, which setSelectedUserCd
     * must set beforehand.
     */
    fun requestBusiness(context: Context, businessReq: BusinessReq) {
        viewModelScope.launch {
            when (val res = repo.business(businessReq)) {
                is ResState.Error -> {
                    toastLiveData.postValue(res.exception.message)
                    // An error clears the selection, so a retry needs a new setSelectedUserCd
                    // call.
                    setSelectedUserCd("")
                }

                is ResState.Success -> {
                    val expressCodes = ArrayList<String>()
                    var found = false
                    res.data?.data?.forEach { business ->
                        if (business.userCd == selectedUserCd) {
                            val userCd = CurrentUserHolder.userInfo?.userCd ?: ""
                            // The distinct express codes of local scans for this type and user
                            // decide whether a permission check is needed; expressCodes is shared
                            // across matching entries.
                            for (scan in DbHelper.getScanAllList(context, type, userCd)) {
                                if (!expressCodes.contains(scan.expressCode)) {
                                    expressCodes.add(scan.expressCode)
                                }
                            }
                            if (expressCodes.isNotEmpty()) {
                                val hasPermissionsReq =
                                    BusinessHasPermissionsReq(expressCodes, business.unionId ?: "", 0)
                                // When codes exist, the permission check decides: a pass saves and
                                // publishes the salesman, a refusal publishes businessNoPass.
                                viewModelScope.launch { requestBusinessHasPermissions(hasPermissionsReq, business) }
                            } else {
                                // Each of types 1, 2 and 8 stores under its own key; other types
                                // only publish.
                                when (type) {
                                    1 -> SpUtils.putObject("dao_pai_saleman", business)
                                    2 -> SpUtils.putObject("SALEMAN_SELECTED_TRANSIENT", business)
                                    8 -> SpUtils.putObject("fa_pai_saleman", business)
                                }
                                salesmanLiveData.postValue(business)
                            }
                            // The selection is cleared after the first match.
                            setSelectedUserCd("")
                            found = true
                        }
                    }
                    if (!found) {
                        // A fixed message is posted when no entry matched the selection.
                        salesmanMsg.postValue("\u672a\u8bc6\u522b\u5230\u76f8\u5173\u6d3e\u4ef6\u5458")
                    }
                }

                else -> {}
            }
        }
    }

    // 签收时相机请求百度扫描面单
    fun signScanByBaiduOcr() {
        // Only type 5 sends this request, and its result is not used.
        if (type != 5) return
        viewModelScope.launch {
            when (val res = repo.signScanByBaiduOcr()) {
                is ResState.Success -> {
                    res.data?.let {
                        // 暂无需处理
                    }
                }

                else -> {}
            }
        }
    }


    fun adjustBrand(scanData: ScanDataDB, cbean: ExpressBrandBean) {
        // Uses the construction-time coordinates and the fixed WT4000 code; the repo posts the
        // outcome into adjustResult.
        val req = ProblemAdjustBrandReqBean(
            cbean.expressCd,
            scanData.billCode, "WT4000",
            longitude.toString(),
            latitude.toString(), addressText
        )
        viewModelScope.launch {
            repo.adjustBrand(req, adjustResult)
        }
    }

    val templateList = SingleLiveData<List<TemplateResp>?>()

    fun getTemplateList(sense: TemplateReq) {
        viewModelScope.launch {
            when (val res = repo.getTemplateList(sense)) {
                is ResState.Success -> {
                    // Posts the data even when it is null.
                    templateList.postValue(res.data)
                }

                else -> {}
            }
        }
    }

    fun getSignAddressLabelList() {
        viewModelScope.launch {
            when (val res = repo.getSignAddressLabelList()) {
                is ResState.Success -> {
                    addressLabelList.postValue(res.data)
                }

                else -> {
                    // Any non-success posts null, so observers can tell the load ended without
                    // data.
                    addressLabelList.postValue(null)
                }
            }
        }
    }

    val addressLabelList = SingleLiveData<List<AddressLabelResp>?>()

    val deletedLabelPosition = SingleLiveData<Int>()

    /**
     * On success the position is passed back unchanged, so the list can drop that row; a failure
     * posts nothing.
     */
    fun deleteSignAddressLabel(id: Int, position: Int) {
        viewModelScope.launch {
            when (val res = repo.deleteSignAddressLabel(id)) {
                is ResState.Success -> {
                    deletedLabelPosition.postValue(position)
                }

                else -> {}
            }
        }
    }

    val addressLabel = SingleLiveData<AddressLabelResp>()

    fun addSignAddressLabel(label: String) {
        viewModelScope.launch {
            // Posts the created label only when it is non-null.
            when (val res = repo.addSignAddressLabel(label)) {
                is ResState.Success -> {
                    res.data?.let {
                        addressLabel.postValue(it)
                    }
                }

                else -> {}
            }
        }
    }
}
