/*
 * Holds static helpers: a DES decryption whose key is derived from a fixed string, debug logging,
 * an external-storage readiness check used by BundleAssetChecker.deleteSystemConfig, stack-trace
 * rendering, Appendable and Array extensions, and small formatting and throwing helpers.
 * desDecrypt calls getSwappedPackageKey on every call, and nothing is cached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util4

import android.os.Environment
import android.text.TextUtils
import android.util.Base64

import applog.AppLog

import java.io.PrintWriter
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

import kotlin.jvm.internal.ArrayIterator

object TradeLog {

    // 将包名字节两两交换，作为 DES 密钥
    @JvmStatic
    fun getSwappedPackageKey(): String {
        // If UTF-8 encoding fails the byte array is empty, and so is the key.
        val bytes = try {
            "com.nearme.mcs".toByteArray(charset("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            ByteArray(0)
        }

        // Adjacent bytes are swapped in pairs, and with an odd length the final byte stays in
        // place. For example, bytes a,b,c,d,e become b,a,d,c,e.
        val evenLen = if (bytes.size % 2 == 0) bytes.size else bytes.size - 1
        for (i in 0 until evenLen step 2) {
            val tmp = bytes[i]
            bytes[i] = bytes[i + 1]
            bytes[i + 1] = tmp
        }

        return String(bytes, Charset.forName("UTF-8"))
    }

    @JvmStatic
    fun desDecrypt(content: String?): String {
        var decrypt = ""
        try {
            if (!TextUtils.isEmpty(content)) {
                // The swapped string is Base64-decoded into the DES key. DESKeySpec needs at least
                // 8 bytes, and any failure lands in the catch below.
                val packageKey = getSwappedPackageKey()
                val dcp = Cipher.getInstance("DES")
                dcp.init(
                    Cipher.DECRYPT_MODE
                    , SecretKeyFactory.getInstance("DES")
                        .generateSecret(DESKeySpec(Base64.decode(packageKey, Base64.DEFAULT)))
                )
                // A bare "DES" uses the provider's default mode and padding. The plaintext is read
                // in the platform default charset and trimmed.
                decrypt = String(dcp.doFinal(Base64.decode(content, Base64.DEFAULT)), Charset.defaultCharset()).trim()
            }
        } catch (ex: Exception) {
            // A failure is logged and the empty string is returned, the same result as for null or
            // empty input.
            AppLog.log("desDecrypt-" + ex.message)
        }
        return decrypt
    }

    /** One line of the payment helpers' log (e.g. tag "mspl"). */
    @JvmStatic
    fun log(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }

    @JvmStatic
    fun isExternalStorageReady(): Boolean {
        val state = Environment.getExternalStorageState()
        // Read-only media also counts as ready.
        return state != null && state.isNotEmpty() && (state == Environment.MEDIA_MOUNTED || state == Environment.MEDIA_MOUNTED_READ_ONLY) && Environment.getExternalStorageDirectory() != null
    }

    @JvmStatic
    fun printStackTrace(throwbale: Throwable) {
        try {
            val str = StringWriter()
            throwbale.printStackTrace(PrintWriter(str))
             str.toString()
        } catch (e: Throwable) {
        }
    }

    @JvmStatic
    fun <T> Appendable.appendValue(element: T, transform: ((T) -> CharSequence)?) {
        when {
            // A transform takes precedence. A null element matches CharSequence? and goes to
            // append(CharSequence), which writes "null".
            transform != null -> append(transform(element))
            element is CharSequence? -> append(element)
            element is Char -> append(element)
            else -> append(element.toString())
        }
    }

    /**
     * Lets arrays be used in for loops through ArrayIterator.
     */
    @JvmStatic
    operator fun <T> Array<T>.iterator() : Iterator<T> {
        return ArrayIterator(this)
    }

    @JvmStatic
    fun formatPair(first: String?, second: String?): String {
        // Null parts become empty; for example ("a", null) gives "[a][]".
        return String.format("[%s][%s]", first ?: "", second ?: "")
    }

    @JvmStatic
    fun throwUnknownLibrary(type:String) {
        // Always throws; it never returns normally.
        throw IllegalArgumentException("Unknown library: $type")
    }


}
