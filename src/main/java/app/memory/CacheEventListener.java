/*
 * Callback interface for cache hits, misses, and removal of an entry by key.
 */
package app.memory;

public interface CacheEventListener<K> {

    void onHit();

    void onMiss();

    void onEntryRemoved(K key);
}
