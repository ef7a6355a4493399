/*
 * Function whose apply either passes a List to ImageCapture.s or returns the attached-database
 * list of a SupportSQLiteDatabase, depending on the kind fixed at construction; b and c are shared
 * instances for kinds 0 and 1.
 */
package androidx.camera.core;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

public final class s_2 implements Function {
    public static final s_2 b = new s_2(0);
    public static final s_2 c = new s_2(1);
    public final int a;

    public s_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (a) {
            case 0:
                return ImageCapture.s((List) input);
            default:
                SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) input;
                return supportSQLiteDatabase.getAttachedDbs();
        }
    }
}
