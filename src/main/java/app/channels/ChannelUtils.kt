/*
 * Starts and resumes coroutines through the internal cancellable-resume path, builds channels
 * chosen by capacity and overflow policy, and reads an ID from a bound system service.
 * toCompletion and recoverResult convert between Result and the internal completion state, and
 * each start helper sends a startup failure to resumeWithException. readOpenId shares the
 * singleton OpenIdHelper with its service connection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.channels

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.RemoteException
import app.openid.OpenIdHelper
import java.io.Closeable
import java.io.IOException
import java.util.Collections
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ArrayChannel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED
import kotlinx.coroutines.channels.Channel.Factory.CONFLATED
import kotlinx.coroutines.channels.Channel.Factory.RENDEZVOUS
import kotlinx.coroutines.channels.Channel.Factory.UNLIMITED
import kotlinx.coroutines.channels.ConflatedChannel
import kotlinx.coroutines.channels.LinkedListChannel
import kotlinx.coroutines.channels.RendezvousChannel
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Fails completion first and then rethrows, so both the continuation and the caller see the
 * exception.
 */
@Suppress("UNCHECKED_CAST")
fun resumeWithException(completion: Continuation<*>, exception: Throwable) {
    (completion as Continuation<Any?>).resumeWith(Result.failure(exception))
    throw exception
}

/**
 * A CompletedExceptionally state becomes a failure with its cause; any other state, null included,
 * is cast unchecked to T.
 */
@Suppress("UNCHECKED_CAST")
fun <T> recoverResult(state: Any?, privateMark: Continuation<T>): Result<T> =
    if (state is CompletedExceptionally) Result.failure(state.cause) else Result.success(state as T)

/**
 * Creates the coroutine with receiver as its this and wraps it with the interceptor from
 * completion's context. It then starts the coroutine by resuming with Unit, and onCancellation
 * goes to that resume.
 */
fun <R, T> (suspend R.() -> T).startCoroutineWithReceiver(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null) {
    try {
        this.createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (t: Throwable) {
        // The coroutine could not be started: fail the completion and rethrow
        resumeWithException(completion, t)
    }
}

/**
 * Same start sequence, with no receiver and no cancellation handler.
 */
fun <T> (suspend () -> T).startCoroutineCatching(completion: Continuation<T>) {
    try {
        this.createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (t: Throwable) {
        // The coroutine could not be started: fail the completion and rethrow
        resumeWithException(completion, t)
    }
}

/**
 * A throw during resumption is reported to caller, not to this continuation.
 */
fun Continuation<Unit>.resumeDirect(caller: Continuation<*>) {
    try {
        this.intercepted().resumeCancellableWith(Result.success(Unit), null)
    } catch (t: Throwable) {
        resumeWithException(caller, t)
    }
}

/**
 * For example, success(5) gives 5, or CompletedWithCancellation(5, handler) when a handler is
 * given; failure(e) gives CompletedExceptionally(e).
 */
fun <T> Result<T>.toCompletion(onCancellation: ((cause: Throwable) -> Unit)? = null): Any? {
    val exception = exceptionOrNull()
    return if (exception == null) {
        if (onCancellation != null) CompletedWithCancellation(getOrNull(), onCancellation)
        else getOrNull()
    } else CompletedExceptionally(exception)
}

/** @suppress **/
public fun <E> createChannel(
    capacity: Int = RENDEZVOUS,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    onUndeliveredElement: ((E) -> Unit)? = null
): Channel<E> = when (capacity) {
    // A zero-slot channel can only suspend, so a drop policy needs the one-slot ArrayChannel.
    RENDEZVOUS -> {
        if (onBufferOverflow == BufferOverflow.SUSPEND)
            RendezvousChannel<E>(onUndeliveredElement) // an efficient implementation of rendezvous channel
        else
            ArrayChannel<E>(1, onBufferOverflow, onUndeliveredElement) // support buffer overflow with buffered channel
    }
    CONFLATED -> {
        // Conflation already drops old values, so any other policy fails require with
        // IllegalArgumentException.
        require(onBufferOverflow == BufferOverflow.SUSPEND) {
            "CONFLATED capacity cannot be used with non-default onBufferOverflow"
        }
        ConflatedChannel<E>(onUndeliveredElement)
    }
    UNLIMITED -> LinkedListChannel<E>(onUndeliveredElement) // ignores onBufferOverflow: it has buffer, but it never overflows
    // A drop policy shrinks the buffer to one slot instead of the default size.
    BUFFERED -> ArrayChannel<E>(
        if (onBufferOverflow == BufferOverflow.SUSPEND) Channel.CHANNEL_DEFAULT_CAPACITY else 1,
        onBufferOverflow,
        onUndeliveredElement
    )
    else -> {
        // For example, capacity 1 with DROP_OLDEST keeps only the newest value, which is
        // conflation; capacity 1 with DROP_LATEST goes to ArrayChannel.
        if (capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST)
            ConflatedChannel<E>(onUndeliveredElement) // an efficient implementation of conflated channel
        else
            ArrayChannel<E>(capacity, onBufferOverflow, onUndeliveredElement) // standard buffered channel
    }
}

private const val OPENID_SERVICE_ACTION = "action.com.heytap.openid.OPEN_ID_SERVICE"


private const val OPENID_SERVICE_PKG_NAME = "com.heytap.openid"


private const val OPENID_SERVICE_CLASS_NAME = "com.heytap.openid.IdentifyService"


private const val MAX_WAIT_TIME = 1000 * 3L


/**
 * Returns the ID, or an empty string when the service does not connect within MAX_WAIT_TIME (3000
 * ms) or the read throws RemoteException.
 */
fun readOpenId(context: Context): String {
    // Throws before any binding unless FlutterDist.isAgreePrivacy is true.
    if (!FlutterDist.isAgreePrivacy) {
        throw RuntimeException("SDK Need Init First!")
    }
    val helper = OpenIdHelper.Holder.INSTANCE
    val applicationContext = context.applicationContext
    // The helper monitor lets only one thread bind and wait at a time, and the next thread
    // rechecks helper.service.
    synchronized(helper) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalStateException("Cannot run on MainThread")
        }
        if (helper.service == null) {
            // Bind the identify service and wait for the connection, at most MAX_WAIT_TIME
            val intent = Intent()
            intent.component = ComponentName(OPENID_SERVICE_PKG_NAME, OPENID_SERVICE_CLASS_NAME)
            intent.action = OPENID_SERVICE_ACTION
            if (applicationContext.bindService(intent, helper.connection, Context.BIND_AUTO_CREATE)) {
                // wait releases helper.lock and returns after MAX_WAIT_TIME or when the lock is
                // notified. An interrupt is printed and treated as a timeout.
                synchronized(helper.lock) {
                    try {
                        (helper.lock as java.lang.Object).wait(MAX_WAIT_TIME)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
            if (helper.service == null) {
                return ""
            }
        }
        return try {
            helper.getId(applicationContext, "OUID")
        } catch (e: RemoteException) {
            e.printStackTrace()
            ""
        }
    }
}
/**
 * An IOException from close is printed and swallowed; other exceptions propagate.
 */
fun closeQuietly(closeable: Closeable?) {
    try {
        closeable?.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }
}
/**
 * Collections.singleton gives an immutable set, so add or remove throws
 * UnsupportedOperationException.
 */
fun <T> singletonSet(element: T): Set<T> = Collections.singleton(element)
