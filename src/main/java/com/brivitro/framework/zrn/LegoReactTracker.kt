package com.brivitro.framework.zrn

import java.util.concurrent.CopyOnWriteArrayList

/**
 * A simple event reporting tool.
 */
object LegoReactTracker {

    /**
     * Listener interface for Tracker event reporting.
     */
    interface OnTrackedListener {
        fun onTracked(eventId: Int, params: Map<String, Any>)
    }

    /**
     * The copy-on-write list lets a listener remove itself or others during onTracked without a
     * ConcurrentModificationException.
     */
    private val sListeners = CopyOnWriteArrayList<OnTrackedListener>()

    @JvmStatic
    fun addListener(listener: OnTrackedListener) {
        // Check and add are two steps, so two threads adding the same listener at once can both
        // add it.
        if (!sListeners.contains(listener)) {
            sListeners.add(listener)
        }
    }

    fun removeListener(listener: OnTrackedListener) {
        sListeners.remove(listener)
    }

    fun clearListeners() {
        sListeners.clear()
    }

    /**
     * Reports an event to all [OnTrackedListeners][OnTrackedListener]; does nothing when [params] is null.
     */
    @JvmStatic
    fun onTracked(eventId: Int, params: Map<String, Any>?) {
        if (params == null) {
            return
        }
        for (listener in sListeners) {
            listener.onTracked(eventId, params)
        }
    }
}
