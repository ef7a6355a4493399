/*
 * Implements CacheListeners.CacheListener without adding or overriding anything.
 */
package app.memory;

public class EmptyCacheListener implements CacheListeners.CacheListener {
}
