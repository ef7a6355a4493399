/*
 * A scanner view that can send camera preview frames to OCR instead of the base class's scanning.
 * While ocrEnable is true, each frame runs PredictorWrapper.startOcr on the Default dispatcher
 * inside the view tree's lifecycle scope. An 11-character result goes to the listener and turns
 * OCR off. Any other result calls resume().
 */
package com.welretro.jointdist.scan.widget

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brivitro.framework.fastscan.ScannerView
import com.brivitro.tuxi.jointdist.ocr.PredictorWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZtoScannerView(context: Context?, attrs: AttributeSet?) : ScannerView(context, attrs) {

    interface OcrResultListener {
        fun onResult(result: String)
    }

    private var ocrResultListener: OcrResultListener? = null

    var ocrEnable: Boolean = false

    fun setOcrResult(ocrResult: OcrResultListener) {
        this.ocrResultListener = ocrResult
    }

    /**
     * 识别的结果来回传
     */
    override fun onPreview(data: ByteArray?, width: Int, height: Int) {
        if (ocrEnable) {
            // With no lifecycle owner, the frame is dropped: no OCR runs and resume is not called.
            findViewTreeLifecycleOwner()?.lifecycleScope?.launch {

                val result = withContext(Dispatchers.Default) {
                    PredictorWrapper.startOcr(
                        context,
                        data,
                        width,
                        height
                    )
                }

                // Any result whose length is not exactly 11 characters counts as a miss.
                if (result.length != 11) {
                    resume()
                } else {
                    ocrResultListener?.onResult(result)
                    ocrEnable = false
                }
            }
        } else {
            super.onPreview(data, width, height)
        }
    }
}
