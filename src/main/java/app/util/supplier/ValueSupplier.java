/*
 * Generic single-method source that produces a value of type T on demand.
 */
package app.util.supplier;

public interface ValueSupplier<T> {
    T provide();
}
