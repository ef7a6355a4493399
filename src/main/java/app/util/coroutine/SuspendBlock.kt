package app.util.coroutine

import android.app.Activity
import com.welretro.jointdist.scan.viewmodel.initBaiduOcr
import com.welretro.jointdist.scan.viewmodel.releaseBaiduOcrModel

/** The scan screens' OCR model lifecycle, run from a coroutine: load the licence and model, or free them. */
object SuspendBlock {
    suspend fun run(activity: Activity) = initBaiduOcr(activity)

    fun release() = releaseBaiduOcrModel()
}
