/*
 * Holds stateless helpers for several jobs: a device id lookup, asset text reading, precondition
 * checks, lenient formatting, angle and pressure math, and a two-level string cache. getUuid tries
 * two system properties, then a reflective call, and builds a random 16-byte id only when all of
 * them come back empty. The cache helpers read the in-memory map first and the disk cache second,
 * and they write to both. initDiskCache must run before putToCache can reach disk, because the
 * disk write is skipped while diskCache is null.
 */
package app.util5

import android.content.Context
import android.text.TextUtils
import app.util5.ByteEncoder
import app.util5.ByteEncoder as DialogHelper
import diskcache.DiskCacheManager
import diskcache.DiskCacheManager.DiskCache
import memorycache.ViewModelKeyMapBuilder
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Random
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.tan

object AssetReader {
    var uuid: String? = null

    fun getUuid(context: Context): String? {
        var result: String? = null
        if (StringUtils.isEmpty(result)) {
            result = ""
            val oAliyunUUIDValue = SystemUtils.getProperty("ro.aliyun.clouduuid", "")
            // The second property is read only when the first is empty, so the first one wins when
            // both are set.
            val aliyunUUIDValue = if (TextUtils.isEmpty(oAliyunUUIDValue)) {
                SystemUtils.getProperty("ro.sys.aliyun.clouduuid", "")
            } else {
                oAliyunUUIDValue
            }

            if (TextUtils.isEmpty(aliyunUUIDValue)) {
                try {
                    val mCloudUUID = Class.forName("com.yunos.baseservice.clouduuid.CloudUUID")
                    val getCloudUUID = mCloudUUID.getMethod("getCloudUUID")
                    // Any failure here, such as a missing class or method, is swallowed and leaves
                    // result as "", which lets the random fallback below run.
                    result = getCloudUUID.invoke(null) as String?
                } catch (e: Exception) {
                }
            } else {
                result = aliyunUUIDValue
            }
        }

        if (StringUtils.isEmpty(result)) {
            // Fall back to an id built from the time and random numbers
            val timestamp = (System.currentTimeMillis() / 1000).toInt()
            // toInt keeps only the low 32 bits of nanoTime, which is enough for mixing.
            val nanotime = (System.nanoTime()).toInt()
            val random1 = (Random()).nextInt()
            val random2 = (Random()).nextInt()

            val time4Byte = DialogHelper.intToBytes(timestamp)
            val nanotime4Byte = DialogHelper.intToBytes(nanotime)
            val random14Byte = DialogHelper.intToBytes(random1)
            val random24Byte = DialogHelper.intToBytes(random2)

            // Layout: bytes 0-3 hold the seconds, 4-7 the nano time, 8-11 and 12-15 the two random
            // ints.
            val guidBytes = ByteArray(16)
            System.arraycopy(time4Byte, 0, guidBytes, 0, 4)
            System.arraycopy(nanotime4Byte, 0, guidBytes, 4, 4)
            System.arraycopy(random14Byte, 0, guidBytes, 8, 4)
            System.arraycopy(random24Byte, 0, guidBytes, 12, 4)

            return ByteEncoder.encode(guidBytes, 2)
        }
        return result
    }

    /**
     * Always throws, and the Nothing return type lets a caller use it as an expression.
     */
    fun unsupportedReference(): Nothing {
        throw UnsupportedOperationException("Not supported for local property reference.")
    }

