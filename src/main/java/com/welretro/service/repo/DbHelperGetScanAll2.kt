/*
 * Overload of getScanAll that forwards scanType and userCd to getAllByScanType; its return type
 * comes from that call.
 */
package com.welretro.service.repo

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

fun DbHelper.getScanAll(context: Context,scanType:Int,userCd: String) =
    runBlocking(Dispatchers.IO) {
        AppDatabase.getInstance(context).scanDao().getAllByScanType(scanType,userCd)
    }
