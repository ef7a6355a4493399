/*
 * Turns the upload library's callbacks into a single coroutine result: a failure resumes the
 * waiting caller with null, and a success resumes it with the UploadResult taken from the
 * response. Each outcome is then logged under the bill code.
 */
package com.welretro.jointdist.worker

import com.welretro.lib_base.utils.toJson2
import com.brivitro.filestorage.http.FileUploadCallback
import com.brivitro.filestorage.model.GenericResponse
import com.brivitro.filestorage.model.UploadResult
import com.brivitro.framework.zmas.ZMASLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The continuation comes from suspendCoroutine, so only one of onFailure or onSuccess may resume
 * it, and only once.
 */
class UploadCallback(private val callback: Continuation<UploadResult?>, val billCode: String?) : FileUploadCallback {
    override fun onFailure(error: Throwable) {
        callback.resume(null)
        val msg = "UploadWorker: uploadFile onFailure error = $error"
        ZMASLog.info(billCode join  msg, "module_scan", "Default")
    }

    override fun onProgressChange(current: Long, total: Long) {
    }

    override fun onSuccess(data: Any?) {
        // data must be null or a GenericResponse, otherwise the cast throws; a null response
        // resumes with null.
        val generic = data as GenericResponse<*>?
        callback.resume(generic?.result as UploadResult?)
        val msg = "UploadWorker: uploadFile onSuccess data = ${generic?.toJson2()}"
        ZMASLog.info(billCode join msg, "module_scan", "Default")
    }

}
