package memorycache

import java.util.Collections

/**
 * Values kept by key for the life of the process (the logged-in user and the like), which the React
 * Native pages read back.
 */
class ViewModelKeyMapBuilder private constructor() {
    val memoryCache: MutableMap<String, Any?> = Collections.synchronizedMap(HashMap())

    fun addViewModelKey(key: String, value: Any?): ViewModelKeyMapBuilder {
        memoryCache[key] = value
        return this
    }

    companion object {
        private val INSTANCE = ViewModelKeyMapBuilder()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
