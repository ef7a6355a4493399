/*
 * Copies two optional extras of ScanActivity's intent, the from_type string and the
 * express_list_be_question DataList list, into its fields.
 */
package com.welretro.jointdist.scan

import com.alibaba.android.arouter.facade.template.ISyringe
import com.welretro.common.bean.DataList

/** Fills ScanActivity's @Autowired fields (the ARouter compiler's output, written by hand). */
class `ScanActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        // Anything but a ScanActivity fails this cast; with no extras at all, nothing is changed.
        val substitute = target as ScanActivity
        // A missing extra keeps the current value.
        val extras = substitute.intent.extras ?: return
        extras.getString("from_type")?.let { substitute.fromType = it }
        extras.getParcelableArrayList<DataList>("express_list_be_question")?.let { substitute.beQuestionList = it }
    }
}
