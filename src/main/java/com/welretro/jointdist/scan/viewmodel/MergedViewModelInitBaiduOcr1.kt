package com.welretro.jointdist.scan.viewmodel

import android.content.Context

import com.brivitro.framework.zmas.ZMASLog
import com.brivitro.tuxi.jointdist.ocr.PredictorWrapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 初始化OCR的授权和模型
 */
suspend fun MergedViewModel.initBaiduOcr1(context: Context) {
    // License and model load one after the other on the IO dispatcher, keeping the calling thread
    // free.
    val license = withContext(Dispatchers.IO) {
        return@withContext PredictorWrapper.initLicense(
            context
        )

    }
    val model = withContext(Dispatchers.IO) {
        return@withContext PredictorWrapper.initModel(
            context
        )

    }
    // Results are only logged; this function does not fail when either step fails.
    val msg = "initBaiduOcr license = $license, model = $model"
    ZMASLog.info("module_scan,$msg", "module_scan", "Default")
}
