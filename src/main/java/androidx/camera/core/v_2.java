/*
 * Runnable that, by its kind, either calls ImageCapture.r or reads a static Kotlin coroutines
 * field; b and c are shared instances for kinds 0 and 1.
 */
package androidx.camera.core;

public final class v_2 implements Runnable {
    public static final v_2 b = new v_2(0);
    public static final v_2 c = new v_2(1);
    public final int a;

    public v_2(int kind) {
        this.a = kind;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ImageCapture.r();
                return;
            default:
                // Only reads the field
                kotlinx.coroutines.s_2 instance = kotlinx.coroutines.s_2.a;
                return;
        }
    }
}
