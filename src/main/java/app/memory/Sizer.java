/*
 * A one-method contract: implementers give the byte size of a value.
 */
package app.memory;

/** Size in bytes of a cached value (PooledByteBufferSizer's type). */
public interface Sizer {
    int getSizeInBytes(Object value);
}
