/*
 * Only a namespace: the private constructor blocks instances, and CacheListener declares no
 * methods.
 */
package app.memory;

/** Cache listener types; EmptyCacheListener is the listener that follows no event. */
public final class CacheListeners {
    private CacheListeners() {
    }

    public interface CacheListener {
    }
}
