/*
 * Runnable that passes a held database, string and list to one of two static
 * QueryInterceptorDatabase methods, picked by a tag fixed at construction.
 */
package androidx.room;

import java.util.List;

public final class e0_2 implements Runnable {

    public final int a;

    public final QueryInterceptorDatabase b;

    public final String c;

    public final List d;

    public e0_2(QueryInterceptorDatabase queryInterceptorDatabase, String str, List list, int i) {
        this.a = i;
        this.b = queryInterceptorDatabase;
        this.c = str;
        this.d = list;
    }

    @Override
    public final void run() {
        // Only tag 0 selects k; every other tag value selects f, and both receive the string and
        // list as stored.
        switch (this.a) {
            case 0:
                QueryInterceptorDatabase.k(this.b, this.c, this.d);
                return;
            default:
                QueryInterceptorDatabase.f(this.b, this.c, this.d);
                return;
        }
    }
}
