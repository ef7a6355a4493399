/*
 * Runnable that calls one of two static QueryInterceptorDatabase methods on the database it holds,
 * picked by the integer tag set when it was built.
 */
package androidx.room;

public final class z_2 implements Runnable {

    public final int a;

    public final QueryInterceptorDatabase b;

    public z_2(QueryInterceptorDatabase queryInterceptorDatabase, int i) {
        this.a = i;
        this.b = queryInterceptorDatabase;
    }

    @Override
    public final void run() {
        // Only tag 0 selects e; every other tag value selects d.
        switch (this.a) {
            case 0:
                QueryInterceptorDatabase.e(this.b);
                return;
            default:
                QueryInterceptorDatabase.d(this.b);
                return;
        }
    }
}
