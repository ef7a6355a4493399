/*
 * Sets the shared response reference to LOADING and posts that same object to the StateLiveData,
 * so observers receive a loading state.
 */
package com.welretro.lib_base.base

import android.util.Log
import com.welretro.lib_base.network.BaseResp
import com.welretro.lib_base.network.DataState
import com.welretro.lib_base.network.net.StateLiveData
import kotlin.jvm.internal.Ref

fun executeReqWithFlowOnStart(
    baseResp: Ref.ObjectRef<BaseResp<Any>>,
    stateLiveData: StateLiveData<Any>,
) {
    Log.d(TAG, "executeReqWithFlow:onStart")
    baseResp.element.dataState = DataState.STATE_LOADING
    stateLiveData.postValue(baseResp.element)
}
