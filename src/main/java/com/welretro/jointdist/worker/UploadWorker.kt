/*
 * A WorkManager job that uploads one local file and records it. It reads the file path, express
 * code, operate type and bill code from the input data. It fetches an upload token, uploads the
 * file through HttpRepository, and waits on UploadCallback for the result. It then reports the
 * stored file name with asyncAddFile. On success it deletes the local file, appends the name to
 * the scan-data row's JSON list, and outputs it as "file_name". A token error or missing upload
 * result returns retry, while bad input, a local exception or an asyncAddFile error returns
 * failure.
 */
package com.welretro.jointdist.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welretro.jointdist.worker.bean.AsyncAddFileBean
import com.welretro.jointdist.worker.repo.WorkerApi
import com.welretro.jointdist.worker.repo.WorkerRepo
import com.welretro.lib_base.network.ResState
import com.welretro.lib_base.network.di.RetrofitModule
import com.welretro.lib_base.utils.SpUtils
import com.welretro.lib_base.utils.toJson2
import com.welretro.service.repo.AppDatabase
import com.welretro.service.repo.bean.ScanDataDBFileName
import com.brivitro.filestorage.http.HttpRepository
import com.brivitro.filestorage.model.UploadRequest
import com.brivitro.filestorage.model.UploadResult
import com.brivitro.framework.zmas.ZMASLog
import app.util2.Md5Utils
import java.io.File
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.session.CurrentUserHolder

class UploadWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val filePath = inputData.getString("file_path")
        val expressCode = inputData.getString("express_code")
        val operateType = inputData.getString("operate_type")
        val billCode = inputData.getString("bill_code")
        val msg = "UploadWorker: filePath = $filePath, expressCode = $expressCode, operateType = $operateType"
        ZMASLog.info(billCode join  msg, "module_scan", "Default")

        // Missing input or a file that no longer exists cannot improve on a later attempt, so the
        // job fails instead of retrying.
        if (billCode.isNullOrBlank() || filePath.isNullOrBlank() || File(filePath).isFile.not()) {
            return Result.failure()
        }
        return withContext(Dispatchers.IO) {
            val repo = createRepo()
            val tokenResult = repo.getUploadToken()
            ZMASLog.info(billCode join "UploadWorker: tokenResult = ${tokenResult.javaClass.simpleName}", "module_scan", "Default")
            // A token error is treated as transient and lets WorkManager schedule another attempt.
            if (tokenResult is ResState.Error) {
                return@withContext Result.retry()
            }
            // Any state other than Error is assumed to be Success; another ResState subtype would
            // make this cast throw.
            val uploadToken = (tokenResult as ResState.Success<*>).data as String?
            val uploadTokenText = uploadToken.toString()
            // Suspends until the block resumes the continuation: directly with null when the token
            // is blank, or later through UploadCallback.
            val uploadResult: UploadResult? = suspendCoroutine {
                if (uploadTokenText.isNullOrBlank()) {
                    ZMASLog.info(
                        billCode join ("UploadWorker: uploadToken is isNullOrBlank"),
                        "module_scan",
                        "Default"
                    )
                    it.resume(null)
                } else {
                    HttpRepository.bindEnvironment(HttpRepository.Environment.PRODUCTION)
                    val uploadRequest = UploadRequest(File(filePath), uploadTokenText)
                    uploadRequest.isPrivate = true
                    // Hashing the bill code with the current time and a random UUID gives each
                    // attempt a distinct remote name, even for the same bill.
                    uploadRequest.filename = Md5Utils.md5(billCode + System.currentTimeMillis() + UUID.randomUUID())
                    val expires = SpUtils.getLong("base_apollo_config")
                    // A stored value of 0 leaves the request's expiry unset.
                    if (expires != 0L) {
                        uploadRequest.expires = expires
                    }
                    HttpRepository.getInstance().uploadFile(
                        "",
                        "DFS1455837444311531521",
                        uploadRequest,
                        UploadCallback(it, billCode)
                    )
                }
            }
            // A null result comes from a blank token, an upload failure or an empty response, and
            // each of these retries the whole job, including the token request.
            if (uploadResult == null) {
                return@withContext Result.retry()
            }
            val fileName = uploadResult.fileName
            val asyncAddFileBean = AsyncAddFileBean(
                operateType,
                fileName,
                billCode,
                expressCode
            )
            // A second repository, and so a new HTTP client, is built for this call.
            val asyncResult = createRepo().asyncAddFile(asyncAddFileBean)

            if (asyncResult is ResState.Success) {
                ZMASLog.info(billCode join "UploadWorker: asyncResult Success = ${asyncResult.data}", "module_scan", "Default")
                // An exception while deleting the file or updating the database fails the job
                // after asyncAddFile has already succeeded.
                try {
                    val temp = File(filePath)
                    if (temp.isFile) {
                        temp.delete()
                    }
                    AppDatabase.getInstance(applicationContext).scanDataDao().let {
                        val uid = CurrentUserHolder.userInfo?.userCd ?: ""
                        // The row is looked up by bill code and the current user code, or an empty
                        // string when no user is set.
                        val scanDataDBFileName = it.getByBillCode(billCode, uid)
                        if (scanDataDBFileName != null) {
                            val oldFileName = scanDataDBFileName.fileName
                            val oldFileNameList: MutableList<String>
                            // The fileName column holds a JSON array of names; for example, ["a"]
                            // plus a new upload "b" is stored as ["a","b"].
                            if (oldFileName.isNullOrBlank()) {
                                // 之前没有，创建列表
                                oldFileNameList = mutableListOf()
                            } else {
                                // 之前有
                                val oldFileNameType = TypeToken.getParameterized(ArrayList::class.java, String::class.java).type
                                oldFileNameList = Gson().fromJson(oldFileName, oldFileNameType)
                            }
                            oldFileNameList.add(uploadResult.fileName)
                            // Builds a fresh row with the bill code and the re-serialised list,
                            // shadowing the row that was read.
                            val scanDataDBFileName = ScanDataDBFileName(billCode, oldFileNameList.toJson2())
                            AppDatabase.getInstance(applicationContext).scanDataDao().updateFileName(scanDataDBFileName)
                        }
                    }
                } catch (ignore: Exception) {
                    return@withContext Result.failure()
                }

                val data = mapOf(
                    "file_name" to uploadResult.fileName
                )
                // Exposes the uploaded name to observers of this work under the "file_name" key.
                return@withContext Result.success(workDataOf(*(data.toList().toTypedArray())))
            } else {
                // Any non-Success result is assumed to be an Error, and it ends the job without
                // retry.
                val msg = (asyncResult as ResState.Error).exception.message
                ZMASLog.info(billCode join "UploadWorker: asyncResult Error = $msg", "module_scan", "Default")
                return@withContext Result.failure()
            }
        }

    }


    /**
     * Builds a new OkHttp client, Retrofit instance and WorkerApi on every call; nothing is cached
     * between calls.
     */
    private fun createRepo(): WorkerRepo {
        val okHttpClient = RetrofitModule.provideOkHttpClient()
        val retrofit = RetrofitModule.provideRetrofit(okHttpClient)
        val workerApi = retrofit.create(WorkerApi::class.java)
        return WorkerRepo(workerApi)
    }
}
