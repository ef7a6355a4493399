/*
 * Exposes blocking wrappers over DomainUrlDao: each call fetches the shared DomainUrlDatabase with
 * the application held by DomainUrlManager's holder and runs the DAO call inside runBlocking, so
 * callers get results synchronously.
 */
package com.welretro.netswitch.db.controller

import com.welretro.netswitch.DomainUrlManager
import com.welretro.netswitch.db.DomainUrlDatabase
import com.welretro.netswitch.db.bean.DomainUrlBean
import kotlinx.coroutines.runBlocking

object DomainUrlController {

    /**
     * 저장
     */
    fun insertOrUpdate(
        bean: DomainUrlBean
    ) = runBlocking {
        DomainUrlDatabase.getInstance(
            DomainUrlManager.Holder.instance.application
        ).domainUrlDao().insert(bean)
    }

    /**
     * 저장
     */
    fun insertList(
        bean: List<DomainUrlBean>
    ) = runBlocking {
        DomainUrlDatabase.getInstance(
            DomainUrlManager.Holder.instance.application
        ).domainUrlDao().insert(bean)
    }


    /**
     * 도메인을 가져오다
     */
    fun getLocalDomainUrl(envConfig: Int): List<DomainUrlBean> = runBlocking {
        // Passes envConfig straight to the DAO query and blocks until its list returns.
        DomainUrlDatabase.getInstance(DomainUrlManager.Holder.instance.application).domainUrlDao()
            .getDomainUrl(envConfig)
    }

    /**
     * 도메인을 삭제하다
     */
    fun delete(list: List<DomainUrlBean>?) {
        // Returns before touching the database when the list is null or empty, so no delete runs.
        if (list.isNullOrEmpty()) return
        runBlocking {
            DomainUrlDatabase
                .getInstance(DomainUrlManager.Holder.instance.application)
                .domainUrlDao()
                .delete(list)
        }
    }

}
