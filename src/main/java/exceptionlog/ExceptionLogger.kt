/*
 * OkHttp interceptor that passes each request down the chain unchanged and logs its method and URL
 * when the call throws an IOException.
 */
package exceptionlog

import android.util.Log
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Last interceptor of the app's client: logs a call that fails with an exception, then lets the
 * exception go on to the caller.
 */
class ExceptionLogger : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            return chain.proceed(request)
        } catch (e: IOException) {
            Log.e("ExceptionLogger", "${request.method} ${request.url} failed", e)
            // Rethrowing keeps the failure visible to the caller; other exception types are not
            // caught and get no log line.
            throw e
        }
    }
}
