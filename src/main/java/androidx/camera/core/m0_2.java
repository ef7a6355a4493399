/*
 * Defers, as a Runnable, delivery of a SurfaceRequest.TransformationInfo to a
 * TransformationInfoListener. Tag 0 goes through SurfaceRequest.c and any other tag through
 * SurfaceRequest.d, both with the same listener and info.
 */
package androidx.camera.core;

public final /* synthetic */ class m0_2 implements Runnable {
    public final /* synthetic */ int a;
    public final /* synthetic */ SurfaceRequest.TransformationInfoListener b;
    public final /* synthetic */ SurfaceRequest.TransformationInfo c;

    public /* synthetic */ m0_2(SurfaceRequest.TransformationInfoListener transformationInfoListener, SurfaceRequest.TransformationInfo transformationInfo, int i) {
        this.a = i;
        this.b = transformationInfoListener;
        this.c = transformationInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                SurfaceRequest.c(this.b, this.c);
                break;
            default:
                SurfaceRequest.d(this.b, this.c);
                break;
        }
    }
}
