/*
 * Function that applies one of two static AutoClosingSupportSQLiteDatabase helpers to the
 * SupportSQLiteDatabase it receives, passing a long held since construction.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class j_2 implements Function {

    public final int a;

    public final long b;

    /**
     * The long value comes first and the tag second, the reverse of most sibling classes here.
     */
    public j_2(long j, int i) {
        this.b = j;
        this.a = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Tag 0 selects j; every other tag selects h, both casting the input to
        // SupportSQLiteDatabase.
        switch (this.a) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.j(this.b, (SupportSQLiteDatabase) obj);
            default:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.h(this.b, (SupportSQLiteDatabase) obj);
        }
    }
}
