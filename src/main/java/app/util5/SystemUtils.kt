/*
 * getProperty calls the hidden class's get(key, default) by reflection and falls back to
 * defaultValue when the call fails or returns null; isEmpty treats null and zero-length text
 * alike.
 */
package app.util5

/**
 * System property lookups of the id helper (android.os.SystemProperties is hidden, so it is reached
 * by reflection; any failure gives the default).
 */
object SystemUtils {
    @JvmStatic
    fun getProperty(key: String, defaultValue: String): String = try {
        val value = Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java, String::class.java)
            .invoke(null, key, defaultValue) as String?
        value ?: defaultValue
    } catch (e: Exception) {
        // A missing class or method and a failed invocation all land here, since each is an
        // Exception.
        defaultValue
    }

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()
}
