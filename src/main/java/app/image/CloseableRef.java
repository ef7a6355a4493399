/*
 * Wraps one Fresco CloseableReference and keeps a deletion flag apart from its lifetime. The
 * static helpers test and clone it, getReference lends extra holds, and close releases only this
 * wrapper's own hold, after which cloning from it gives null.
 */
package app.image;

import com.facebook.common.references.CloseableReference;

import java.io.Closeable;

/**
 * A cache entry of CountingMemoryCache: one hold on a shared reference, which can be marked
 * deleted once, and hands out further holds on the value (each to be closed by its taker).
 */
public class CloseableRef implements Closeable {
    private final CloseableReference<?> reference;
    /**
     * Read and written only inside the synchronized markDeleted, so of several concurrent callers
     * only one sees true.
     */
    private boolean deleted;

    public CloseableRef(CloseableReference<?> reference) {
        this.reference = reference;
    }

    /**
     * False for a null wrapper and once this wrapper's hold is closed.
     */
    public static boolean isValid(CloseableRef ref) {
        return ref != null && CloseableReference.isValid(ref.reference);
    }

    /**
     * The argument must not be null; the new wrapper starts undeleted and owns a separate hold
     * that its taker must close.
     */
    public static CloseableRef cloneRef(CloseableRef ref) {
        CloseableReference<?> clone = CloseableReference.cloneOrNull(ref.reference);
        return clone == null ? null : new CloseableRef(clone);
    }

    /** A new hold on the value (null once closed); the caller closes it. */
    public CloseableReference getReference() {
        return CloseableReference.cloneOrNull(reference);
    }

    /** True the first time only. */
    public synchronized boolean markDeleted() {
        if (deleted) {
            return false;
        }
        deleted = true;
        return true;
    }

    @Override
    public void close() {
        // Releases only this wrapper's hold; holds handed out by getReference or cloneRef stay
        // open until their takers close them.
        CloseableReference.closeSafely(reference);
    }
}
