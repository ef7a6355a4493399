/*
 * Runnable that calls one of two static QueryInterceptorStatement methods on the statement it
 * holds, picked by the integer tag set when it was built.
 */
package androidx.room;

public final class f0_2 implements Runnable {

    public final int a;

    public final QueryInterceptorStatement b;

    public f0_2(QueryInterceptorStatement queryInterceptorStatement, int i) {
        this.a = i;
        this.b = queryInterceptorStatement;
    }

    @Override
    public final void run() {
        // Only tag 0 selects b; every other tag value selects f.
        switch (this.a) {
            case 0:
                QueryInterceptorStatement.b(this.b);
                return;
            default:
                QueryInterceptorStatement.f(this.b);
                return;
        }
    }
}
