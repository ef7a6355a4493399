/*
 * Defers, as a Runnable, a call that receives a CameraX and a CallbackToFutureAdapter completer.
 * Tag 0 calls CameraX.h and any other tag calls CameraX.j, both on whichever thread runs it.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final /* synthetic */ class g_2 implements Runnable {
    public final /* synthetic */ int a;
    public final /* synthetic */ CameraX b;
    public final /* synthetic */ CallbackToFutureAdapter.Completer c;

    public /* synthetic */ g_2(CameraX cameraX, CallbackToFutureAdapter.Completer completer, int i) {
        this.a = i;
        this.b = cameraX;
        this.c = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                CameraX.h(this.b, this.c);
                break;
            default:
                CameraX.j(this.b, this.c);
                break;
        }
    }
}
