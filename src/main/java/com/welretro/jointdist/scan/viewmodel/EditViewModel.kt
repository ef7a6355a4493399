/*
 * Backs a screen that edits one scanned bill record (ScanDataDB), which it reads and updates
 * through AppDatabase and LocalRepo. It calls Repo for problem reports, sign types, file lists and
 * track upload, and it queues image uploads with WorkManager. Results reach observers through the
 * single-shot LiveData fields and the inherited `loadStatus` and `toastLiveData`. Signing starts
 * at `getListAllConfig`, which either hands the record back through `directUploadData` or calls
 * `batchUploadTrack`. That call either keeps the record with the server's message or deletes it
 * and posts the response.
 */
package com.welretro.jointdist.scan.viewmodel

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.session.CurrentUserHolder
import com.welretro.common.bean.BatchUploadTrackReq
import com.welretro.common.bean.BatchUploadTrackResp
import com.welretro.common.bean.ProblemReportExpressReqBean
import com.welretro.common.bean.ProblemReportExpressResBean
import com.welretro.common.bean.SignTypeBean
import com.welretro.common.bean.localOrderToUpload
import com.welretro.jointdist.scan.bean.FileInfoListBean
import com.welretro.jointdist.scan.bean.FileUrlResponse
import com.welretro.jointdist.scan.bean.FileUrlResponseList
import com.welretro.jointdist.scan.bean.ModifyExpressPrintLogReq
import com.welretro.jointdist.scan.bean.SingleReportProblemReqBean
import com.welretro.jointdist.scan.repo.LocalRepo
import com.welretro.jointdist.scan.repo.Repo
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.network.ResState
import com.welretro.lib_base.network.interceptor.WorkerService
import com.welretro.lib_base.network.net.SingleStateLiveData
import com.welretro.lib_base.support.SingleLiveData
import com.welretro.lib_base.utils.LoadStatus
import com.welretro.service.repo.AppDatabase
import com.welretro.service.repo.bean.ScanDataDB
import com.welretro.service.repo.bean.ScanDataDBExpress
import com.welretro.service.repo.bean.ScanDataDBFileName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import report.BrandReporter

class EditViewModel(private val repo: Repo, private val localRepo: LocalRepo) : BaseViewModel() {

    /**
     * Assigned by `RouterHelper.inject` in `init`. If the route gave null, any use throws
     * UninitializedPropertyAccessException.
     */
    @Autowired(name = "/worker/worker_request")
    lateinit var workerService: WorkerService

    val singleReportState = SingleStateLiveData<Boolean>()
    val problemExpressList = SingleStateLiveData<List<ProblemReportExpressResBean>>()
    /**
     * Carries the list position of the removed file when the server delete succeeds, or -1 when it
     * fails.
     */
    val deleteResult = SingleLiveData<Int>()
    /**
     * Gets an empty list when there are no names or the URL lookup fails; nothing is posted when
     * the name request itself fails.
     */
    val fileInfoList = SingleLiveData<FileUrlResponseList?>()

    val fileUrl = SingleLiveData<FileUrlResponse>()

    val signTypes = SingleLiveData<List<SignTypeBean>>()

    val batchUploadResult = SingleLiveData<BatchUploadTrackResp>()

    /**
     * Posted only when the sign-check config status for the record's expressCode is exactly 0,
     * instead of uploading here.
     */
    val directUploadData = SingleLiveData<ScanDataDB?>()

    init {
        RouterHelper.getInstance().inject(this)
    }

    fun modifyExpressPrintLogRequest(modifyExpressPrintLogReq: ModifyExpressPrintLogReq) {
        viewModelScope.launch {
            repo.modifyExpressPrintLogRequest(modifyExpressPrintLogReq)
        }
    }

    fun reportSingleProblem(singleReportProblemReqBean: SingleReportProblemReqBean) {
        viewModelScope.launch {
            repo.reportSingleProblem(singleReportProblemReqBean, singleReportState)
        }
    }

    fun getProblemRePortExpress() {
        viewModelScope.launch {
            repo.getProblemRePortExpress(ProblemReportExpressReqBean(), problemExpressList)
        }
    }

