/*
 * Holds one target object and serves as both an image-capture captor and a future resolver:
 * capture always forwards the request to ImageCapture.b with the held object, while
 * attachCompleter routes the completer to CameraX.k for kind 1 and to VideoCapture.f otherwise.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicReference;

public final class y_2 implements ImageCapture.ImageCaptureRequestProcessor.ImageCaptor, CallbackToFutureAdapter.Resolver {
    /**
     * Set by the constructor: 0 for ImageCapture, 1 for CameraX, 2 for AtomicReference;
     * attachCompleter tests only for 1.
     */
    public final int a;
    public final Object b;

    public y_2(ImageCapture imageCapture) {
        this.a = 0;
        this.b = imageCapture;
    }

    public y_2(CameraX cameraX) {
        this.a = 1;
        this.b = cameraX;
    }

    public y_2(AtomicReference atomicReference) {
        this.a = 2;
        this.b = atomicReference;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.a) {
            case 1:
                return CameraX.k((CameraX) this.b, completer);
            default:
                return VideoCapture.f((AtomicReference) this.b, completer);
        }
    }

    @Override
    public ListenableFuture capture(ImageCapture.ImageCaptureRequest imageCaptureRequest) {
        return ImageCapture.b((ImageCapture) this.b, imageCaptureRequest);
    }
}
