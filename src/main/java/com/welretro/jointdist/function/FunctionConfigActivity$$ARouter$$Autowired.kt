/*
 * Copies the launching intent's "from_type" extra into FunctionConfigActivity.fromType when
 * ARouter injection runs, after it looks up the SerializationService. If the extra is absent,
 * fromType is left unassigned.
 */
package com.welretro.jointdist.function

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
class `FunctionConfigActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
    val substitute = target as FunctionConfigActivity
    substitute.intent.extras?.getString("from_type")?.let { substitute.fromType = it }
  }
}
