/*
 * Collects unrelated static helpers: a ray-casting test for whether a coordinate lies inside a
 * polygon, clipboard copying, identifier lookup through VivoIdClient, channel cancellation,
 * assertion and builder checks, Java class lookup from a KClass, and low-level coroutine starting
 * and exception routing. The file-level Suppress lets the code reach internal members of the
 * Kotlin standard library and kotlinx.coroutines, such as Result.Failure, the Result constructor,
 * makeCompletingOnce and unboxState. The methods keep no state of their own. deleteSystemConfig
 * relies on TradeLog.isExternalStorageReady, and the startUndispatched overloads build failures
 * through createFailure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")

package app.util4

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Environment

import com.baidu.geofence.model.DPoint

import app.util5.StringUtils
import errors.ErrorUtils
import oaid.VivoIdClient
import observer.IdentifierObserver
import util.AppUtils2

import java.io.File
import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.handleCoroutineExceptionImpl
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState

object BundleAssetChecker {

    //判断点是否在多边形内（射线法）
    @JvmStatic
    fun isPointInPolygon(point: DPoint, pts: List<DPoint>): Boolean {

        // pts must hold at least one vertex, because pts[0] is read before the loop and an empty
        // list throws.
        val size = pts.size
        var X = 0
        var pOldX: DPoint
        var pNewX = pts[0]

        // Each pass tests the edge from pNewX (vertex i-1) to pOldX (vertex i % size), so the last
        // pass closes the ring back to pts[0]. X counts crossings of a ray running from the point
        // toward larger longitude, and an odd total means inside. For the square
        // (0,0),(0,2),(2,2),(2,0) as (latitude, longitude) and the point (1,1), only the edge at
        // longitude 2 is counted, so X ends at 1 and the result is true.
        for (i in 1..size) {

            // A point equal to a vertex, by DPoint equality, counts as inside.
            if (point == pNewX) {
                return true
            }

            pOldX = pts[i % size]
            // An edge whose latitude span does not reach the point cannot cross the ray, so it is
            // skipped.
            if ((point.latitude < min(
                    pNewX.latitude,
                    pOldX.latitude
                )) || (point.latitude > max(pNewX.latitude, pOldX.latitude))
            ) {
                pNewX = pOldX
                continue
            }
            if ((point.latitude > min(
                    pNewX.latitude,
                    pOldX.latitude
                )) && (point.latitude < max(pNewX.latitude, pOldX.latitude))
            ) {
                // Only an edge that reaches the point's longitude or lies east of it can cross the
                // ray.
                if (point.longitude <= max(pNewX.longitude, pOldX.longitude)) {
                    if (pNewX.latitude == pOldX.latitude && point.longitude >= min(
                            pNewX.longitude,
                            pOldX.longitude
                        )
                    ) {
                        return true
                    }
                    // A vertical edge has no slope to interpolate, so the point either lies on it
                    // or the ray crosses it once.
                    if (pNewX.longitude == pOldX.longitude) {
                        if (pNewX.longitude == point.longitude) {
                            return true
                        } else {
                            X++
                            pNewX = pOldX
                            continue
                        }
                    }

                    // This is the edge's longitude at the point's latitude, found by linear
                    // interpolation. For the edge (0,0)-(2,4) and latitude 1 it gives 1*4/2+0 = 2.
                    val dSeg = (point.latitude - pNewX.latitude) * (pOldX.longitude - pNewX.longitude) / (pOldX.latitude - pNewX.latitude) + pNewX.longitude

                    // A point within 2e-10 of the edge is treated as lying on the boundary, which
                    // counts as inside.
                    if (abs(point.longitude - dSeg) < 2e-10) {
                        return true
                    }
                    if (point.longitude < dSeg) {
                        X++
                    }
                }
            } else {
                // Here the point's latitude equals an edge endpoint, so the ray passes through
                // vertex pOldX when the point lies west of it. The next vertex pTmp decides the
                // count. If pNewX and pTmp lie on opposite sides in latitude, the ray truly
                // crosses and X grows by 1. If both lie on the same side, the ray only touches a
                // peak, and adding 2 leaves the parity unchanged.
                if (point.latitude == pOldX.latitude && point.longitude <= pOldX.longitude) {
                    val pTmp = pts[(i + 1) % size]
                    if (point.latitude >= min(
                            pNewX.latitude,
                            pTmp.latitude
                        ) && point.latitude <= max(pNewX.latitude, pTmp.latitude)
                    ) {
                        X++
                    } else {
                        X += 2
                    }
                }
            }
            pNewX = pOldX
        }
        return X % 2 != 0
    }

    @JvmStatic
    fun copyToClipboard(context: Context,msg:String) {
        // A SecurityException from the clipboard service is caught and ignored, so the copy then
        // does nothing.
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(null, msg)
            clipboard.setPrimaryClip(clip)
        } catch (e: SecurityException) {
        }
    }

    /**
     * Returns null when the client reports no support, or when no identifier is cached even after
     * a query.
     */
    @JvmStatic
    fun getOaid(context: Context): String? {
        val client = VivoIdClient.getInstance(context)
        var oaid: String? = null
        if (VivoIdClient.isSupported) {
            oaid = VivoIdClient.oaid
            if (oaid == null) {
                // On a cache miss a query is issued, and the cached value is read again at the end
                // of this block.
                client.queryId(0, null)
                // 首次查询时注册 OAID 变化监听
                if (VivoIdClient.oaidObserver == null) {
                    val appContext = VivoIdClient.appContext
                    // The observer is stored on the client, so later misses find it non-null and
                    // do not register again.
                    VivoIdClient.oaidObserver = IdentifierObserver(VivoIdClient.instance, 0, null)
                    appContext.contentResolver.registerContentObserver(
                        Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                        true, VivoIdClient.oaidObserver)
                }
                oaid = VivoIdClient.oaid
            }
        }
        return oaid
    }

    @JvmStatic
    fun cancelChannel(channel: ReceiveChannel<*>, cause: Throwable?, ) {
        // A null cause yields a null exception here, and the channel is then cancelled with null.
        val cancellationException = when {
            // A cancellation exception is passed on as is
            cause is CancellationException -> cause
            // Any other failure is wrapped into a cancellation exception
            else -> cause?.let {
                // Any other failure goes to AppUtils2.cancellation together with a fixed message.
                AppUtils2.cancellation(
                    "Channel was consumed, consumer had failed", it)
            }
        }
        channel.cancel(cause?.let { cancellationException })
    }

    /**
     * Throws an AssertionError without a message when the condition is false. Unlike Kotlin's
     * assert, it does not depend on JVM assertion flags.
     */
    @JvmStatic
    fun assertTrue(boolean: Boolean) {
        if (!boolean) {
            throw AssertionError()
        }
    }

    /**
     * The caller builds the message string before the check, whether or not the check fails.
     */
    @JvmStatic
    fun assertTrueWithMessage(boolean: Boolean,
        lazyMessage: String) {
        if (!boolean) {
            throw AssertionError(lazyMessage)
        }
    }

    @JvmStatic
    fun <T : Any> assertNotNull(value: T?): T {
        if (value == null) {
            throw AssertionError()
        }
        return value
    }

    @JvmStatic
    fun <T : Any> assertNotNullWithMessage(value: T?,
        lazyMessage: String): T {
        return value ?: throw AssertionError(lazyMessage)
    }

    /**
     * Throws an IllegalStateException that names the class, for example "java.lang.String must be
     * set". For a class with no canonical name the text begins with "null".
     */
    @JvmStatic
    fun <T> checkBuilderRequirement(requirement: T?, clazz: Class<T>) {
        if (requirement == null) {
            throw IllegalStateException(clazz.canonicalName + " must be set")
        }
    }

    /**
     * Wraps the throwable in the standard library's internal failure box. Passing that box to the
     * Result constructor yields a failed Result, and throwOnFailure rethrows it.
     */
    @JvmStatic
    fun createFailure(exception: Throwable): Any {
        return Result.Failure(exception)
    }

    @JvmStatic
    fun <T : Any> getJavaClass(kClass: KClass<T>): Class<T> {
        return (kClass as ClassBasedDeclarationContainer).jClass as Class<T>
    }

    // 基本类型映射为对应的包装类
    @JvmStatic
    fun <T : Any> getJavaObjectType(kClass: KClass<T>): Class<T> {
        // Primitive classes are replaced by their box types, matched by name; for example int maps
        // to java.lang.Integer. Non-primitive classes are returned unchanged.
        val jClass = (kClass as ClassBasedDeclarationContainer).jClass
        if (!jClass.isPrimitive) {
            return jClass as Class<T>
        }
        return when (jClass.name) {
            "double" -> java.lang.Double::class.java
            "int" -> java.lang.Integer::class.java
            "byte" -> java.lang.Byte::class.java
            "char" -> java.lang.Character::class.java
            "long" -> java.lang.Long::class.java
            "void" -> java.lang.Void::class.java
            "boolean" -> java.lang.Boolean::class.java
            "float" -> java.lang.Float::class.java
            "short" -> java.lang.Short::class.java
            else -> jClass
        } as Class<T>
    }

    @JvmStatic
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
        // The exception goes to the context's CoroutineExceptionHandler when one is present. With
        // no handler it falls through to handleCoroutineExceptionImpl.
        var error = exception
        try {
            val handler = context[CoroutineExceptionHandler]
            if (handler != null) {
                handler.handleException(context, exception)
                return
            }
        } catch (t: Throwable) {
            // If the handler throws a different throwable, that throwable becomes the cause of a
            // new RuntimeException, with the original attached as suppressed. If the handler
            // rethrows the same exception, the original is passed on as it is.
            if (exception !== t) {
                val runtimeException = RuntimeException("Exception while trying to handle coroutine exception", t)
                ErrorUtils.addSuppressed(runtimeException, exception)
                error = runtimeException
            }
            handleCoroutineExceptionImpl(context, error)
            return
        }
        handleCoroutineExceptionImpl(context, error)
    }

    /**
     * Runs block on the caller's thread without a dispatcher. A result or an exception produced
     * before any suspension is delivered to completion here. If the block suspends, it resumes
     * completion itself later.
     */
    @JvmStatic
    fun <T> startUndispatched(block: suspend () -> T, completion: Continuation<T>) {
        val value = try {
            block.startCoroutineUninterceptedOrReturn(completion)
        } catch (e: Throwable) {
            completion.resumeWith(Result<T>(createFailure(e)))
            return
        }
        if (value !== COROUTINE_SUSPENDED) {
            completion.resumeWith(Result<T>(value))
        }
    }

    /**
     * Works like the overload above, but invokes block on receiver.
     */
    @JvmStatic
    fun <R, T> startUndispatched(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
        val value = try {
            block.startCoroutineUninterceptedOrReturn(receiver, completion)
        } catch (e: Throwable) {
            completion.resumeWith(Result<T>(createFailure(e)))
            return
        }
        if (value !== COROUTINE_SUSPENDED) {
            completion.resumeWith(Result<T>(value))
        }
    }

    /**
     * Starts block undispatched as the body of scope and returns either its value or
     * COROUTINE_SUSPENDED, for a suspend function to return.
     */
    @JvmStatic
    fun <T, R> startUndispatchedOrReturn(scope: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
        val result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, scope)
        } catch (e: Throwable) {
            // A thrown exception becomes a completed-exceptionally result rather than propagating,
            // so the scope still completes with it.
            CompletedExceptionally(e)
        }
        if (result === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        val state = scope.makeCompletingOnce(result)
        // This state means children of the scope are still running, so the caller must suspend
        // until they finish.
        if (state === COMPLETING_WAITING_CHILDREN) {
            return COROUTINE_SUSPENDED
        }
        // A failed completion is rethrown to the caller; otherwise the stored value is unboxed.
        if (state is CompletedExceptionally) {
            throw state.cause
        }
        return state.unboxState()
    }

    /**
     * Takes a raw Result value: a failure box is rethrown and any other value is ignored.
     */
    @JvmStatic
    fun throwOnFailure(value: Any?) {
        if (value is Result.Failure) {
            throw value.exception
        }
    }

    /**
     * Clears the JVM system property of that name, ignoring any error, then deletes the file
     * .SystemConfig/<name> under the external storage root. Returns an empty string when the file
     * was found and a delete was issued. Returns null when the file is missing, when storage is
     * not ready, or when an exception occurs.
     */
    @JvmStatic
    fun deleteSystemConfig(systemConfig: String): String? {
        try {
            System.clearProperty(systemConfig)
        } catch (e: Throwable) {
        }

        var value: String? = ""

        if (StringUtils.isEmpty("")) {
            val fileName :String = ".SystemConfig" + File.separator + systemConfig
            try {
                if (TradeLog.isExternalStorageReady()) {
                    val sdcardPath = Environment.getExternalStorageDirectory().absolutePath
                    val file = File(sdcardPath, fileName)
                    if (file.exists()) {
                        file.delete()
                    } else {
                        value = null
                    }
                } else {
                    value = null
                }
            } catch (e: Exception) {
                value = null
            }

        }
        return value
    }
}
