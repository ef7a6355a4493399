/*
 * Maps each string key to a file in one folder, named by the key's hash and a type tag. Reads,
 * checks and deletes only work once diskCache is set. Writers store the file themselves and then
 * call DiskCache.commit, which marks it newest and removes the oldest files until the folder is
 * within both limits.
 */
package diskcache

import java.io.File

/**
 * The process-wide disk cache behind the string cache helpers: one file per key and type tag in
 * the cache folder, trimmed (oldest first) to the size and count limits on every commit. Empty
 * until a [DiskCache] is set.
 */
class DiskCacheManager private constructor() {

    var diskCache: DiskCache? = null

    /** The text stored under [key], or null. */
    fun get(key: String): String? {
        // If no cache is set or no file exists yet, the result is null; only the String type is
        // read.
        val file = diskCache?.getFile(key) ?: return null
        return if (file.exists()) file.readText() else null
    }

    fun exists(key: String, type: String): Boolean = diskCache?.getFile(key, type)?.exists() == true

    fun remove(key: String) {
        val cache = diskCache ?: return
        // Deletes the key's file under every type tag. The dot ends the hash, so prefix 1a. never
        // matches a file whose hash is 1ab.
        cache.dir.listFiles()?.filter { it.name.startsWith(cache.prefix(key)) }?.forEach { it.delete() }
    }

    class DiskCache(val dir: File, private val maxSize: Long, private val maxCount: Int, @Suppress("UNUSED_PARAMETER") extra: Any?) {

        /**
         * For example, key "a" has hashCode 97, so its text file is named 61.String.
         */
        internal fun prefix(key: String) = Integer.toHexString(key.hashCode()) + "."

        /** The file of [key] under [type] ("String" for the text values). */
        @JvmOverloads
        fun getFile(key: String, type: String = "String"): File = File(dir, prefix(key) + type)

        companion object {
            /** Marks [file] as freshly written and trims the folder to the cache's limits. */
            @JvmStatic
            fun commit(cache: DiskCache?, file: File) {
                cache ?: return
                file.setLastModified(System.currentTimeMillis())
                val files = cache.dir.listFiles()?.sortedBy { it.lastModified() }?.toMutableList() ?: return
                var size = files.sumOf { it.length() }
                // Files are removed oldest first until both limits hold, so with maxCount 2 and
                // three files the oldest is deleted. The loop stops only when the folder fits or
                // is empty, so even the file just written can go.
                while (files.isNotEmpty() && (size > cache.maxSize || files.size > cache.maxCount)) {
                    val oldest = files.removeAt(0)
                    size -= oldest.length()
                    oldest.delete()
                }
            }
        }
    }

    companion object {
        private val INSTANCE = DiskCacheManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
