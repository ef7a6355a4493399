/*
 * Must run on a thread with a Looper, normally the main thread, because Toast needs one; the
 * activity is read from the handler when it runs.
 */
package handler

import android.widget.Toast

/** Shows one message of a UiMessageHandler as a short toast; a null or blank message shows nothing. */
class UiMessageRunnable(private val handler: UiMessageHandler, private val message: String?) : Runnable {
    override fun run() {
        if (!message.isNullOrBlank()) {
            Toast.makeText(handler.activity, message, Toast.LENGTH_SHORT).show()
        }
    }
}
