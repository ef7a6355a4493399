/*
 * Gives callers blocking access to scan records and express-brand records. Each function gets the
 * database from AppDatabase.getInstance(context), picks scanDao or expressBrandDao, and makes one
 * DAO call. Most calls run inside runBlocking on Dispatchers.IO: the work runs on the IO pool,
 * while the calling thread waits until it finishes. There is no shared state beyond the database
 * itself, and no required call order. Extension functions on this object add more overloads in the
 * same pattern.
 */
package com.welretro.service.repo

import android.content.Context
import androidx.lifecycle.LiveData
import com.welretro.service.repo.bean.ExpressBrandBean
import com.welretro.service.repo.bean.ScanDataDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

object DbHelper {
    fun deleteScanAll(context: Context, scanDataDbs:List<ScanDataDB>){
        // The caller stays blocked until the DAO has deleted the whole list.
        runBlocking(Dispatchers.IO) {
            AppDatabase.getInstance(context).scanDao().delete(scanDataDbs)
        }
    }


    /** 通过 scanNo 删除 */
    fun deleteScanByScanNo(context: Context, scanNo:String){
        runBlocking(Dispatchers.IO) {
            AppDatabase.getInstance(context).scanDao().deleteScanByScanNo(scanNo)
        }
    }

    fun getExpressBrandAll(context: Context):List<ExpressBrandBean>{
        return runBlocking(Dispatchers.IO){
            AppDatabase.getInstance(context).expressBrandDao().getAll()
        }
    }




    fun getExpressBrandByCode(context: Context, expCode: String):LiveData<ExpressBrandBean?>{
        // The DAO's LiveData is returned as it comes, after runBlocking hands it back.
        return runBlocking(Dispatchers.IO){
            AppDatabase.getInstance(context).expressBrandDao().findByExpCode(expCode)
        }
    }

    /**
     * Unlike getExpressBrandByCode, this hands back the nullable record itself through
     * findByExpCode1.
     */
    fun getExpressBrandByCode1(context: Context, expCode: String):ExpressBrandBean?{
        return runBlocking(Dispatchers.IO){
            AppDatabase.getInstance(context).expressBrandDao().findByExpCode1(expCode)
        }
    }

    /**
     * 查询订单
     * [context]  上下文
     * [scanType] 扫描类型
     */
    fun getScanAllList(context: Context, scanType: Int,userCd:String):List<ScanDataDB>{
        // Both scanType and userCd go to the DAO query, so two users' lists come from separate
        // calls.
        return runBlocking(Dispatchers.IO){
            AppDatabase.getInstance(context).scanDao().getAll(scanType,userCd)
        }
    }

    fun getScanByBillCode(context: Context, billCode: String,userCd:String):ScanDataDB?{
        // This one has no runBlocking, so the query runs on whatever thread calls it.
        return AppDatabase.getInstance(context).scanDao().getByBillCode(billCode,userCd)


    }



    fun insertScan(context: Context, scanDataDB:ScanDataDB){
        // The function returns only after the insert completes on the IO dispatcher.
        runBlocking(Dispatchers.IO){
            AppDatabase.getInstance(context).scanDao().insert(scanDataDB)
        }
    }

    fun updateExpressBrand(context: Context, expressBrand:ExpressBrandBean){
        runBlocking(Dispatchers.IO){
            AppDatabase.getInstance(context).expressBrandDao().update(expressBrand)
        }
    }

    fun insertAllExpressBrand(context: Context, expressBrandList:List<ExpressBrandBean>){
        runBlocking(Dispatchers.IO){
            AppDatabase.getInstance(context).expressBrandDao().insertAll(expressBrandList)
        }
    }

}
