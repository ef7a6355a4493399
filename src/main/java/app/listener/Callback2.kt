/*
 * A single-method fun interface, so Kotlin callers can pass a lambda as onDone.
 */
package app.listener

/**
 * A one-shot "done" callback, e.g. the clear icon of ClearEditText was tapped.
 */
fun interface Callback2 {
    fun onDone()
}
