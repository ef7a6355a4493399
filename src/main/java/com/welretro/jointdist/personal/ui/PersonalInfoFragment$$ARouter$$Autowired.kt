/*
 * Looks up a LogoutService provider by route and stores it in the fragment's logoutService field.
 */
package com.welretro.jointdist.personal.ui

import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welretro.common.services.LogoutService

/** Fills PersonalInfoFragment's @Autowired service (the ARouter compiler's output, written by hand). */
class `PersonalInfoFragment$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        val substitute = target as PersonalInfoFragment
        // The cast throws if the route yields null or another type.
        substitute.logoutService = ARouter.getInstance().build("/auth/spi/logout").navigation() as LogoutService
    }
}
