/*
 * Runs ML Kit barcode detection on camera frames, limited to Code 93, Code 39 and Code 128, and
 * draws every detected code on the overlay. onSuccess hands non-empty results to an actor on the
 * main dispatcher. The actor reports the first code's value with the latest bitmap, then waits one
 * second. The channel has rendezvous capacity and trySend never waits, so results that arrive
 * during that pause are dropped. stop closes the scanner and the channel and releases the
 * listener.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import app.util.coroutine.launchChannelActor
import com.google.android.gms.tasks.Task
import com.google.common.collect.Lists
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.demo.kotlin.barcodescanner.BarcodeGraphic
import com.welretro.jointdist.scan.camera.CameraOverlayGraphic
import com.welretro.jointdist.scan.camera.GraphicOverlay
import com.welretro.jointdist.scan.camera.VisionProcessorBase
import com.brivitro.framework.fastscan.LaserScannerView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay

/** Barcode detector passing scanned values to a [LaserScannerView.ScanResultCallback].  */
class BarcodeScannerProcessor(context: Context, resultListener: LaserScannerView.ScanResultCallback?) : VisionProcessorBase<List<Barcode>>(context) {

    private val barcodeScanner: BarcodeScanner
    private var overlayGraphic: CameraOverlayGraphic? = null
    private var latestBitmap: Bitmap? = null
    /**
     * The actor reads this through a safe call, so once stop sets it to null, no further results
     * reach the caller.
     */
    private var resultListener: LaserScannerView.ScanResultCallback? = null

    // launchChannelActor from CoroutineHelper.kt
    internal val eventChannel = GlobalScope.launchChannelActor<List<Barcode>>(Dispatchers.Main) {
        // Each pass takes one element and reports it; closing the channel ends the loop.
        for (barcodes in channel) {
            if (barcodes != null) {
                // Only the first barcode's displayValue is reported, wrapped in a one-element
                // list, even when several codes were found.
                resultListener?.onScanResult(Lists.newArrayList(barcodes[0].displayValue), latestBitmap)
            }
            // 1000ms阻断
            delay(1000)
        }
    }

    init {
        this.resultListener = resultListener
        val options = BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_CODE_93, Barcode.FORMAT_CODE_39, Barcode.FORMAT_CODE_128).build()
        barcodeScanner = BarcodeScanning.getClient(options)
    }

    override fun stop() {
        super.stop()
        // Failures while closing are swallowed, so stop always finishes without throwing.
        try {
            barcodeScanner.close()
            // Closing the channel ends the actor's loop so its coroutine finishes.
            eventChannel.close()
            this.resultListener = null
        } catch (e: Exception) {
        }
    }

    override fun addGraphic(graphicOverlay: GraphicOverlay) {
        // The cached graphic is reused unless it was never created or belongs to another overlay.
        // Either way, it is added to the overlay on every call.
        if (overlayGraphic== null||overlayGraphic!!.graphicOverlay!= graphicOverlay ) {
            overlayGraphic = null
            overlayGraphic = CameraOverlayGraphic(graphicOverlay, null)
        }
        graphicOverlay.addGraphic(overlayGraphic)
    }

    public override fun detectInImage(image: InputImage): Task<List<Barcode>> {
        return barcodeScanner.process(image)
    }

    public override fun onSuccess(
            results: List<Barcode>,
            graphicOverlay: GraphicOverlay,
            bitmap: Bitmap?
    ) {

        // Stored before results are sent, so the actor reports them with the bitmap from this
        // frame or a later one.
        latestBitmap = bitmap

        if (results.isEmpty()) {
            Log.v("LogTagForTest", "No barcode has been detected")
        } else {
            // Coroutines
            eventChannel.trySend(results)
        }

        // Every detected barcode gets a graphic, including frames the actor never reports.
        for (i in results.indices) {
            graphicOverlay.addGraphic(BarcodeGraphic(graphicOverlay, results[i]))
        }
    }

    public override fun onFailure(e: Exception) {
        // Detection failures are only logged; no result or error reaches the listener.
        Log.e("BarcodeProcessor", "Barcode detection failed $e")
    }

}
