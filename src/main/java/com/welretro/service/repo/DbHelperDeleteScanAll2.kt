/*
 * Overload of deleteScanAll that forwards scanType and userCd to deleteAllByScanType, blocking the
 * caller meanwhile.
 */
package com.welretro.service.repo

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

fun DbHelper.deleteScanAll(context: Context,scanType:Int,userCd:String) =
    runBlocking(Dispatchers.IO) {
        val deleteScanAll = AppDatabase.getInstance(context).scanDao().deleteAllByScanType(scanType,userCd)
    }
