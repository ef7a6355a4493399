/*
 * Derives memory cache limits from the memory class that ActivityManager reports: 4 MB below 32
 * MB, 6 MB below 64 MB, otherwise a quarter of it.
 */
package app.memory;

import android.app.ActivityManager;

import java.util.concurrent.TimeUnit;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class MemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {

  public static final long EVICTION_INTERVAL = TimeUnit.MINUTES.toMillis(5);

  public final ActivityManager activityManager;

  public MemoryCacheParamsSupplier(ActivityManager activityManager) {
    this.activityManager = activityManager;
  }

  @Override
  public MemoryCacheParams get() {
    // Converts megabytes to bytes; a memory class of 256 gives 268435456 bytes, so the cache gets
    // 64 MB.
    int memoryClass = Math.min(activityManager.getMemoryClass() * 1048576, Integer.MAX_VALUE);

    int maxSize;

    if (memoryClass < 32 * 1048576) {
      maxSize = 4 * 1048576;
    } else if (memoryClass < 64 * 1048576) {
      maxSize = 6 * 1048576;
    } else {
      maxSize = memoryClass / 4;
    }

    // Caps the cache at 256 entries; the eviction queue and the entry size are left unbounded.
    MemoryCacheParams params = new MemoryCacheParams(
        maxSize,
        256,
        Integer.MAX_VALUE,
        Integer.MAX_VALUE,
        Integer.MAX_VALUE,
        EVICTION_INTERVAL);
    return params;
  }
}
