/*
 * Holds an app-wide Context set through setContext; reading it before that throws
 * IllegalStateException.
 */
package com.welretro.lib_base.utils

import android.content.Context
import kotlin.properties.Delegates

object AppContextHolder {
    var mContext2: Context by Delegates.notNull()

    internal fun setContext(context: Context) {
        mContext2 = context
    }

    fun getMContext() = mContext2

    var enabled: Boolean = true
    var lastShownTime: Long = 0
}
