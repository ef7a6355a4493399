/*
 * Function that applies one of three static AutoClosingSupportSQLiteDatabase helpers to the
 * SupportSQLiteDatabase it is given, passing along an int stored at construction and picked by a
 * selector.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class a_2 implements Function {

    public final int a;

    public final int b;

    /**
     * The second argument becomes the selector and the first the stored int; both branches store
     * i, so the selector does not affect b.
     */
    public a_2(int i, int i2) {
        this.a = i2;
        if (i2 != 1) {
            this.b = i;
        } else {
            this.b = i;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // The input is cast to SupportSQLiteDatabase, so any other type throws ClassCastException;
        // selector 0 selects n, 1 selects p, anything else selects k.
        switch (this.a) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.n(this.b, (SupportSQLiteDatabase) obj);
            case 1:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.p(this.b, (SupportSQLiteDatabase) obj);
            default:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.k(this.b, (SupportSQLiteDatabase) obj);
        }
    }
}
