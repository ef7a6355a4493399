package app.memory;

import com.facebook.common.memory.PooledByteBuffer;

/**
 * This sizer is used to compute the size of PooledByteBuffers.
 */
public final class PooledByteBufferSizer implements Sizer {

  /**
   * Returns the size of the given PooledByteBuffer in memory.
   *
   * @param value the PooledByteBuffer
   */
  @Override
  public int getSizeInBytes(Object value) {
    // Any value that is not a PooledByteBuffer throws ClassCastException.
    PooledByteBuffer pooled = (PooledByteBuffer) value;
    return pooled.size();
  }
}
