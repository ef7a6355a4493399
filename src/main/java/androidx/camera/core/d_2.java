/*
 * Supplies a CameraXConfig on demand. The tag given at construction decides whether the stored
 * config goes through CameraX.e (tag 0) or CameraX.f (any other tag).
 */
package androidx.camera.core;

public final /* synthetic */ class d_2 implements CameraXConfig.Provider {
    public final /* synthetic */ int a;
    public final /* synthetic */ CameraXConfig b;

    public /* synthetic */ d_2(CameraXConfig cameraXConfig, int i) {
        this.a = i;
        this.b = cameraXConfig;
    }

    @Override // androidx.camera.core.CameraXConfig.Provider
    public final CameraXConfig getCameraXConfig() {
        switch (this.a) {
            case 0:
                return CameraX.e(this.b);
            default:
                return CameraX.f(this.b);
        }
    }
}
