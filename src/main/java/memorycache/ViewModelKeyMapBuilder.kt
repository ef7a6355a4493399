/*
 * Process-wide singleton key/value store backed by a synchronized HashMap and filled through
 * chained addViewModelKey calls.
 */
package memorycache

import java.util.Collections

/**
 * Values kept by key for the life of the process (the logged-in user and the like), which the React
 * Native pages read back.
 */
class ViewModelKeyMapBuilder private constructor() {
    val memoryCache: MutableMap<String, Any?> = Collections.synchronizedMap(HashMap())

    /**
     * Replaces any earlier value under the key and returns the same instance so calls can be
     * chained; a null value is stored as given.
     */
    fun addViewModelKey(key: String, value: Any?): ViewModelKeyMapBuilder {
        memoryCache[key] = value
        return this
    }

    /** The value kept under [key] (the RN base-config module reads the user back this way). */
    fun getMemoryConfig(key: String): Any? = memoryCache[key]

    companion object {
        private val INSTANCE = ViewModelKeyMapBuilder()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
