/*
 * Each frame goes through processBitmap, which stores the bitmap, starts detectInImage and
 * registers one VisionResultListener for both outcomes on the guarded main-thread executor. That
 * listener calls back into the static handle methods. They reset the overlay, let the subclass
 * draw through addGraphic and onSuccess or report through onFailure, and then request a redraw.
 * frameBitmap is the only state shared between the call and its result.
 */
package com.welretro.jointdist.scan.camera;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;

import app.vision.GuardedExecutor;
import app.vision.VisionResultListener;

/**
 * Base of the camera barcode processors: runs the detector on a frame and hands the results to the
 * subclass on the main thread (through {@link VisionResultListener}), with the overlay cleared and
 * the processor's own graphic added again first. After {@link #stop()} no result is delivered.
 */
public abstract class VisionProcessorBase<T> {
    protected final Context context;
    /**
     * Main-thread executor with a shutdown flag, which stop sets.
     */
    private final GuardedExecutor executor = new GuardedExecutor(TaskExecutors.MAIN_THREAD);
    /** The frame of the detection in progress, handed to onSuccess with its results. */
    private Bitmap frameBitmap;

    public VisionProcessorBase(Context context) {
        this.context = context;
    }

    /** Runs the detector on one camera frame; results arrive in onSuccess/onFailure. */
    public Task<T> processBitmap(Bitmap bitmap, GraphicOverlay graphicOverlay) {
        // Only the latest frame is kept; handleSuccess hands onSuccess whatever is stored when the
        // result arrives.
        frameBitmap = bitmap;
        VisionResultListener listener = new VisionResultListener(graphicOverlay, this);
        // Rotation 0: the bitmap goes to the detector as it is.
        return detectInImage(InputImage.fromBitmap(bitmap, 0))
                .addOnSuccessListener(executor, listener)
                .addOnFailureListener(executor, listener);
    }

    /** Adds the processor's own graphic (the finder) to the overlay. */
    public void addGraphic(GraphicOverlay graphicOverlay) {
    }

    public void stop() {
        executor.shutdown.set(true);
    }

    protected abstract Task<T> detectInImage(InputImage image);

    protected abstract void onSuccess(T results, GraphicOverlay graphicOverlay, Bitmap bitmap);

    protected abstract void onFailure(Exception e);

    @SuppressWarnings("unchecked")
    public static void handleSuccess(VisionProcessorBase processor, GraphicOverlay graphicOverlay, Object results) {
        // Clearing first drops the previous frame's drawings, and the finder graphic is added
        // before the subclass adds its results.
        graphicOverlay.clearGraphics();
        processor.addGraphic(graphicOverlay);
        processor.onSuccess(results, graphicOverlay, processor.frameBitmap);
        // postInvalidate may be called off the UI thread and schedules a redraw of the overlay.
        graphicOverlay.postInvalidate();
    }

    /** Success without the camera frame (the live viewport draws the preview itself). */
    @SuppressWarnings("unchecked")
    public static void handleAlternateSuccess(VisionProcessorBase processor, GraphicOverlay graphicOverlay, Object results) {
        graphicOverlay.clearGraphics();
        processor.addGraphic(graphicOverlay);
        processor.onSuccess(results, graphicOverlay, null);
        graphicOverlay.postInvalidate();
    }

    public static void handleFailure(GraphicOverlay graphicOverlay, VisionProcessorBase processor, Exception e) {
        graphicOverlay.clearGraphics();
        // On failure the overlay is left empty and redrawn before the subclass hears of the error.
        graphicOverlay.postInvalidate();
        processor.onFailure(e);
    }
}
