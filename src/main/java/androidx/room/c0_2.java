/*
 * Runnable that hands a held database, query and QueryInterceptorProgram to one of two static
 * QueryInterceptorDatabase methods, picked by a tag fixed in the constructor.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class c0_2 implements Runnable {

    public final int a;

    public final QueryInterceptorDatabase b;

    public final SupportSQLiteQuery c;

    public final QueryInterceptorProgram d;

    /**
     * The tag is the last constructor argument; the query and program are stored as given and
     * passed unchanged to whichever method run selects.
     */
    public c0_2(QueryInterceptorDatabase queryInterceptorDatabase, SupportSQLiteQuery supportSQLiteQuery, QueryInterceptorProgram queryInterceptorProgram, int i) {
        this.a = i;
        this.b = queryInterceptorDatabase;
        this.c = supportSQLiteQuery;
        this.d = queryInterceptorProgram;
    }

    @Override
    public final void run() {
        // Only tag 0 selects l; every other value selects i, and both receive the same three
        // arguments in the same order.
        switch (this.a) {
            case 0:
                QueryInterceptorDatabase.l(this.b, this.c, this.d);
                return;
            default:
                QueryInterceptorDatabase.i(this.b, this.c, this.d);
                return;
        }
    }
}
