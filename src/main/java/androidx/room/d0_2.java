/*
 * Runnable that passes a held database and string to one of two static QueryInterceptorDatabase
 * methods, picked by a tag fixed at construction.
 */
package androidx.room;

public final class d0_2 implements Runnable {

    public final int a;

    public final QueryInterceptorDatabase b;

    public final String c;

    public d0_2(QueryInterceptorDatabase queryInterceptorDatabase, String str, int i) {
        this.a = i;
        this.b = queryInterceptorDatabase;
        this.c = str;
    }

    @Override
    public final void run() {
        // Only tag 0 selects j; every other tag value selects h, with the same two arguments.
        switch (this.a) {
            case 0:
                QueryInterceptorDatabase.j(this.b, this.c);
                return;
            default:
                QueryInterceptorDatabase.h(this.b, this.c);
                return;
        }
    }
}
