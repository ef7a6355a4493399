package com.welretro.lib_base.base

import android.util.Log
import com.welretro.lib_base.network.BaseResp
import com.welretro.lib_base.network.DataState
import com.welretro.lib_base.network.net.StateLiveData
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

suspend fun executeReqWithFlowBody(
    collector: FlowCollector<BaseResp<Any>>,
    block: (suspend () -> BaseResp<Any>),
    baseResp: Ref.ObjectRef<BaseResp<Any>>,
    stateLiveData: StateLiveData<Any>,
) {
    // Exceptions from block() are not caught here; they propagate to the flow so the error handler
    // can mark the response.
    val resp = block()
    baseResp.element = resp
    Log.d(TAG, "executeReqWithFlow: $resp")
    // Always SUCCESS, with no empty or isSuccess check, unlike BaseRepository.execute.
    baseResp.element.dataState = DataState.STATE_SUCCESS
    stateLiveData.postValue(baseResp.element)
    collector.emit(resp)
}
