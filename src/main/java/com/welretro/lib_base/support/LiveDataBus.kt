/*
 * Keeps a map from channel name to MutableLiveData and hands the same object to anyone who asks by
 * that name. Every access path, the nested handles included, goes through channel, which creates a
 * missing entry under the object's lock.
 */
package com.welretro.lib_base.support

import androidx.lifecycle.MutableLiveData

/**
 * App-wide event bus: one MutableLiveData per channel name ("bus_set_type",
 * "bus_tab_disp_do_question", ...), made on first use and shared by every poster and observer.
 * The screens reach it under several handles; all of them lead to the same channels.
 */
object LiveDataBus {

    private val bus = HashMap<String, MutableLiveData<Any?>>()

    /**
     * The cast is unchecked. Two callers using one key with different T share one object, and a
     * type mismatch shows up only as a ClassCastException where a value is used.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> channel(key: String): MutableLiveData<T> =
        bus.getOrPut(key) { MutableLiveData<Any?>() } as MutableLiveData<T>

    fun with(key: String): MutableLiveData<Any?> = channel(key)

    fun get2(key: String): MutableLiveData<Any?> = channel(key)

    /** Handle for typed channels. */
    class TypedBus internal constructor() {
        fun <T> with(key: String): MutableLiveData<T> = channel(key)
    }

    /** Handle for untyped channels. */
    class AnyBus internal constructor() {
        fun with(key: String): MutableLiveData<Any?> = channel(key)
    }

    object Holder {
        val instance = TypedBus()
        val INSTANCE = AnyBus()
    }

    object BusHolder {
        val DEFAULT = AnyBus()
        val instance = DEFAULT

        fun with(key: String): MutableLiveData<Any?> = channel(key)
    }
}
