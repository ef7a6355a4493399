/*
 * Inserts a whole ScanDataDB list in one DAO insertAll call, blocking the caller until the IO work
 * ends.
 */
package com.welretro.service.repo

import android.content.Context
import com.welretro.service.repo.bean.ScanDataDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

fun DbHelper.insertScanAll(context: Context, list:List<ScanDataDB>) =
    runBlocking(Dispatchers.IO) {
        AppDatabase.getInstance(context).scanDao().insertAll(list)
    }
