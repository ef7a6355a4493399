@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.misc

import app.util.coroutine.addSuppressedException
import java.io.Closeable
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.MODE_CANCELLABLE
import kotlinx.coroutines.MODE_CANCELLABLE_REUSABLE
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.Job as u1_2
import com.facebook.imagepipeline.common.ResizeOptions as BoundingConstraints
import com.facebook.imagepipeline.image.EncodedImage as ImageDimensions

/**
 * Creates a new job without a parent; [parent] and [flags] are ignored.
 */
@Suppress("UNUSED_PARAMETER")
fun newJob(parent: Job?, flags: Int): CompletableJob = u1_2(null)

/**
 * Closes this, adding a failure on close to [primary] as a suppressed exception.
 *
 * @param[primary] Exception thrown from try block (it is OK to be null).
 */
fun Closeable?.closeFinally(primary: Throwable?) = when {
    // A null receiver does nothing.
    this == null -> Unit
    // With no primary failure, an exception from close propagates to the caller.
    primary == null -> close()
    else -> try {
        close()
    } catch (closeError: Throwable) {
        // A close failure stays attached to primary, so primary remains the exception that is
        // reported.
        primary.addSuppressedException(closeError)
    }
}

/**
 * Getting a [CancellableContinuationImpl] from a [Continuation], reusing a claimed one when possible.
 */
internal fun <T> Continuation<T>.getOrCreateCancellable() : CancellableContinuationImpl<T> = when (this) {
    is DispatchedContinuation<T> -> claimReusableCancellableContinuation()?.takeIf { it.resetStateReusable() }
            ?: CancellableContinuationImpl(this, MODE_CANCELLABLE_REUSABLE)
    else -> CancellableContinuationImpl(this, MODE_CANCELLABLE)
}

/**
 * Determines whether the scaled-up size reaches the given constraints, or 2048 on both sides without any.
 * @param bc [BoundingConstraints] constraints to use.
 */
fun fitsWithin(width: Int, height: Int, bc: BoundingConstraints?): Boolean = when (bc) {
    // Without constraints both scaled sides must reach 2048, so for example a width of 1536
    // becomes 2048 and passes.
    null -> acceptableSize(width) >= 2048.0f && acceptableSize(height) >= 2048
    else -> acceptableSize(width) >= bc.width && acceptableSize(height) >= bc.height
}

/**
 * Determines whether the image, with width and height swapped for a rotation of 90 or 270, is big enough.
 * @param im [ImageDimensions] to check.
 * @param bc [BoundingConstraints] constraints to use.
 */
fun isDimensionsAcceptable(im: ImageDimensions?, bc: BoundingConstraints?):Boolean = when (im) {
    // With no image this always returns false.
    null -> false
    else -> {
        im.parseMetaData()
        // At 90 or 270 the stored sides are swapped, so height is checked as width.
        when (im.rotationAngle) {
            90, 270 -> {
                im.parseMetaData()
                val height = im.height
                im.parseMetaData()
                fitsWithin(height, im.width, bc)
            }
            else -> {
                im.parseMetaData()
                val width = im.width
                im.parseMetaData()
                fitsWithin(width, im.height, bc)
            }
        }
    }
}

/**
 * Adds [element] to a value holding nothing, a single element or an [ArrayList] of elements.
 */
@Suppress("UNCHECKED_CAST")
fun addToInlineList(list: Any?, element: Any?): Any? = when (list) {
    // Nothing held yet means the element alone becomes the value, and it becomes a list only once
    // a second one arrives.
    null -> element
    is ArrayList<*> -> {
        (list as ArrayList<Any?>).add(element)
        list
    }
    else -> {
        // A single element held before is kept first, so insertion order is preserved.
        val newList = ArrayList<Any?>(4)
        newList.add(list)
        newList.add(element)
        newList
    }
}

/**
 * Values from 1 to 2^30 give the smallest power of two that is not below them, so 5 gives 8 and 8
 * gives 8.
 */
fun nextPowerOfTwo(value: Int): Int = 1 shl (32 - Integer.numberOfLeadingZeros(value - 1))

fun <T> buildSequence(block: suspend SequenceScope<T>.() -> Unit): Sequence<T> = Sequence { iterator(block) }

/**
 * Writes [length] bytes of [first] xor [second] into [output].
 */
fun xorBuffers(output: ByteBuffer, first: ByteBuffer, second: ByteBuffer, length: Int) {
    // All three buffers must have length bytes remaining, and every position moves forward by
    // length.
    if (length < 0 || first.remaining() < length || second.remaining() < length || output.remaining() < length) {
        throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
    }
    for (i in 0 until length) {
        output.put((first.get().toInt() xor second.get().toInt()).toByte())
    }
}

/**
 * Scales by about four thirds with the result truncated, so 1536 gives 2048 and 100 gives 133.
 */
fun acceptableSize(size: Int): Int = (size * 1.3333334f).toInt()
