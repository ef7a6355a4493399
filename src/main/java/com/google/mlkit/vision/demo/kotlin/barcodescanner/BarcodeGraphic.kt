package com.google.mlkit.vision.demo.kotlin.barcodescanner

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.google.mlkit.vision.barcode.Barcode
import com.welretro.jointdist.scan.camera.GraphicOverlay
import kotlin.math.max
import kotlin.math.min

/** Graphic instance for rendering a barcode's bounding box within an associated graphic overlay view. */
class BarcodeGraphic(overlay: GraphicOverlay?, private val barcode: Barcode?) : GraphicOverlay.Graphic(overlay) {

  private val rectPaint: Paint
  private val barcodePaint: Paint
  private val labelPaint: Paint
  init {
    // The box outline and the label fill share one colour; only the text uses black.
    val selectedColor = MARKER_COLOR
    rectPaint = Paint()
    rectPaint.color = selectedColor
    rectPaint.style = Paint.Style.STROKE
    rectPaint.strokeWidth = STROKE_WIDTH
    barcodePaint = Paint()
    barcodePaint.color = TEXT_COLOR
    barcodePaint.textSize = TEXT_SIZE
    labelPaint = Paint()
    labelPaint.color = selectedColor
    labelPaint.style = Paint.Style.FILL
  }

  /** Draws the bounding box of the barcode on the supplied canvas.  */
  override fun draw(canvas: Canvas) {
    // A graphic built with a null barcode cannot be drawn, so this fails loudly instead of drawing
    // nothing.
    barcode ?: throw IllegalStateException("Attempting to draw a null barcode.")

    // Draws the bounding box around the BarcodeBlock.
    val rect = RectF(barcode.boundingBox)
    // If the image is flipped, the left will be translated to right, and the right to left.
    val x0 = translateX(rect.left)
    // When the preview is mirrored, translateX swaps sides, so min and max restore left below
    // right; otherwise the rectangle would have negative width.
    val x1 = translateX(rect.right)
    rect.left = min(x0, x1)
    rect.right = max(x0, x1)
    // Vertical edges are translated in place because vertical flipping is not handled here, so top
    // stays above bottom.
    rect.top = translateY(rect.top)
    rect.bottom = translateY(rect.bottom)
    canvas.drawRect(rect, rectPaint)
  }

  companion object {
    private val MARKER_COLOR = Color.parseColor("#35b8fb")
    private const val TEXT_COLOR = Color.BLACK
    private const val TEXT_SIZE = 54.0f
    private const val STROKE_WIDTH = 4.0f
  }
}
