/*
 * Resolver that binds a CameraX and a Context to the completer of a CallbackToFutureAdapter
 * future. Tag 0 routes to CameraX.c and any other tag to CameraX.a. Whatever those return is what
 * the adapter uses as the future's debug label.
 */
package androidx.camera.core;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final /* synthetic */ class e_2 implements CallbackToFutureAdapter.Resolver {
    public final /* synthetic */ int a;
    public final /* synthetic */ CameraX b;
    public final /* synthetic */ Context c;

    public /* synthetic */ e_2(CameraX cameraX, Context context, int i) {
        this.a = i;
        this.b = cameraX;
        this.c = context;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.a) {
            case 0:
                return CameraX.c(this.b, this.c, completer);
            default:
                return CameraX.a(this.b, this.c, completer);
        }
    }
}
