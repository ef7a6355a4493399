/*
 * Frees the OCR model held by PredictorWrapper.
 */
package com.welretro.jointdist.scan.viewmodel

import com.brivitro.tuxi.jointdist.ocr.PredictorWrapper

internal fun releaseBaiduOcrModel() {
    PredictorWrapper.releaseModel()
}
