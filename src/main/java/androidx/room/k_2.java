/*
 * Function whose constructor choice fixes the branch: a String leads to an
 * AutoClosingSupportSQLiteDatabase helper, a RoomDatabase to a RoomDatabase static method, each
 * applied to the received database.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class k_2 implements Function {

    public final int a;

    public final Object b;

    /**
     * Tag 1 pairs with a RoomDatabase, matching the cast in the default branch.
     */
    public k_2(RoomDatabase roomDatabase) {
        this.a = 1;
        this.b = roomDatabase;
    }

    @Override
    public final Object apply(Object obj) {
        // Each branch casts the held object to the type its constructor stored; the input is cast
        // to SupportSQLiteDatabase.
        switch (this.a) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.i((String) this.b, (SupportSQLiteDatabase) obj);
            default:
                return RoomDatabase.a((RoomDatabase) this.b, (SupportSQLiteDatabase) obj);
        }
    }

    public k_2(String str) {
        this.a = 0;
        this.b = str;
    }
}
