package androidx.camera.core;

import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Defers a call that needs an Executor, a long and a CallbackToFutureAdapter completer. Tag 0
 * passes a CameraX to CameraX.d, and tag 1 passes a ListenableFuture to DeferrableSurfaces.d. The
 * object in b is typed according to the tag, while c, d and e keep fixed types in both cases.
 */
public final /* synthetic */ class h_2 implements Runnable {
    public final /* synthetic */ int a;
    public final /* synthetic */ Object b;
    public final /* synthetic */ Executor c;
    public final /* synthetic */ CallbackToFutureAdapter.Completer e;
    public final /* synthetic */ long d;

    public /* synthetic */ h_2(CameraX cameraX, Executor executor, long j, CallbackToFutureAdapter.Completer completer) {
        this.a = 0;
        this.b = cameraX;
        this.c = executor;
        this.d = j;
        this.e = completer;
    }

    /**
     * The parameter order differs from the CameraX overload, but each value lands in the same
     * field, so run sees the same layout.
     */
    public /* synthetic */ h_2(Executor executor, ListenableFuture listenableFuture, CallbackToFutureAdapter.Completer completer, long j) {
        this.a = 1;
        this.c = executor;
        this.b = listenableFuture;
        this.e = completer;
        this.d = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                CameraX.d((CameraX) this.b, this.c, this.d, this.e);
                break;
            default:
                DeferrableSurfaces.d(this.c, (ListenableFuture) this.b, this.e, this.d);
                break;
        }
    }
}
