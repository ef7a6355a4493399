/*
 * Runnable that calls one of two static QueryInterceptorStatement methods on the statement it
 * holds, picked by the integer tag set when it was built.
 */
package androidx.room;

public final class g0_2 implements Runnable {

    public final int a;

    public final QueryInterceptorStatement b;

    public g0_2(QueryInterceptorStatement queryInterceptorStatement, int i) {
        this.a = i;
        this.b = queryInterceptorStatement;
    }

    @Override
    public final void run() {
        // Only tag 0 selects e; every other tag value selects g.
        switch (this.a) {
            case 0:
                QueryInterceptorStatement.e(this.b);
                return;
            default:
                QueryInterceptorStatement.g(this.b);
                return;
        }
    }
}
