/*
 * release does nothing by default, so implementers override it only when a value needs freeing.
 */
package app.memory;

/** Frees a value the caches hand back; the plain releaser (InstanceHolder) keeps the value as it is. */
public interface Releaser {
    default void release(Object value) {
    }
}
