/*
 * Chains one asynchronous step with an AsyncFunction whose target is picked by the constructor
 * overload. An ImageCapture with a request sets tag 0 and goes to ImageCapture.e. A CameraX with a
 * Context sets tag 1 and goes to CameraX.g. Both receive the previous step's result as a Void.
 */
package androidx.camera.core;

import android.content.Context;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

public final /* synthetic */ class c0_2 implements AsyncFunction {
    public final /* synthetic */ int a;
    public final /* synthetic */ Object b;
    public final /* synthetic */ Object c;

    public /* synthetic */ c0_2(CameraX cameraX, Context context) {
        this.a = 1;
        this.b = cameraX;
        this.c = context;
    }

    public /* synthetic */ c0_2(ImageCapture imageCapture, ImageCapture.ImageCaptureRequest imageCaptureRequest) {
        this.a = 0;
        this.b = imageCapture;
        this.c = imageCaptureRequest;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        switch (this.a) {
            case 0:
                return ImageCapture.e((ImageCapture) this.b, (ImageCapture.ImageCaptureRequest) this.c, (Void) obj);
            default:
                // Only tag 1 reaches here, so b and c hold the CameraX and the Context.
                return CameraX.g((CameraX) this.b, (Context) this.c, (Void) obj);
        }
    }
}
