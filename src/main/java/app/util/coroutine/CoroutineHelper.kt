/*
 * Independent helper functions with no shared state and no required call order. They cover global
 * debug switches, launching a channel-backed actor, attaching suppressed exceptions, checking a
 * radix, closing resources without throwing, comparing characters case-insensitively, and reducing
 * a reflected Type to a Class that is then classified as simple or not.
 */
package app.util.coroutine

import java.io.Closeable
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import platform.PlatformSupport

@JvmField var enableDebug: Boolean = false
@JvmField var enableLogs: Boolean = false
@JvmField var enableTracing: Boolean = false
@JvmField var enableChecks: Boolean = false

/**
 * 使用 Channel 定义的一个 actor。[onCompletion] 不被使用。
 */
@OptIn(ObsoleteCoroutinesApi::class)
@Suppress("UNUSED_PARAMETER")
fun <E> CoroutineScope.launchChannelActor(
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = Channel.RENDEZVOUS,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        onCompletion: CompletionHandler? = null,
        block: suspend ActorScope<E>.() -> Unit
): SendChannel<E> = actor(context, capacity, start, block = block)

fun Throwable.addSuppressedException(suppressed: Throwable) {
    // The identity check skips self-suppression, which Throwable.addSuppressed rejects with an
    // exception.
    if (this !== suppressed)
        PlatformSupport.implementations.addSuppressed(this, suppressed)
}

fun checkRadix(radix: Int): Int {
    // Only radixes 2 to 36 pass. For example, 16 is returned unchanged, while 1 or 37 throw.
    if (radix !in 2..36) { throw IllegalArgumentException("radix $radix was not in valid range ${2..36}") }
    return radix
}

/**
 * Closes the given [Closeable], printing an [IOException] instead of throwing it.
 */
fun Closeable?.closeQuietly() {
    try {
        // A null receiver makes this a no-op. Only IOException is caught and printed; any other
        // exception still propagates.
        this?.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }

}

fun Char.charEquals(other: Char, ignoreCase: Boolean): Boolean {
    if (this == other) return true
    if (!ignoreCase) return false
    // Characters first pass if their uppercase forms match. If not, the lowercase of each
    // uppercase form is also compared, which covers letters whose uppercase forms differ but whose
    // lowercase forms agree.
    val thisUpper = Character.toUpperCase(this)
    val otherUpper = Character.toUpperCase(other)
    return thisUpper == otherUpper || Character.toLowerCase(thisUpper) == Character.toLowerCase(otherUpper)
}

/** @return `true` if this character is whitespace or a space character. */
fun Char.isWhitespace(): Boolean = Character.isWhitespace(this) || Character.isSpaceChar(this)

fun getRawClass(type: Type): Class<*> {
    var type = type
    // Nested ParameterizedTypes are unwrapped until a Class remains; for example, Map<String,
    // List<Int>> becomes Map's class. Wildcards, type variables and generic array types throw
    // instead.
    while (type !is Class<*>) {
        if (type is ParameterizedType) type = type.rawType
        else throw IllegalArgumentException("TODO")
    }
    return type
}
fun isSimpleType(classs: Class<*>): Boolean {
    // Returns true for primitives, String, the boxed number, boolean and char wrappers, and Void.
    // For example, int and Integer both give true, while Integer[] gives false.
    if (classs.isPrimitive) return true
    if (classs.equals(String::class.java)) return true
    if (classs.equals(Int::class.javaObjectType)) return true
    if (classs.equals(Long::class.javaObjectType)) return true
    if (classs.equals(Double::class.javaObjectType)) return true
    if (classs.equals(Float::class.javaObjectType)) return true
    if (classs.equals(Boolean::class.javaObjectType)) return true
    if (classs.equals(Short::class.javaObjectType)) return true
    if (classs.equals(Char::class.javaObjectType)) return true
    if (classs.equals(Byte::class.javaObjectType)) return true
    return classs.equals(Void::class.java)
}
