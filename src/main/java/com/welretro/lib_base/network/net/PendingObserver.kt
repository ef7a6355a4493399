/*
 * Wraps an observer so that a single-delivery LiveData can gate it. Each onChanged goes to the
 * owning LiveData's dispatchPending, which calls the wrapped observer only while that LiveData's
 * pending flag is set. kind records which constructor ran: 0 for SingleStateLiveData, 1 for
 * SingleLiveData. It selects the matching cast and dispatch.
 */
package com.welretro.lib_base.network.net

import androidx.lifecycle.Observer
import com.welretro.lib_base.support.SingleLiveData

class PendingObserver<T> : Observer<T> {
    private val kind: Int
    private val target: Any
    private val observer: Observer<in T>

    constructor(target: SingleStateLiveData<*>, observer: Observer<in T>) {
        this.kind = 0
        this.target = target
        this.observer = observer
    }

    constructor(target: SingleLiveData<*>, observer: Observer<in T>) {
        this.kind = 1
        this.target = target
        this.observer = observer
    }

    override fun onChanged(t: T) {
        when (kind) {
            0 -> {
                SingleStateLiveData.Companion.dispatchPending(
                    target as SingleStateLiveData<*>,
                    observer,
                    t
                )
            }

            1 -> {
                SingleLiveData.Companion.dispatchPending(target as SingleLiveData<*>, observer, t)
            }
        }
    }
}
