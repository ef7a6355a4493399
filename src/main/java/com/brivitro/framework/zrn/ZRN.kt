/*
 * Wraps SoLoader initialization for an Application. Every failure, including an IOException
 * rethrown as RuntimeException, is printed by the outer catch rather than thrown.
 */
package com.brivitro.framework.zrn

import android.app.Application
import com.facebook.soloader.SoLoader
import java.io.IOException

/**
 * 入口类，用于SoLoader的初始化工作。
 */
object ZRN {
    /**
     * 初始化SoLoader，需在 Application 中调用
     */
    fun initSoLoader(application: Application) {
        try {
            try {
                SoLoader.init(application, 0)
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
