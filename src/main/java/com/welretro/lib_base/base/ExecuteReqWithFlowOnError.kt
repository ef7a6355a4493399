/*
 * Logs the stored status code and the stack trace for a failed request. It then marks the shared
 * response ERROR with the throwable attached and posts it to observers.
 */
package com.welretro.lib_base.base

import android.util.Log
import com.welretro.lib_base.network.BaseResp
import com.welretro.lib_base.network.DataState
import com.welretro.lib_base.network.net.StateLiveData
import kotlin.jvm.internal.Ref

fun executeReqWithFlowOnError(
    baseResp: Ref.ObjectRef<BaseResp<Any>>,
    stateLiveData: StateLiveData<Any>,
    e: Throwable,
) {
    Log.d(TAG, "executeReqWithFlow:code  " + baseResp.element.statusCode)
    e.printStackTrace()

    baseResp.element.dataState = DataState.STATE_ERROR
    baseResp.element.error = e
    stateLiveData.postValue(baseResp.element)
}
