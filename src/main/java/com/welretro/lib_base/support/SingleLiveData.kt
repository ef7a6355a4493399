/*
 * Gives the same one-shot delivery as SingleStateLiveData, but for plain values rather than
 * BaseResp wrappers. setValue marks the value pending and each observer is wrapped in a
 * PendingObserver. dispatchPending lets only the first wrapper that clears the flag see the value.
 */
package com.welretro.lib_base.support

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.welretro.lib_base.network.net.PendingObserver
import java.util.concurrent.atomic.AtomicBoolean

open class SingleLiveData<T>: MutableLiveData<T>() {

    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "多个观察者存在的时候，只会有一个被通知到数据更新")
        }
        // Observe the internal MutableLiveData
        super.observe(owner, PendingObserver(this, observer))
    }

    override fun setValue(t: T?) {
        mPending.set(true)
        super.setValue(t)
    }

    companion object {

        private const val TAG = "SingleLiveData"

        /**
         * While no observer is active the flag stays true and newer values replace older ones, so
         * only the latest reaches the first observer to become active.
         */
        internal fun <T> dispatchPending(liveData: SingleLiveData<*>, owner: Observer<in T>, t: T) {
            if (liveData.mPending.compareAndSet(true, false)) {
                owner.onChanged(t)
            }
        }
    }
}
