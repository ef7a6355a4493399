/*
 * Holds CloseableRef values by CacheKey in a map guarded by the cache's own lock, handing out
 * cloned references on lookup. get evicts entries whose reference is no longer valid. remove and
 * clearAll take entries out under the lock but close them after releasing it. replaceIfIdentical
 * removes an entry only when the given ref wraps the very same underlying object.
 */
package app.memory;

import com.facebook.common.references.CloseableReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.cache.CacheKey;
import app.image.CloseableRef;
import app.logging.RnLogConstants;
import app.util5.AssetReader;

public class CountingMemoryCache {

  public Map<CacheKey, CloseableRef> entries = new HashMap<>();

  public void clearAll() {
    List<CloseableRef> oldEntries;
    synchronized (this) {
      // Copies the values before clearing so the entries can be closed after the lock is released.
      oldEntries = new ArrayList<>(entries.values());
      entries.clear();
    }

    for (int i = 0; i < oldEntries.size(); i++) {
      CloseableRef oldEntry = oldEntries.get(i);
      if (oldEntry != null) {
        oldEntry.close();
      }
    }
  }
  
  public synchronized CloseableRef get(CacheKey key) {
    Objects.requireNonNull(key);
    CloseableRef newResult;
    CloseableRef result = entries.get(key);
    if (result == null) {
      newResult = result;
    } else {
      // Checks validity and clones while holding the entry's own monitor; an invalid entry is
      // evicted and null returned, just as for a miss.
      synchronized (result) {
        if (CloseableRef.isValid(result)) {
          return CloseableRef.cloneRef(result);
        }

        entries.remove(key);
        RnLogConstants.warn(
            CountingMemoryCache.class,
            "Found closed reference %d for key %s (%d)",
            System.identityHashCode(result),
            key.getKey(),
            System.identityHashCode(key));
        return null;
      }
    }
    return newResult;
  }

  public boolean remove(CacheKey key) {
    Objects.requireNonNull(key);
    CloseableRef oldRef;
    synchronized (this) {
      oldRef = entries.remove(key);
    }

    if (oldRef == null) {
      return false;
    } else {
      try {
        // Returns what markDeleted reports; the finally block closes the cache's reference even if
        // markDeleted throws.
        return oldRef.markDeleted();
      } finally {
        oldRef.close();
      }
    }
  }

  public synchronized boolean replaceIfIdentical(
      CacheKey key, CloseableRef newResult) {
    Objects.requireNonNull(key);
    Objects.requireNonNull(newResult);
    AssetReader.checkArgument(CloseableRef.isValid(newResult));
    CloseableRef oldResult = entries.get(key);
    if (oldResult == null) {
      return false;
    } else {
      CloseableReference oldRef = oldResult.getReference();
      CloseableReference newRef = newResult.getReference();

      boolean replaced = false;
      try {
        // Compares the wrapped objects by identity, not equals; a null reference on either side
        // also counts as a mismatch.
        if (oldRef == null
            || newRef == null
            || oldRef.get() != newRef.get()) {
          return false;
        }

        entries.remove(key);
        replaced = true;
      } finally {
        // Both references from getReference are closed on every path, including the early false
        // return.
        if (newRef != null) {
          newRef.close();
        }
        if (oldRef != null) {
          oldRef.close();
        }
        // The stored entry is closed only once it has actually been removed.
        if (replaced) {
          oldResult.close();
        }
      }

      logCount();
      return replaced;
    }
  }

  public final synchronized void logCount() {
    RnLogConstants.debug(CountingMemoryCache.class, "Count = %d", entries.size());
  }

}
