/*
 * Function that, by its kind, hands a Boolean to ImageCapture.l or returns a
 * SupportSQLiteDatabase's page size as a Long; b and c are the shared kind 0 and 1 instances.
 */
package androidx.camera.core;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class x_2 implements Function {
    public static final x_2 b = new x_2(0);
    public static final x_2 c = new x_2(1);
    public final int a;

    public x_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.a) {
            case 0:
                return ImageCapture.l((Boolean) obj);
            default:
                return Long.valueOf(((SupportSQLiteDatabase) obj).getPageSize());
        }
    }
}
