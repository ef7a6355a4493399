/*
 * Runnable that holds one target object and, when run, performs one action on it, chosen by which
 * constructor built it: analyze the cached image, pass a processing surface to
 * ProcessingSurface.c, quit a handler thread safely, or release a Surface.
 */
package androidx.camera.core;

import android.os.HandlerThread;
import android.view.Surface;

public final class q_2 implements Runnable {
    public final int a;
    public final Object b;

    public q_2(ImageAnalysisNonBlockingAnalyzer imageAnalysisNonBlockingAnalyzer) {
        this.a = 0;
        this.b = imageAnalysisNonBlockingAnalyzer;
    }

    public q_2(ProcessingSurface processingSurface) {
        this.a = 1;
        this.b = processingSurface;
    }

    public q_2(HandlerThread handlerThread) {
        this.a = 2;
        this.b = handlerThread;
    }

    public q_2(Surface surface) {
        this.a = 3;
        this.b = surface;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ((ImageAnalysisNonBlockingAnalyzer) this.b).analyzeCachedImage();
                return;
            case 1:
                ProcessingSurface.c((ProcessingSurface) this.b);
                return;
            case 2:
                ((HandlerThread) this.b).quitSafely();
                return;
            // Kind 3 lands here, and the cast relies on b having been set by the Surface
            // constructor.
            default:
                ((Surface) this.b).release();
                return;
        }
    }
}
