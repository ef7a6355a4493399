/*
 * Resolver that hands a CallbackToFutureAdapter completer, with a shared AtomicReference and a
 * String, to one of three SurfaceRequest methods: tag 0 to g, tag 1 to h and any other tag to f.
 * The same AtomicReference instance is passed on, so whatever the target stores in it is visible
 * to every holder of that reference.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final /* synthetic */ class l0_2 implements CallbackToFutureAdapter.Resolver {
    public final /* synthetic */ int a;
    public final /* synthetic */ AtomicReference b;
    public final /* synthetic */ String c;

    public /* synthetic */ l0_2(AtomicReference atomicReference, String str, int i) {
        this.a = i;
        this.b = atomicReference;
        this.c = str;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.a) {
            case 0:
                return SurfaceRequest.g(this.b, this.c, completer);
            case 1:
                return SurfaceRequest.h(this.b, this.c, completer);
            default:
                return SurfaceRequest.f(this.b, this.c, completer);
        }
    }
}
