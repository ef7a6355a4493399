/*
 * Observes a LiveData of BaseResp wrappers and routes each response by its dataState to the
 * overridable hooks onDataChange, onDataEmpty and onError. When a view is given, it also swaps
 * that view's LoadSir page to match. The constructor registers the view once. After that, each
 * onChanged runs the matching hook, if any, and then hands the same response to the LoadService,
 * which turns it into a page class through resolveCallback. With a null view only the hooks run.
 */
package com.welretro.lib_base.network.net

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.Convertor
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.loadsir.EmptyCallback
import com.welretro.lib_base.loadsir.ErrorCallback
import com.welretro.lib_base.loadsir.LoadingCallback
import com.welretro.lib_base.network.BaseResp
import com.welretro.lib_base.network.DataState

abstract class IStateObserver<T>(
    view: View?,
    val onReload: ((View) -> Unit)? = null,
    placeholder: Boolean = false,
) :
    Observer<BaseResp<T>>,
    Callback.OnReloadListener {

    /**
     * Stays null when no view is passed, and then onChanged skips the page switching.
     */
    private var mLoadService: LoadService<Any>? = null

    init {
        view?.let {
            // With placeholder set, a private LoadSir is built that starts on the loading page and
            // knows only the error, loading and empty pages; otherwise the shared default LoadSir
            // is used.
            val loadSir: LoadSir = if (placeholder) {
                LoadSir.Builder()
                    .addCallback(ErrorCallback())
                    .addCallback(LoadingCallback())
                    .addCallback(EmptyCallback())
                    .setDefaultCallback(LoadingCallback::class.java) // 设置默认加载状态页
                    .build()
            } else {
                LoadSir.getDefault()
            }
            // The reload lambda reads mLoadService when a tap happens, not now, so it sees the
            // value this line assigns. A tap first shows the loading page and then calls onReload;
            // without onReload, taps do nothing here.
            mLoadService = loadSir.register(it, Callback.OnReloadListener { reloadView ->
                onReload?.let { reload ->
                    mLoadService?.showCallback(LoadingCallback::class.java)
                    reload.invoke(reloadView)
                }
            }, Convertor<Any> { resp -> resolveCallback(resp as BaseResp<*>?) })
        }
    }

    private fun showToast(message: String) {
        ToastUtils.showShort(message)
    }

    /**
     * 返回 Success( 数据成功 ) 情况下的回调，不需要关心 Loading 状态
     */
    open fun onDataChange(data: T?) {
    }

    /**
     * 返回 Empty( 无数据 ) 情况下的回调
     */
    open fun onDataEmpty() {
    }

    /**
     * 出现异常的回调
     */
    open fun onError(resultException: ResultException) {
        Log.d(TAG, "onError: $resultException")
    }

    companion object {
        private fun resolveCallback(
            result: BaseResp<*>?,
        ): Class<out Callback> {
            // Example: STATE_EMPTY picks EmptyCallback, while a null response or any unlisted
            // state falls to SuccessCallback, which shows the view's own content.
            val resultCode: Class<out Callback> = when (result?.dataState) {
                DataState.STATE_CREATE, DataState.STATE_LOADING -> LoadingCallback::class.java
                DataState.STATE_SUCCESS -> SuccessCallback::class.java
                DataState.STATE_EMPTY -> EmptyCallback::class.java
                // onError is called by onChanged alone; here the state only picks the page.
                DataState.STATE_FAILED, DataState.STATE_ERROR -> ErrorCallback::class.java
                else -> SuccessCallback::class.java
            }
            Log.d(TAG, "resultCode :${resultCode} ")
            return resultCode
        }
    }

    override fun onChanged(t: BaseResp<T>) {
        Log.d(TAG, "onChanged: ${t.dataState}")
        when (t.dataState) {
            DataState.STATE_SUCCESS -> onDataChange(t.result)
            DataState.STATE_EMPTY -> onDataEmpty()
            DataState.STATE_FAILED -> onError(
                ResultException(
                    t.statusCode,
                    t.message
                )
            )
            // If the response carries no Throwable, onError is not called for this state, yet the
            // error page is still chosen.
            DataState.STATE_ERROR -> {
                t.error?.run {
                    onError(ResultException(t.statusCode, message, this))
                }
            }
            else -> {}
        }
        Log.d(TAG, "onChanged: mLoadService ${mLoadService}")
        mLoadService?.showWithConvertor(t)
    }
}
