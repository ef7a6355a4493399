/*
 * Injects the EditViewModel's `workerService` through ARouter. `inject` fetches a
 * SerializationService, casts the target to EditViewModel and resolves the
 * "/worker/worker_request" route.
 */
package com.welretro.jointdist.scan.viewmodel

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.welretro.lib_base.network.interceptor.WorkerService
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

class `EditViewModel$$ARouter$$Autowired`  : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            RouterHelper.getInstance().navigation(SerializationService::class.java)
        val substitute =
            `object` as com.welretro.jointdist.scan.viewmodel.EditViewModel
        val field = RouterHelper.getInstance().build("/worker/worker_request")
            .navigation()
        // If the route resolves to null, the lateinit field is left unassigned, and reading
        // `workerService` later throws.
        if (null != field) {
            substitute.workerService = field as WorkerService
        }
    }
}
