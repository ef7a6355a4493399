/*
 * Fills ScanViewModel's injected fields through the router. inject fetches a serialization service
 * and assigns the worker service found at the worker request route.
 */
package com.welretro.jointdist.scan.viewmodel

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.welretro.lib_base.network.interceptor.WorkerService
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

// The router looks this class up by its name, so it keeps the generated form.
class `ScanViewModel$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException when target is not a ScanViewModel.
        val substitute = target as ScanViewModel
        // The cast throws if navigation returns null or another type.
        substitute.workerService = RouterHelper.getInstance().build("/worker/worker_request").navigation() as WorkerService
    }
}
