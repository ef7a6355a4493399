/*
 * Extension that runs a receiver block on a new TaskDispatcher and starts it; the application
 * context, or the receiver itself when that is null, is stored first.
 */
package dispatcher

import android.content.Context
import app.tasks.TaskDispatcher

/**
 * Collects the tasks added in [block] and starts them. The context is set first, because each task
 * reads it when it is constructed.
 */
fun Context.taskDispatcher(block: TaskDispatcher.() -> Unit) {
    TaskDispatcher.mContext = applicationContext ?: this
    TaskDispatcher().apply(block).start()
}
