/*
 * load builds the texts once from the first properties file it finds; after that, the instance
 * only looks keys up.
 */
package calendar

import java.util.Locale
import java.util.Properties

/**
 * The texts of one calendar in one language: "calendar/<name>_<language>.properties" on the class
 * path, else "calendar/<name>.properties", else empty. containsKey(key) tells whether a key is
 * there, getString(key) reads it.
 */
class CalendarBundles private constructor(private val texts: Properties) {

    fun containsKey(key: String): Boolean = texts.containsKey(key)

    /**
     * A missing key throws MissingResourceException, as ResourceBundle does.
     */
    fun getString(key: String): String = texts.getProperty(key) ?: throw java.util.MissingResourceException(
        "No calendar text for $key", CalendarBundles::class.java.name, key
    )

    companion object {
        @JvmStatic
        fun load(name: String, locale: Locale): CalendarBundles {
            // A null class loader leaves the texts empty.
            val loader = CalendarBundles::class.java.classLoader
            val texts = Properties()
            // Only the language part of the locale is used, so zh_CN and zh_TW share one file. The
            // first file found wins and the base file is not merged in, so a key missing from the
            // language file stays missing.
            for (path in listOf("calendar/${name}_${locale.language}.properties", "calendar/$name.properties")) {
                val stream = loader?.getResourceAsStream(path) ?: continue
                // Reading through a UTF-8 reader lets the files hold non-Latin text directly;
                // Properties.load on a raw stream would read it as ISO-8859-1.
                stream.reader(Charsets.UTF_8).use { texts.load(it) }
                break
            }
            return CalendarBundles(texts)
        }
    }
}