    /**
     * A null record does nothing, and a blank billCode or expressCode only shows a toast. The
     * `work` callback runs only after the bitmap is saved and the request is enqueued, so it is
     * never called when `saveBitmap` returns null.
     */
    fun startUploadWorker(context: Context, bit: Bitmap, scanDataDB: ScanDataDB?, work: (LiveData<WorkInfo?>) -> Unit) {
        scanDataDB?.run {
            if (billCode.isBlank() || expressCode.isBlank()) {
                ToastUtils.showShort("上传失败")
                // `run` is inline, so this `return` leaves `startUploadWorker` itself.
                return
            }
            viewModelScope.launch {
                val path: String = withContext(Dispatchers.IO) {
                    // The bitmap is written on the IO dispatcher; a null path ends the coroutine
                    // before any work is queued.
                    com.welretro.lib_base.utils.BillImageStore.saveBitmap(context, bit, billCode)
                } ?: return@launch
                val workRequest = workerService.getWorkRequest(
                    billCode,
                    path,
                    FileInfoListBean().getOperateType(scanType),
                    expressCode
                )

                val workManager = WorkManager.getInstance(context)

                workManager
                    .enqueue(workRequest)

                // Looking up by the request id lets the caller follow this one job's state
                // changes.
                val workInfoLiveData = workManager.getWorkInfoByIdLiveData(workRequest.id)

                work(workInfoLiveData)
            }
        }

    }

    /**
     * Copies the record's express and sign-type fields into a ScanDataDBExpress keyed by billCode
     * and hands it to `updateExpress`.
     */
    fun updateScanData(scanDataDB: ScanDataDB, context: Context) {
        viewModelScope.launch {
            scanDataDB.run {
                val scanDataDBExpress =
                    ScanDataDBExpress(
                        this.billCode,
                        expressCode,
                        expressName,
                        logoUrl,
                        signType,
                        signTypeCode
                    )
                AppDatabase.getInstance(context).scanDataDao().updateExpress(scanDataDBExpress)
            }
        }
    }

    /**
     * The server delete comes first, and the local row changes only on success. Any ResState other
     * than Success or Error posts nothing.
     */
    fun delFile(context: Context, fileName: String, position: Int, billCode: String) {
        viewModelScope.launch {
            val state = repo.deleteFile(fileName, billCode)
            when (state) {
                is ResState.Success -> {
                    withContext(Dispatchers.IO) {
                        // 1) 先查到已有的主表数据
                        val userCd = CurrentUserHolder.userInfo?.userCd.orEmpty()
                        val existing = AppDatabase.getInstance(context).scanDataDao().getByBillCode(billCode, userCd)
                        // With a null or blank stored fileName there is nothing to rewrite, but
                        // the position is still posted below.
                        if (!existing?.fileName.isNullOrBlank()) {
                            // 2) 转成列表并移除被删除的文件名
                            val fileNameJson = existing?.fileName!!
                            val list: List<String> = if (fileNameJson.isNotEmpty()) {
                                Gson().fromJson(
                                    fileNameJson,
                                    TypeToken.getParameterized(ArrayList::class.java, String::class.java).type
                                )
                            } else {
                                emptyList()
                            }

                            // Removes every entry equal to fileName. For example, with stored
                            // ["a.jpg","b.jpg"], deleting "a.jpg" leaves ["b.jpg"]; deleting
                            // "a.jpg" from ["a.jpg"] leaves an empty list.
                            val newList = list.filterNot { it == fileName }

                            // An empty list is stored as an empty string, so later reads see a
                            // blank fileName and skip parsing. Otherwise the list is stored as a
                            // JSON array of strings, the same form that is parsed above.
                            val string = if (newList.isNotEmpty()) Gson().toJson(newList) else ""


                            val data = ScanDataDBFileName(
                                billCode = billCode,
                                fileName = string
                            )

                            AppDatabase.getInstance(context).scanDataDao().updateFileName(data)
                        }

                        // `postValue` is needed because this block runs on the IO dispatcher.
                        deleteResult.postValue(position)
                    }
                }

                is ResState.Error -> {
                    deleteResult.postValue(-1)
                }

                else -> {}
            }
        }
    }

    /**
     * Builds a SIGN-type request from the record. Null container numbers and unionId become "",
     * and the coordinates are sent as their `toString` forms.
     */
    fun batchUploadTrack(scanDataDB: ScanDataDB) {
        viewModelScope.launch {
            // Uses `value` rather than `postValue`, which relies on `viewModelScope` running this
            // on the main thread.
            loadStatus.value = LoadStatus.LOADING

            val requestBean = BatchUploadTrackReq(
                BrandReporter.toLocalOrders(scanDataDB).localOrderToUpload(),
                scanDataDB.jtContainerNo ?: "",
                BatchUploadTrackReq.TYPE.SIGN,
                scanDataDB.unionId ?: "",
                scanDataDB.ytContainerNo ?: "",
                scanDataDB.longitude.toString(),
                scanDataDB.latitude.toString(),
                scanDataDB.address,
                scanDataDB.signType,
                scanDataDB.signTypeCode
            )
            val state = repo.batchUploadTrack(requestBean)
            when (state) {
                is ResState.Error -> {
                    toastLiveData.postValue(state.exception.message)
                    loadStatus.value = LoadStatus.FAIL
                }

                is ResState.Success -> {
                    loadStatus.value = LoadStatus.SUCCESS
                    state.data?.apply {
                        // Only the first response entry is checked. When it is present, the
                        // server's `msg` is stored on the record and the record is saved again.
                        val response = data.firstOrNull()
                        response?.run {
                            scanDataDB.msg = msg
                            localRepo.insert(scanDataDB)
                            toastLiveData.postValue(msg)
                        } ?: run {
                            localRepo.deleteScan(scanDataDB)
                            toastLiveData.postValue("签收成功")
                            delay(1000)
                            batchUploadResult.postValue(state.data)
                        }
                    }

                }
            }

        }
    }

