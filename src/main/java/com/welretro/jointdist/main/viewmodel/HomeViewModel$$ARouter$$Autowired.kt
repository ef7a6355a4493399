/*
 * Sets a HomeViewModel's workerService from the router's service lookup.
 */
package com.welretro.jointdist.main.viewmodel

import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welretro.lib_base.network.interceptor.WorkerService

/** Fills HomeViewModel's @Autowired fields (the ARouter compiler's output, written by hand). */
class `HomeViewModel$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        val substitute = target as HomeViewModel
        // The path must resolve to a WorkerService and the target must be a HomeViewModel, or a
        // cast throws.
        substitute.workerService = ARouter.getInstance().build("/worker/worker_request").navigation() as WorkerService
    }
}
