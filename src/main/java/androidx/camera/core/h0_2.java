/*
 * Packages an int, a String and a Throwable for later delivery. When run, it passes them unchanged
 * to ImageCapture.ImageCaptureRequest.a (tag 0) or VideoCapture.VideoSavedListenerWrapper.a (tag
 * 1), together with the owner object stored in b.
 */
package androidx.camera.core;

public final /* synthetic */ class h0_2 implements Runnable {
    public final /* synthetic */ int a;
    public final /* synthetic */ Object b;
    /**
     * c, d and e are passed through in this order whichever target runs, and both constructors
     * fill them the same way.
     */
    public final /* synthetic */ int c;
    public final /* synthetic */ String d;
    public final /* synthetic */ Throwable e;

    public /* synthetic */ h0_2(ImageCapture.ImageCaptureRequest imageCaptureRequest, int i, String str, Throwable th) {
        this.a = 0;
        this.b = imageCaptureRequest;
        this.c = i;
        this.d = str;
        this.e = th;
    }

    public /* synthetic */ h0_2(VideoCapture.VideoSavedListenerWrapper videoSavedListenerWrapper, int i, String str, Throwable th) {
        this.a = 1;
        this.b = videoSavedListenerWrapper;
        this.c = i;
        this.d = str;
        this.e = th;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                ImageCapture.ImageCaptureRequest.a((ImageCapture.ImageCaptureRequest) this.b, this.c, this.d, this.e);
                break;
            default:
                VideoCapture.VideoSavedListenerWrapper.a((VideoCapture.VideoSavedListenerWrapper) this.b, this.c, this.d, this.e);
                break;
        }
    }
}
