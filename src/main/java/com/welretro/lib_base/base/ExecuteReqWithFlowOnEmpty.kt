/*
 * Marks the shared response reference EMPTY and posts that same object to the StateLiveData, so
 * observers receive an empty state.
 */
package com.welretro.lib_base.base

import android.util.Log
import com.welretro.lib_base.network.BaseResp
import com.welretro.lib_base.network.DataState
import com.welretro.lib_base.network.net.StateLiveData
import kotlin.jvm.internal.Ref

fun executeReqWithFlowOnEmpty(
    baseResp: Ref.ObjectRef<BaseResp<Any>>,
    stateLiveData: StateLiveData<Any>,
) {
    Log.d(TAG, "executeReqWithFlow:onEmpty")
    baseResp.element.dataState = DataState.STATE_EMPTY
    stateLiveData.postValue(baseResp.element)
}
