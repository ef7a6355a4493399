/*
 * Loads the OCR license and then the model on the IO dispatcher and logs both results.
 */
package com.welretro.jointdist.scan.viewmodel

import android.app.Activity
import com.brivitro.framework.zmas.ZMASLog
import com.brivitro.tuxi.jointdist.ocr.PredictorWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun initBaiduOcr(activity: Activity) {
    val license = withContext(Dispatchers.IO) {
        PredictorWrapper.initLicense(activity)
    }
    // The model load starts only after the license call has returned.
    val model = withContext(Dispatchers.IO) {
        PredictorWrapper.initModel(activity)
    }
    val msg = "initBaiduOcr license = $license, model = $model"
    ZMASLog.info("module_scan,$msg", "module_scan", "Default")
}
