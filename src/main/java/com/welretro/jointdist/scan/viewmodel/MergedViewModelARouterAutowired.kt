/*
 * Injects dependencies into a MergedViewModel target for ARouter: it caches the serialization
 * service, then resolves the /worker/worker_request route and sets the target's workerService only
 * when that route yields a non-null result; a target of another type throws ClassCastException.
 */
package com.welretro.jointdist.scan.viewmodel

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welretro.lib_base.network.interceptor.WorkerService

class `MergedViewModel$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // 注入 WorkerService，找不到路由时保持未初始化
        val workerService = ARouter.getInstance().build("/worker/worker_request").navigation() as WorkerService?
        if (workerService != null) {
            (target as MergedViewModel).workerService = workerService
        }
    }
}
