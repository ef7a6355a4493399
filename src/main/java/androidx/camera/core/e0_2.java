/*
 * Runs one of two deferred actions. For a SafeCloseImageReaderProxy (tag 0) it calls safeClose on
 * it, and for a ListenableFuture (tag 1) it hands the future to ImageCapture.g. The single field b
 * holds either object and is cast according to the tag in run.
 */
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public final /* synthetic */ class e0_2 implements Runnable {
    public final /* synthetic */ int a;
    public final /* synthetic */ Object b;

    public /* synthetic */ e0_2(SafeCloseImageReaderProxy safeCloseImageReaderProxy) {
        this.a = 0;
        this.b = safeCloseImageReaderProxy;
    }

    public /* synthetic */ e0_2(ListenableFuture listenableFuture) {
        this.a = 1;
        this.b = listenableFuture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                ((SafeCloseImageReaderProxy) this.b).safeClose();
                break;
            default:
                ImageCapture.g((ListenableFuture) this.b);
                break;
        }
    }
}