    /**
     * Nothing happens without a current user. The status is taken from the first config, its first
     * configList and the first operate whose operateType equals the record's expressCode.
     */
    fun getListAllConfig(mScanDataDB: ScanDataDB) {
        viewModelScope.launch {
            val usr = CurrentUserHolder.userInfo ?: return@launch
            val listAllConfig = repo.getListAllConfig(
                usr.cdcCd,
                "SIGN_CHECK_DISP"
            )
            when (listAllConfig) {
                is ResState.Success -> {
                    val status =
                        listAllConfig.data?.firstOrNull()?.configList?.firstOrNull()?.operateList?.firstOrNull { it.operateType == mScanDataDB.expressCode }?.status
                    // For example, status 0 posts to `directUploadData`, while status 1, a missing
                    // entry (null) or a failed request all fall through to `batchUploadTrack`.
                    if (status == 0) {
                        directUploadData.postValue(mScanDataDB)
                    } else {
                        batchUploadTrack(mScanDataDB)
                    }


                }
                is ResState.Error -> {
                    batchUploadTrack(mScanDataDB)
                }
            }
        }


    }

    /**
     * A null billCode skips the lookup, so the method returns null while `loadStatus` still ends
     * as SUCCESS.
     */
    fun getScanData(context: Context, billCode: String?): ScanDataDB? {
        var mScanDataDB: ScanDataDB? = null
        loadStatus.value = LoadStatus.LOADING
        viewModelScope.launch {
            if (billCode != null) {
                val userCd = CurrentUserHolder.userInfo?.userCd.orEmpty()
                mScanDataDB = AppDatabase.getInstance(context).scanDataDao().getByBillCode(billCode, userCd)
            }

            loadStatus.value = LoadStatus.SUCCESS
        }
        // viewModelScope runs on Dispatchers.Main.immediate, so called on the main thread outside a
        // coroutine the launched block (no suspension) has finished here and the record is returned.
        return mScanDataDB
    }

    /**
     * Works in two steps, fetching the file names for the bill and then their external URLs. A
     * null record does nothing.
     */
    fun getOperateFileInfoList(scanDataDB: ScanDataDB?) {
        scanDataDB?.run {
            viewModelScope.launch {
                val requestBean = FileInfoListBean()
                // The operate type is derived from the record's scanType by FileInfoListBean
                // itself.
                requestBean.operateType = requestBean.getOperateType(scanType)
                requestBean.billCode = billCode

                val response = repo.getOperateFileInfoList(requestBean)

                // A non-Success result here leaves `fileInfoList` untouched, so observers get no
                // update.
                if (response is ResState.Success) {
                    val fileNames = response.data
                    if (fileNames.isNullOrEmpty()) {
                        fileInfoList.postValue(FileUrlResponseList(emptyList()))
                    } else {
                        val resultList = fileNames.toMutableList()
                        val fileExternals = repo.queryFileExternalUrlsByFileNames(resultList)
                        when (fileExternals) {
                            is ResState.Success -> {
                                fileInfoList.postValue(fileExternals.data ?: FileUrlResponseList(emptyList()))
                            }

                            else -> {
                                fileInfoList.postValue(FileUrlResponseList(emptyList()))
                            }
                        }
                    }
                }
            }
        }


    }

    /**
     * Only a successful, non-null list is posted; errors and empty data are ignored.
     */
    fun getSignType() {
        viewModelScope.launch {
            val state = repo.getSignType()
            when (state) {
                is ResState.Success -> {
                    state.data?.let {
                        signTypes.postValue(it)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Posts the URL only on success with non-null data; failures leave `fileUrl` unchanged.
     */
    fun getFileUrlByFileName(fileName: String) {
        viewModelScope.launch {
            val state = repo.getFileUrlByFileName(fileName)
            when (state) {
                is ResState.Success -> {
                    state.data?.let {
                        fileUrl.postValue(it)
                    }
                }

                else -> {}
            }
        }
    }
}
