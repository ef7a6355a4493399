/*
 * Passes a vision task's result back to VisionProcessorBase. Failures always go to handleFailure.
 * Successes go to handleAlternateSuccess when mode is 1 and to handleSuccess otherwise, each with
 * the stored processor and overlay.
 */
package app.vision;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.welretro.jointdist.scan.camera.GraphicOverlay;
import com.welretro.jointdist.scan.camera.VisionProcessorBase;

public final class VisionResultListener implements OnFailureListener, OnSuccessListener {
    public final int mode;
    public final GraphicOverlay graphicOverlay;
    public final VisionProcessorBase processor;

    /**
     * The two-argument constructor fixes mode 0, the default success path; its parameter order
     * differs from the three-argument constructor.
     */
    public VisionResultListener(GraphicOverlay graphicOverlay, VisionProcessorBase processor) {
        this.mode = 0;
        this.graphicOverlay = graphicOverlay;
        this.processor = processor;
    }

    public VisionResultListener(VisionProcessorBase processor, GraphicOverlay graphicOverlay, int mode) {
        this.mode = mode;
        this.processor = processor;
        this.graphicOverlay = graphicOverlay;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        VisionProcessorBase.handleFailure(graphicOverlay, processor, exc);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object results) {
        // Any mode other than 1, including 0, takes the default handleSuccess path.
        switch (mode) {
            case 1:
                VisionProcessorBase.handleAlternateSuccess(processor, graphicOverlay, results);
                return;
            default:
                VisionProcessorBase.handleSuccess(processor, graphicOverlay, results);
                return;
        }
    }
}
