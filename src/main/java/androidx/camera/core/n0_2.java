/*
 * Defers a SurfaceRequest step that takes a Consumer and a Surface. Tag 0 calls SurfaceRequest.a
 * and any other tag calls SurfaceRequest.b, each with the same Consumer and Surface, on whichever
 * thread runs it.
 */
package androidx.camera.core;

import android.view.Surface;

import androidx.core.util.Consumer;

public final /* synthetic */ class n0_2 implements Runnable {
    public final /* synthetic */ int a;
    public final /* synthetic */ Consumer b;
    public final /* synthetic */ Surface c;

    public /* synthetic */ n0_2(Consumer consumer, Surface surface, int i) {
        this.a = i;
        this.b = consumer;
        this.c = surface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                SurfaceRequest.a(this.b, this.c);
                break;
            default:
                SurfaceRequest.b(this.b, this.c);
                break;
        }
    }
}
