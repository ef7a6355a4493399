/*
 * Copies launch extras from the activity's intent into the matching fields of SearchMainActivity
 * when the router injects it. Each string field is keyed by its own extra name, and the one long
 * field is read with its current value as fallback.
 */
package com.welretro.jointdist.search.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

class `SearchMainActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)

        // The cast throws for any other object, so this injector serves only that activity.
        val target = `object` as com.welretro.jointdist.search.ui.SearchMainActivity

        // A missing extra keeps the current value.
        target.intent.extras?.getString("from_type")?.let { target.fromType = it }

        
        target.intent.extras?.getString("SEARCH_CATEGORY_SCANTYPE")?.let { target.scanType = it }

        
        target.intent.extras?.getString("SEARCH_CATEGORY_EXPRESSCD")?.let { target.expressCD = it }

        
        // Using the field's current value as the default means a launch without this extra leaves
        // startTime at 0L.
        target.startTime = target.intent.getLongExtra("SEARCH_CATEGORY_STARTTIME", target.startTime)

        
        target.intent.extras?.getString("billCode")?.let { target.smsBillCode = it }

        
        target.intent.extras?.getString("expressCd")?.let { target.smsExpressCd = it }

        
        target.intent.extras?.getString("SCAN_BILL_CODE")?.let { target.scanBillCode = it }

        
    }

}
