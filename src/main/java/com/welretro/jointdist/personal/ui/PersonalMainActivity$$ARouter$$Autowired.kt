/*
 * Copies the from_type string extra of the activity's intent into its fromType field.
 */
package com.welretro.jointdist.personal.ui

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills PersonalMainActivity's @Autowired fields (the ARouter compiler's output, written by hand). */
class `PersonalMainActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        // Any target that is not a PersonalMainActivity, or is null, fails this cast.
        val substitute = target as PersonalMainActivity
        // A missing extra keeps the current value.
        substitute.intent.extras?.getString("from_type")?.let { substitute.fromType = it }
    }
}
