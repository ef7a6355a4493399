/*
 * Signs POST requests by joining the current millisecond timestamp, the body read as UTF-8 text
 * and a string from DataLockNative, taking the MD5 of that text and Base64-encoding it. The
 * timestamp and the signature go out as the x-timestamp and x-sign headers. Requests with any
 * other method are only logged and then proceed unchanged, with no signature headers.
 */
package com.welretro.lib_base.network.interceptor

import android.util.Base64
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.tx.data_lock.DataLockNative
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

private const val KEY_X_TIME_STAMP = "x-timestamp"
private const val KEY_X_SIGN = "x-sign"
private const val POST_METHOD = "POST"

/**
 * 请求头中增加签名：
 * 计算格式：
 * 1. 将时间戳 和 请求参数拼接，如：timeStampxxxxxx
 * 2. 将签名字符串拼接，签名有jni提供，保持签名不变，如：timeStampxxxxxxsigningString
 * 3. 将拼接后的字符串做md5计算
 * 4. 对第三步的结果做base64得到最终的签名字符串
 *
 *@desc 请求签名拦截
 */
class MD5SignatureInterceptor : Interceptor {

    /**
     * Writes the body into a fresh okio Buffer and reads it back as UTF-8; a request with no body
     * gives an empty string, so the signed text is then just the timestamp plus the native string.
     */
    private fun getBody(request: Request): String {
        val newRequest = request.newBuilder().build()
        val buffer = Buffer()
        newRequest.body?.writeTo(buffer)
        return buffer.readUtf8()
    }

    private fun printLog(
        timeStamp: String,
        beforeMd5: String,
        md5Bytes: ByteArray,
        signatureStr: String
    ) {
        val str = StringBuffer()
            .append("MD5SignatureInterceptor --- >")
            .append("\n")
            .append("timeStamp:").append(timeStamp).append("\n")
            .append("beforeMd5:").append(beforeMd5).append("\n")
            .append("md5Str:").append(md5Bytes.contentToString()).append("\n")
            .append("signatureStr:").append(signatureStr).append("\n")
            .toString()
        StringUtils.isEmpty("")
        LogUtils.log(4, "", str)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        if (request.method == POST_METHOD) {
            val reqParamData = getBody(request)
            // 3. 将拼接后的字符串做md5计算
            // 4. 对第三步的结果做base64得到最终的签名字符串
            val timeStamp = System.currentTimeMillis().toString()

            // Example: timestamp 1000, body {"a":1} and native string K give the UTF-8 bytes of
            // 1000{"a":1}K, which are then hashed.
            val data = StringBuilder()
                .append(timeStamp)
                .append(reqParamData)
                .append(DataLockNative().signMD5FromJNI()).toString().toByteArray()

            val md5Bytes = try {
                val md5 = MessageDigest.getInstance("MD5").apply {
                    update(data)
                }
                md5.digest()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                null
            }
            // Base64.DEFAULT ends its output with a newline: the 16-byte digest becomes 24
            // characters plus that newline, and trim() removes the newline before the value is
            // used as the x-sign header.
            val signatureStr = Base64.encodeToString(md5Bytes, Base64.DEFAULT)
            val newRequest = request.newBuilder()
                .addHeader(KEY_X_TIME_STAMP, timeStamp)
                .addHeader(KEY_X_SIGN, signatureStr.trim())
                .build()

            return chain.proceed(newRequest)
        } else {
            StringUtils.isEmpty("")
            LogUtils.log(4, "", "MD5SignatureInterceptor:", "not post request")
        }
        return chain.proceed(request)
    }
}