    /**
     * Joins the kept lines with no separator, so "a\n// x\nb" yields "ab". Any exception is
     * printed and gives null.
     */
    fun readAssetText(context: Context, filename: String): String? {
        var isReader: InputStream? = null
        try {
            isReader = context.assets.open(filename)
            val mReader = BufferedReader(InputStreamReader(isReader))
            var mLine: String? = null
            val resultText = StringBuilder()

            do {
                mLine = mReader.readLine()
                // matches needs the whole line to fit, so "  // note" is dropped but "a // note"
                // is kept.
                if (mLine != null && !mLine.matches(Regex("^\\s*\\/\\/.*"))) {
                    resultText.append(mLine)
                }
            } while (mLine != null)

            mReader.close()
            isReader.close()
            return resultText.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // On the normal path the stream is already closed, so this second close is
                // harmless and its IOException is ignored.
                isReader?.close()
            } catch (e: IOException) {
            }
        }
        return null
    }

    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException()
        }
    }

    /**
     * Kotlin's Any?.toString turns a null message into "null" instead of throwing.
     */
    fun checkArgument(expression: Boolean, errorMessage: Any?) {
        if (!expression) {
            throw IllegalArgumentException(errorMessage.toString())
        }
    }

    /**
     * Returns obj typed as non-null T, so callers can use the result without further null checks.
     */
    fun <T : Any> checkNotNull(obj: T?, errorMessage: Any?): T {
        if (obj == null) {
            throw NullPointerException(errorMessage.toString())
        }
        return obj
    }

    fun checkState(expression: Boolean) {
        if (!expression) {
            throw IllegalStateException()
        }
    }

    fun checkState(expression: Boolean, errorMessage: Any?) {
        if (!expression) {
            throw IllegalStateException(errorMessage.toString())
        }
    }

    /**
     * Only the upper bound is checked: toIndex equal to size passes, and so does a negative
     * toIndex.
     */
    fun checkToIndex(toIndex: Int, size: Int) {
        if (toIndex > size) {
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }

    /**
     * Only "%s" is substituted, and other specifiers stay literal. Example: ("a %s b %s", 1, 2, 3)
     * gives "a 1 b 2 [3]", while ("%s %s", 1) gives "1 %s".
     */
    fun lenientFormat(template: String?, vararg args: Any?): String {
        var template = template
        template = template ?: "null"

        // Reserves 16 characters per argument on top of the template length as a size guess.
        val builder = StringBuilder(template!!.length + 16 * args.size)
        var templateStart = 0
        var i = 0
        while (i < args.size) {
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(args[i])
            templateStart = placeholderStart + 2
            i++
        }
        builder.append(template, templateStart, template.length)

        if (i < args.size) {
            builder.append(" [")
            builder.append(args[i++])
            while (i < args.size) {
                builder.append(", ")
                builder.append(args[i++])
            }
            builder.append(']')
        }

        return builder.toString()
    }

    /**
     * Input is in degrees. At 90 the inner angle is about 90.108, and 1.02/tan of that is about
     * -0.001928, so the added constant brings the result to about 0.
     */
    fun refractionCorrection(observedAltitude: Double): Double {
        return 1.02 / tan(Math.toRadians(observedAltitude + 10.3 / (observedAltitude + 5.11))) + 0.0019279
    }

    fun getFromDiskCache(key: String): String? {
        return DiskCacheManager.getInstance().get(key)
    }

    /**
     * A value found in memory or on disk wins over defaultValue. A non-String value in memory
     * makes the cast throw ClassCastException.
     */
    fun getCachedStringOr(key: String, defaultValue: String?): String? {
        var value = ViewModelKeyMapBuilder.getInstance().memoryCache.get(key)
        if (value != null) {
            return value as String?
        }

        value = getFromDiskCache(key)
        if (value != null) {
            return value as String?
        }
        return defaultValue
    }

    /**
     * Uses today's date in the default time zone. Calendar is lenient by default, so an hour of 24
     * gives midnight of the next day.
     */
    fun getTimeOfDayMillis(hourOfDay: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    fun getTodayDate(): String {
        // Formats eight digits in year, month, day order, using the default zone with a new
        // formatter on each call.
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd")
        val date = Date()
        return simpleDateFormat.format(date)
    }

    // Mean sidereal angle in radians for the given Julian day
    fun computeSiderealAngle(julianDayUTC: Double): Double {
        // The integer day part and its fraction are handled apart: M comes from the day count, and
        // tPrime turns the fraction into scaled seconds.
        val jdM = Math.floor(julianDayUTC)
        val T = (julianDayUTC - 51544.5) / 36525.0

        val M = 24110.54841 + (jdM - 51544.5) / 36525.0 * 8640184.812866
        val tSL = (0.093104 - 6.2e-6 * T) * T * T
        val tPrime = 86400 * (julianDayUTC - jdM) * 1.0027379093

        val siderealDay = tSL + (tPrime + M)
        val angle = siderealDay / 86400.0

        // Keeping only the fractional part puts angleF in [0, 1), even for negative angles, so the
        // result is in [0, 2π).
        val angleF = angle - Math.floor(angle)

        return PI * 2 * angleF
    }

    /**
     * Folds the 64 raw bits into 32 by XORing the high half into the low half, the same way
     * Double.hashCode does.
     */
    fun Double.hashDouble(): Int {
        val v = java.lang.Double.doubleToLongBits(this)
        return (v xor (v.ushr(32))).toInt()
    }

    fun initDiskCache(context: Context) {
        val cacheDir = File(context.cacheDir, "ZCache")

        DiskCacheManager.getInstance().apply {
            // Create the cache directory
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                throw RuntimeException("can't make dirs in ${cacheDir.absolutePath}")
            }
            // Each call replaces the manager's diskCache with a new instance over the same
            // directory.
            diskCache = DiskCache(cacheDir, 50000000L, Int.MAX_VALUE, null)
        }
    }

    fun isCacheableType(key: String): Boolean {
        if (ViewModelKeyMapBuilder.getInstance().memoryCache.containsKey(key)) {
            return true
        }
        // The key counts as cached if it is stored under any of these seven type labels, and the
        // checks stop at the first hit.
        if (DiskCacheManager.getInstance().exists(key, "String")
            || DiskCacheManager.getInstance().exists(key, "Binary")
            || DiskCacheManager.getInstance().exists(key, "Bitmap")
            || DiskCacheManager.getInstance().exists(key, "Drawable")
            || DiskCacheManager.getInstance().exists(key, "Object")
            || DiskCacheManager.getInstance().exists(key, "jsonArray")
            || DiskCacheManager.getInstance().exists(key, "jsonObject")) {
            return true
        }
        return false
    }

    fun putToCache(key: String, value: String) {
        // The memory write always happens, even when there is no disk cache.
        ViewModelKeyMapBuilder.getInstance().memoryCache.put(key, value)
        val manager = DiskCacheManager.getInstance()
        manager.diskCache?.let { cache ->
            val f = cache.getFile(key)
            var out: BufferedWriter? = null
            try {
                // FileWriter overwrites any earlier file for this key and uses the platform
                // default charset.
                out = BufferedWriter(FileWriter(f), 1024)
                out.write(value)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    out?.flush()
                    out?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // Runs inside finally, so commit is called even when the write failed.
                DiskCache.commit(manager.diskCache, f)
            }
        }
    }

    fun getPressureRatio(height: Int): Double {
        // 气温直减率(Temperature variating rate)
        val tvr = 0.0065
        // 地面上的平均温度（K）
        val aveTemperature = 288.15
        // Height in metres. 0 gives 1.0 and 1000 gives about 0.887. Above about 44331 the base is
        // negative, and pow returns NaN.
        return (1.0
                - (height * tvr / aveTemperature))
                .pow(5.255)
    }

    fun removeFromCache(key: String) {
        // Clears memory first and then disk, so a later getCachedStringOr finds neither copy.
        ViewModelKeyMapBuilder.getInstance().memoryCache.remove(key)
        DiskCacheManager.getInstance().remove(key)
    }

    /**
     * Only these three kinds are rethrown. Any other throwable returns normally so the caller can
     * handle it.
     */
    fun Throwable.rethrowIfFatal() {
        when (this) {
            is VirtualMachineError -> throw this
            is ThreadDeath -> throw this
            is LinkageError -> throw this
        }
    }

    /**
     * Shifts by whole turns: -30 gives 330, 720 gives 0. NaN fails both tests and is returned
     * unchanged.
     */
    fun Double.normalizeDegrees(): Double {
        var normalizedDegrees = this
        while (0.0 > normalizedDegrees) {
            normalizedDegrees += 360.0
        }
        while (normalizedDegrees >= 360.0) {
            normalizedDegrees -= 360.0
        }
        return normalizedDegrees
    }

    fun String?.sha1Hex(): String? {
        return try {
            // An input that SystemUtils.isEmpty reports as empty gives null.
            if (SystemUtils.isEmpty(this)) null else {
                val md = MessageDigest.getInstance("SHA-1")
                md.update(this!!.toByteArray(Charsets.UTF_8))
                // Each byte becomes two lowercase hex digits, with negatives formatted unsigned,
                // so the result is 40 characters.
                md.digest().joinToString(separator = "") { "%02x".format(it) }
            }
        } catch (_: Exception) {
            null
        }
    }
}
