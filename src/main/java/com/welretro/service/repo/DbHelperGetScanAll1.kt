/*
 * Returns whatever getAll(isMerged) yields, fetched on the IO dispatcher while the caller blocks.
 */
package com.welretro.service.repo

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

fun DbHelper.getScanAll(context: Context,isMerged:Boolean) =
    runBlocking(Dispatchers.IO) {
        AppDatabase.getInstance(context).scanDao().getAll(isMerged)
    }
