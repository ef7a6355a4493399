/*
 * Runnable whose two constructors each fix the tag and store an object of matching type, so run
 * can cast the held object safely for that branch.
 */
package androidx.room;

public final class h0_2 implements Runnable {

    public final int a;

    public final Object b;

    /**
     * Pairs tag 1 with an InvalidationTracker, which reaches the default branch of run.
     */
    public h0_2(InvalidationTracker invalidationTracker) {
        this.a = 1;
        this.b = invalidationTracker;
    }

    @Override
    public final void run() {
        // Tag 0 casts to QueryInterceptorStatement and calls d; a wrong pairing would throw
        // ClassCastException.
        switch (this.a) {
            case 0:
                QueryInterceptorStatement.d((QueryInterceptorStatement) this.b);
                return;
            default:
                ((InvalidationTracker) this.b).onAutoCloseCallback();
                return;
        }
    }

    public h0_2(QueryInterceptorStatement queryInterceptorStatement) {
        this.a = 0;
        this.b = queryInterceptorStatement;
    }
}
