/*
 * Wraps a suspend request that yields a BaseResp and sorts the outcome into a DataState. It then
 * delivers the result either as a ResState or by posting the response to a StateLiveData. execute
 * and executeRespToLiveData classify the same way: a non-success response is FAILED, and a null
 * result or an empty list (also as a paging wrapper's data) is EMPTY. Anything else is SUCCESS,
 * and a thrown Exception is ERROR with the exception stored. execute hands the response to
 * executeResp, which chooses Success or Error and runs the optional callbacks inside a
 * coroutineScope.
 */
package com.welretro.lib_base.base

import android.util.Log
import com.welretro.lib_base.network.BasePagingResp
import com.welretro.lib_base.network.BaseResp
import com.welretro.lib_base.network.DataState
import com.welretro.lib_base.network.ResState
import com.welretro.lib_base.network.net.StateLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.io.IOException

internal const val TAG = "BaseRepository"

open class BaseRepository {


    /**
     * 请求返回![ResState]
     */
    suspend fun <T> execute(block: suspend () -> BaseResp<T>): ResState<T> {
        // Starts as a fresh response, so the catch block has an object to mark ERROR when block
        // throws before returning.
        var baseResp = BaseResp<T>()
        try {
            baseResp.apply {
                dataState = DataState.STATE_LOADING
            }
            baseResp = block()
            baseResp.apply {
                if (baseResp.isSuccess) {
                    val isEmpty =
                        baseResp.result == null || (baseResp.result is List<*> && (baseResp.result as List<*>).size == 0)
                    // For example, a successful response whose result is a paging wrapper holding
                    // an empty list is EMPTY, while one holding a three-item list is SUCCESS.
                    dataState =
                        if (isEmpty || (baseResp.result is BasePagingResp<*> && (baseResp.result as BasePagingResp<*>).data.let { it is List<*> && it.size == 0 }))
                            DataState.STATE_EMPTY else DataState.STATE_SUCCESS
                } else {
                    dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            baseResp.apply {
                dataState = DataState.STATE_ERROR
                error = e
            }
        } finally {
            // The result is always handed on, even when a non-Exception throwable was raised
            return executeResp(baseResp)
        }
    }

    /**
     * 请求返回![ResState]
     */
    suspend fun <T> executeResp(
        resp: BaseResp<T>, successBlock: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null,
    ): ResState<T> {
        return coroutineScope {
            // Success versus Error depends on isSuccess alone, so an EMPTY response still becomes
            // ResState.Success, with a possibly null result cast to T.
            if (resp.isSuccess) {
                successBlock?.let { it() }
                @Suppress("UNCHECKED_CAST")
                ResState.Success(resp.result as T)
            } else {
                Log.d(TAG, "executeResp: error")
                errorBlock?.let { it() }
                // The response message becomes the IOException text; the response's result, if
                // any, is attached.
                ResState.Error(IOException(resp.message ?: resp.error?.message, resp.error), resp.result)
            }
        }
    }

    /**
     * This overload takes a request block instead of a finished response and routes it through
     * execute.
     */
    suspend fun <T> executeResp(block: suspend () -> BaseResp<T>): ResState<T> = execute(block)

    /**
     * 请求返回值将设置给 [data]
     */
    suspend fun <T> executeRespToLiveData(
        block: suspend () -> BaseResp<T>,
        data: StateLiveData<T>,
    ) {
        var baseResp = BaseResp<T>()
        try {
            baseResp.apply {
                dataState = DataState.STATE_LOADING
            }
            baseResp = block()
            baseResp.apply {
                if (baseResp.isSuccess) {
                    val isEmpty =
                        baseResp.result == null || (baseResp.result is List<*> && (baseResp.result as List<*>).size == 0)
                    dataState =
                        if (isEmpty || (baseResp.result is BasePagingResp<*> && (baseResp.result as BasePagingResp<*>).data.let { it is List<*> && it.size == 0 }))
                            DataState.STATE_EMPTY else DataState.STATE_SUCCESS
                } else {
                    dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            baseResp.apply {
                dataState = DataState.STATE_ERROR
                error = e
            }
        } finally {
            // Posted in finally, so observers get the response on every path; postValue allows the
            // call from a background thread.
            data.postValue(baseResp)
        }
    }
}
