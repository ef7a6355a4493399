/*
 * Single accessor giving the string that identifies an entry.
 */
package app.cache;

/** Key of a memory-cache entry (CountingMemoryCache, ResourceReleaser). */
public interface CacheKey {
    String getKey();
}
