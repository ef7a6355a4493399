/*
 * Function with two constructors that store different argument pairs and set the tag that apply
 * uses to cast them back and forward them with the received SupportSQLiteDatabase to a static
 * AutoClosingRoomOpenHelper helper.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class l_2 implements Function {

    public final int a;

    public final Object b;

    public final Object c;

    /**
     * Tag 0 keeps a String and an Object array, later passed with the database to
     * AutoClosingSupportSQLiteDatabase.b.
     */
    public l_2(String str, Object[] objArr) {
        this.a = 0;
        this.b = str;
        this.c = objArr;
    }

    @Override
    public final Object apply(Object obj) {
        // The casts on b and c hold only because each constructor pairs the tag with matching
        // types.
        switch (this.a) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.b((String) this.b, (Object[]) this.c, (SupportSQLiteDatabase) obj);
            default:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement.d((AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement) this.b, (Function) this.c, (SupportSQLiteDatabase) obj);
        }
    }

    /**
     * Tag 1 keeps a statement and another Function, both handed with the database to
     * AutoClosingSupportSqliteStatement.d.
     */
    public l_2(AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement autoClosingSupportSqliteStatement, Function function) {
        this.a = 1;
        this.b = autoClosingSupportSqliteStatement;
        this.c = function;
    }
}
