/*
 * Application base that stores the attach time in AppContextHolder.lastShownTime, which runs
 * before onCreate, and then stores itself as AppContextHolder.mContext2.
 */
package com.welretro.lib_base.base

import android.app.Application
import android.content.Context
import com.welretro.lib_base.utils.AppContextHolder

open class BaseApplication: Application() {

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.mContext2 = this


    }
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        val startTime = System.currentTimeMillis()
        AppContextHolder.lastShownTime = startTime
    }
}
