/*
 * Supplies small fixed memory cache limits from the VM's maximum heap: 1 MB below 16 MB, 2 MB
 * below 32 MB, otherwise 4 MB.
 */
package app.memory;

import java.util.concurrent.TimeUnit;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class LowMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {

  public static final long EVICTION_INTERVAL = TimeUnit.MINUTES.toMillis(5);

  @Override
  public MemoryCacheParams get() {
    // Clamps to the int range before bucketing; a 512 MB heap yields 4 MB.
    int maxCacheSizeInBytes = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);

    if (maxCacheSizeInBytes < 16 * 1048576) {
      maxCacheSizeInBytes = 1 * 1048576;
    } else if (maxCacheSizeInBytes < 32 * 1048576) {
      maxCacheSizeInBytes = 2 * 1048576;
    } else {
      maxCacheSizeInBytes = 4 * 1048576;
    }

    // The same size bounds the cache and its eviction queue; one eighth, 512 KB for 4 MB, caps a
    // single entry.
    return new MemoryCacheParams(
        maxCacheSizeInBytes,
        Integer.MAX_VALUE,
        maxCacheSizeInBytes,
        Integer.MAX_VALUE,
        maxCacheSizeInBytes / 8,
        EVICTION_INTERVAL);
  }
}
