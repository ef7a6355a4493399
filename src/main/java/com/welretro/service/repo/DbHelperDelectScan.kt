/*
 * Deletes one ScanDataDB through the DAO's delete on the IO dispatcher, blocking the caller until
 * done.
 */
package com.welretro.service.repo

import android.content.Context
import com.welretro.service.repo.bean.ScanDataDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

fun DbHelper.delectScan(context: Context, scanDataDB: ScanDataDB) =
    runBlocking(Dispatchers.IO) {
        val delectScan = AppDatabase.getInstance(context).scanDao().delete(scanDataDB)
    }
