/*
 * No backing field: reads and writes go straight to AppUtils2.DEBUG.
 */
package tasklog

import util.AppUtils2

/**
 * Switches the task dispatcher's debug log, which TaskRunnable writes through AppUtils2.
 */
object TaskLog {
    var isDebug: Boolean
        get() = AppUtils2.DEBUG
        set(value) {
            AppUtils2.DEBUG = value
        }
}
