/*
 * Function that, by its kind, passes a CameraCaptureResult to ImageCapture.u or reports whether
 * the current thread holds a SupportSQLiteDatabase's lock; b and c are the shared kind 0 and kind
 * 1 instances.
 */
package androidx.camera.core;

import androidx.arch.core.util.Function;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class w_2 implements Function {
    public static final w_2 b = new w_2(0);
    public static final w_2 c = new w_2(1);
    public final int a;

    public w_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.a) {
            case 0:
                return ImageCapture.u((CameraCaptureResult) obj);
            default:
                SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) obj;
                // Boxed so the result fits the Object return type of Function.apply.
                return Boolean.valueOf(supportSQLiteDatabase.isDbLockedByCurrentThread());
        }
    }
}
