/*
 * Detects barcodes in camera frames with an ML Kit scanner limited to twelve formats and reports
 * the first barcode's value to scanCallback. onSuccess stores the frame bitmap, draws a box per
 * barcode and offers non-empty lists to eventActor, a main-thread actor that calls scanCallback
 * and then pauses 500 ms. stop closes the scanner, clears the callback and closes the actor.
 */
package com.google.mlkit.vision.demo.kotlin.barcodescanner

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.common.collect.Lists
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.welretro.jointdist.scan.ScanCallback
import com.welretro.jointdist.scan.camera.FrameGraphic
import com.welretro.jointdist.scan.camera.GraphicOverlay
import com.welretro.jointdist.scan.camera.VisionProcessorBase
import com.brivitro.framework.fastscan.LaserScannerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay

/** A processor to run the barcode detector.  */
class SingleBarcodeScannerProcessor(context: Context,
                                    var scanCallback: LaserScannerView.ScanResultCallback? = null,
                                    var torchCallBack: ScanCallback? = null
) : VisionProcessorBase<List<Barcode>>(context) {
    private val barcodeScanner: BarcodeScanner

    companion object {
        private const val TAG = "BarcodeProcessor"
    }

    init {
        // Only these formats are decoded; codes in any other format, such as QR, are not returned
        // by the scanner.
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_AZTEC,
                Barcode.FORMAT_PDF417,
                Barcode.FORMAT_UPC_E,
                Barcode.FORMAT_UPC_A,
                Barcode.FORMAT_ITF,
                Barcode.FORMAT_EAN_8,
                Barcode.FORMAT_EAN_13,
                Barcode.FORMAT_DATA_MATRIX,
                Barcode.FORMAT_CODABAR,
                Barcode.FORMAT_CODE_93,
                Barcode.FORMAT_CODE_39,
                Barcode.FORMAT_CODE_128
            )
            .build()
        barcodeScanner = BarcodeScanning.getClient(options)
    }
    var frameWhiteGraphic: FrameGraphic? = null
    override fun addGraphic(graphicOverlay: GraphicOverlay) {
        // A new FrameGraphic is built only when none exists or the overlay has changed, so
        // repeated calls with the same overlay reuse one instance.
        if (frameWhiteGraphic == null || frameWhiteGraphic?.graphicOverlay != graphicOverlay) {
            frameWhiteGraphic = null
            frameWhiteGraphic = FrameGraphic(graphicOverlay, torchCallBack)
        }
        graphicOverlay.addGraphic(frameWhiteGraphic)
    }

    override fun detectInImage(image: InputImage): Task<List<Barcode>> {
        return barcodeScanner.process(image)
    }

    override fun stop() {
        super.stop()
        barcodeScanner.close()
        // A round already inside the actor then calls nothing, since it reads scanCallback through
        // a safe call.
        scanCallback = null
        eventActor?.close()
    }

    override fun onSuccess(barcodes: List<Barcode>, graphicOverlay: GraphicOverlay, cemaraBitmap: Bitmap?) {
        this@SingleBarcodeScannerProcessor.cemaraBitmap = cemaraBitmap
        if (barcodes.isEmpty()) {
            Log.v("LogTagForTest", "No barcode has been detected")
        } else {
            // The actor's channel has the default rendezvous capacity, so trySend succeeds only
            // while the actor is waiting; lists arriving during its 500 ms pause are dropped
            // rather than queued.
            eventActor.trySend(barcodes)
        }
        for (i in barcodes.indices) {
            val barcode = barcodes[i]
            graphicOverlay.addGraphic(BarcodeGraphic(graphicOverlay, barcode))
        }
    }

    /**
     * The actor reads this field when it reports, so the bitmap sent with a result is the last one
     * stored.
     */
    var cemaraBitmap: Bitmap? = null

    // Passes detected barcodes to the scan callback, pausing 500 ms after each round.
    val eventActor: SendChannel<List<Barcode>> = GlobalScope.actor<List<Barcode>>(Dispatchers.Main) {
        // Each round takes one list in the loop and reports it; closing the channel ends the loop
        // without a callback.
        for (event in channel) {
            val barcode = event
            if (barcode != null) {
                // Only the first barcode's display value is reported, wrapped in a new one-element
                // list; the list is not empty here because onSuccess sends only non-empty lists.
                scanCallback?.onScanResult(Lists.newArrayList(barcode[0].displayValue), cemaraBitmap)
            }
            delay(500)
        }
    }

    override fun onFailure(e: Exception) {
        Log.e(TAG, "Barcode detection failed $e")
    }
}
