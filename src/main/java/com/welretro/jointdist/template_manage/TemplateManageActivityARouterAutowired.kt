/*
 * Copies a TemplateManageActivity's intent extras into its matching lateinit fields, one extra per
 * field.
 */
package com.welretro.jointdist.template_manage

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.welretro.common.bean.SignSendSmsReq
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

/**
 * Injects the route extras into [TemplateManageActivity]. */
class `TemplateManageActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
    // Any other target type fails this cast with ClassCastException.
    val substitute = target as TemplateManageActivity
    // a missing extra leaves the current value untouched
    substitute.intent.extras?.getString("event_name")?.let { substitute.eventName = it }
    substitute.intent.extras?.getString("from_type")?.let { substitute.fromType = it }
    // The list is read back as a Serializable, so its element type is not checked here. A mismatch
    // surfaces only when items are read.
    @Suppress("UNCHECKED_CAST")
    (substitute.intent.getSerializableExtra("send_express_list") as ArrayList<SignSendSmsReq>?)?.let { substitute.sendSmsList = it }
    // The activity guards this field with isInitialized, so it is the one extra that may be
    // missing.
    substitute.intent.extras?.getString("batch_upload_track")?.let { substitute.batchUploadTrack = it }
  }
}
