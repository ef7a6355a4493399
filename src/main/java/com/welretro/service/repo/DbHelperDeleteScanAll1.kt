/*
 * Overload of deleteScanAll that passes its flag as isMerged to the DAO's deleteAll, blocking
 * until finished.
 */
package com.welretro.service.repo

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * 清空单号
 */
fun DbHelper.deleteScanAll(context: Context,isMerged:Boolean) =
    runBlocking(Dispatchers.IO) {
        val deleteScanAll = AppDatabase.getInstance(context).scanDao().deleteAll(isMerged)
    }
