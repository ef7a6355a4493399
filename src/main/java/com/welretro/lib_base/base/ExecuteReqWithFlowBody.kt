package com.welretro.lib_base.base

import android.util.Log
import com.welretro.lib_base.network.BasePagingResp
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
    // Same rules as BaseRepository.execute: a response that reports no success is FAILED, a null
    // result or an empty list (also as a paging wrapper's data) is EMPTY, the rest SUCCESS.
    baseResp.element.apply {
        if (isSuccess) {
            val isEmpty = result == null || (result is List<*> && (result as List<*>).size == 0)
            dataState =
                if (isEmpty || (result is BasePagingResp<*> && (result as BasePagingResp<*>).data.let { it is List<*> && it.size == 0 }))
                    DataState.STATE_EMPTY else DataState.STATE_SUCCESS
        } else {
            dataState = DataState.STATE_FAILED
        }
    }
    stateLiveData.postValue(baseResp.element)
    collector.emit(resp)
}
