/*
 * Cache contract in which get and put exchange CloseableReferences by key, and getSize and
 * contains examine the entries whose keys match a predicate.
 */
package app.memory;

import com.facebook.common.references.CloseableReference;

import com.facebook.common.internal.Predicate;

public interface MemoryCache<K, V> {

    CloseableReference<V> get(K paramK);

    CloseableReference<V> put(K paramK, CloseableReference<V> paramCloseableReference);

    int getSize(Predicate<K> predicate);

    boolean contains(Predicate<K> predicate);
}
