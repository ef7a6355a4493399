package util

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import android.util.Log
import calendar.CalendarBundles
import dagger.hilt.internal.Preconditions as Checks
import net.time4j.engine.DisplayStyle
import net.time4j.format.CalendarText
import net.time4j.format.DisplayMode
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.TypeCastException

object AppUtils2 {

    /**
     * Flag for enabling/disabling debugging messages.
     */
    @JvmField
    @Volatile
    var DEBUG = false

    @JvmStatic
    fun cancellation(message: String?, cause: Throwable?): CancellationException {
        // CancellationException has no constructor that takes a cause, so the cause is attached
        // with initCause.
        val result = CancellationException(message)
        result.initCause(cause)
        return result
    }


    @JvmStatic
    fun logError(tag: String, msg: String) {
        Log.e("SecurityComp10105306: $tag", msg)
    }

    @JvmStatic
    fun logInfo(tag: String, msg: String) {
        Log.i("SecurityComp10105306: $tag", msg)
    }

    @JvmStatic
    fun requireChecked(c: Throwable?): Throwable? {
        // Null, RuntimeException and Error are all rejected, so only checked exceptions pass
        // through unchanged.
        val ok = c != null
                && c !is RuntimeException
                && c !is Error
        Checks.checkArgument(ok, "Not a checked exception: " + c)
        return c

    }

    /**
     * Logs a debug message when [DEBUG] is enabled.
     */
    @JvmStatic
    fun logDebug(message: String?) {
        if (DEBUG && message != null) {
            Log.d("TaskDispatcher", message)
        }
    }

    @JvmStatic
    fun formatDisplay(format: String, d: DisplayStyle, locale: Locale): String {
        val text: String
        val style = DisplayMode.ofStyle(d.getStyleValue())
        if (format == "iso8601") {
            text = CalendarText.patternForDate(style, locale)
        } else {
            // for other calendars, map the resource key from the input style
            val keyChar = Character.toLowerCase(style.name.get(0))
            // The key is the style name's first letter lowercased inside "F(...)". For example, a
            // style named SHORT gives "F(s)".
            val key = StringBuilder("F(").append(keyChar).append(')').toString()

            // fall back to the generic bundle if the key is missing
            val bundle = CalendarBundles.load(format, locale)
            // If the calendar's bundle lacks the key, the text comes from the "generic" bundle for
            // the same locale.
            text = if (!bundle.containsKey(key)) {
                CalendarBundles.load("generic", locale).getString(key)
            } else {
                bundle.getString(key)
            }
        }
        return text
    }

    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                ?: throw TypeCastException("null cannot be cast to non-null type android.app.ActivityManager")
        val processInfos = activityManager.runningAppProcesses
        processInfos.forEach {
            // Both pid and package name must match, so a secondary process of the app whose name
            // carries a suffix returns false.
            if (it.pid == android.os.Process.myPid() && it.processName == context.packageName) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun isTruthyObject(value: Any?): Boolean {
        // The value is converted with toString(), so a Boolean true or an Integer 1 counts as
        // truthy.
        return if (value == null) {
            false
        } else isTruthy(value.toString())
    }


    /**
     * check whether the value is true object
     *
     * @param val a string boolean value
     * @return whether the value is true object
     */

    @JvmStatic
    fun isTruthy(`val`: String?): Boolean {
        // "true" and "yes" match in any case, such as "TRUE" or "Yes", but "1" must match exactly.
        // Anything else, including "0" and "no", is false.
        return if (`val` == null || TextUtils.isEmpty(`val`)) {
            false
        } else "true" == `val`.lowercase() || "yes" == `val`.lowercase() || "1" == `val`
    }

    /**
     * Packs the raw bits of two floats into one long.
     *
     * @param x first float.
     * @param y second float.
     * @return long value with the bits of x in the upper and the bits of y in the lower half.
     */
    @JvmStatic
    fun packFloats(x: Float, y: Float): Long {
        // The low half is masked because toLong() sign-extends. For y = -1f the raw bits
        // 0xBF800000 would become 0xFFFFFFFFBF800000 and overwrite x's bits in the upper half.
        val walls = (java.lang.Float.floatToRawIntBits(x).toLong() shl 32
                or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL))
        return walls
    }

    /**
     * Packs two integers, converted to floats, into one long.
     *
     * @param x first integer.
     * @param y second integer.
     * @return long value that holds both values as float bits.
     */
    @JvmStatic
    fun packInts(x: Int, y: Int): Long {
        // Ints are packed as floats, so magnitudes above 2^24 lose precision. For example,
        // 16777217 is stored as 16777216.
        return packFloats(x.toFloat(), y.toFloat())
    }

    /**
     * Rounds a double to the nearest int, clamping values outside the int range.
     */
    @JvmStatic
    fun roundToInt(y: Double): Int {
        // NaN is checked first because every comparison with NaN is false and it would otherwise
        // slip past the clamps. Out-of-range values clamp, so 3e9 gives Int.MAX_VALUE, and
        // Math.round rounds halves up, so 2.5 gives 3.
        if (java.lang.Double.isNaN(y)) {
            throw IllegalArgumentException("Cannot round NaN value.")
        } else if (y > Int.MAX_VALUE) {
            return Int.MAX_VALUE
        } else if (y < Int.MIN_VALUE) {
            return Int.MIN_VALUE
        }
        return Math.round(y).toInt()
    }

    @JvmStatic
    fun readFileToString(dirPath: String, fileName: String): String? {
        val content = StringBuilder()
        var bufferedReader: BufferedReader? = null
        try {
            val file = File(dirPath, fileName)
            //如果文件不存在，直接返回
            if (!file.exists()) {
                return null
            }
            bufferedReader = BufferedReader(
                InputStreamReader(FileInputStream(file), "UTF-8")
            )
            var line: String?
            line = bufferedReader.readLine()
            // Lines are appended without separators, so a file holding "a\nb" yields "ab".
            while (line != null) {
                content.append(line)
                line = bufferedReader.readLine()
            }
        } catch (e: IOException) {
            // An IOException before the reader opens returns "". After it opens, execution falls
            // through to close the reader and return whatever was read so far.
            if (bufferedReader == null) {
                return content.toString()
            }
        } catch (e: Throwable) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close()
                } catch (ex: Throwable) {
                }
            }
            throw e
        }
        if (bufferedReader != null) {
            try {
                bufferedReader.close()
            } catch (ignored: Throwable) {
            }
        }
        return content.toString()
    }
}
