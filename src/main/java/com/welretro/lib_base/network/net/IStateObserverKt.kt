/*
 * Holds the module-internal log tag used by IStateObserver's logging.
 */
@file:JvmName("IStateObserverKt")

package com.welretro.lib_base.network.net

internal const val TAG = "IStateObserver"
