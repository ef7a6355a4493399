/*
 * Delivers each set response at most once, to one observer. setValue raises a pending flag before
 * LiveData dispatches. Every observer is wrapped in a PendingObserver, and the first wrapper to
 * clear the flag passes the response on. A later observer, or one that resubscribes, gets nothing
 * until the next setValue.
 */
package com.welretro.lib_base.network.net

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.welretro.lib_base.network.BaseResp
import java.util.concurrent.atomic.AtomicBoolean

open class SingleStateLiveData<T> : StateLiveData<T>() {

    private val mPending = AtomicBoolean(false)

    @MainThread
    fun call() {
        // Sets an empty response (observers take a non-null BaseResp) so they are woken with no payload.
        setValue(BaseResp())
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in BaseResp<T>>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "多个观察者存在的时候，只会有一个被通知到数据更新")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, PendingObserver(this, observer))
    }

    override fun setValue(resp: BaseResp<T>?) {
        mPending.set(true)
        super.setValue(resp)
    }

    companion object {

        private const val TAG = "SingleLiveData"

        internal fun <T> dispatchPending(
            data: SingleStateLiveData<*>,
            observer: Observer<in T>,
            resp: T,
        ) {
            // Example: two active observers and one setValue. The first compareAndSet(true, false)
            // succeeds and delivers; the second finds false and skips.
            if (data.mPending.compareAndSet(true, false)) {
                observer.onChanged(resp)
            }
        }
    }
}
