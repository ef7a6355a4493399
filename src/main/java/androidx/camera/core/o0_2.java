/*
 * Defers an action on a VideoCapture as a Runnable. Tag 0 calls VideoCapture.d and any other tag
 * calls VideoCapture.h, with the stored capture as the only argument.
 */
package androidx.camera.core;

public final /* synthetic */ class o0_2 implements Runnable {
    public final /* synthetic */ int a;
    public final /* synthetic */ VideoCapture b;

    public /* synthetic */ o0_2(VideoCapture videoCapture, int i) {
        this.a = i;
        this.b = videoCapture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                VideoCapture.d(this.b);
                break;
            default:
                VideoCapture.h(this.b);
                break;
        }
    }
}
