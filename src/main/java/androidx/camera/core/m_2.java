/*
 * Runnable holding one object and a tag, dispatching to a single action. Tag 0 closes a
 * SafeCloseImageReaderProxy. Tags 1 to 4 pass a YuvToJpegProcessor, completer, SurfaceRequest or
 * VideoCapture to ImageCapture.c, ImageCapture.i, SurfaceRequest.e or VideoCapture.g. The tag
 * comes from the constructor overload, so the argument type decides the action.
 */
package androidx.camera.core;

import androidx.camera.core.internal.YuvToJpegProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final /* synthetic */ class m_2 implements Runnable {
    public final /* synthetic */ int a;
    public final /* synthetic */ Object b;

    public /* synthetic */ m_2(SafeCloseImageReaderProxy safeCloseImageReaderProxy) {
        this.a = 0;
        this.b = safeCloseImageReaderProxy;
    }

    public /* synthetic */ m_2(SurfaceRequest surfaceRequest) {
        this.a = 3;
        this.b = surfaceRequest;
    }

    public /* synthetic */ m_2(VideoCapture videoCapture) {
        this.a = 4;
        this.b = videoCapture;
    }

    public /* synthetic */ m_2(YuvToJpegProcessor yuvToJpegProcessor) {
        this.a = 1;
        this.b = yuvToJpegProcessor;
    }

    public /* synthetic */ m_2(CallbackToFutureAdapter.Completer completer) {
        this.a = 2;
        this.b = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            // Calls safeClose directly on the stored proxy instead of going through a static
            // helper, the same action as tag 0 in e0_2.
            case 0:
                ((SafeCloseImageReaderProxy) this.b).safeClose();
                break;
            case 1:
                ImageCapture.c((YuvToJpegProcessor) this.b);
                break;
            case 2:
                ImageCapture.i((CallbackToFutureAdapter.Completer) this.b);
                break;
            case 3:
                SurfaceRequest.e((SurfaceRequest) this.b);
                break;
            default:
                VideoCapture.g((VideoCapture) this.b);
                break;
        }
    }
}
