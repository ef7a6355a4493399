/*
 * One shared thread-safe counter; an increment from any thread is never lost.
 */
package monitor

import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the start-up tasks that have finished.
 */
object TaskSituation {
    val taskDoneCount = AtomicInteger()
}
