/*
 * Tasks are added with their dependency classes recorded, and start then runs them in an order
 * that puts every added dependency first. Each task is handed to a TaskRunnable together with this
 * dispatcher, which exposes dependentTasks to it. mContext is one static slot shared by all
 * dispatchers.
 */
package app.tasks

import android.content.Context
import com.brivitro.taskdispatcher.task.Task
import com.brivitro.taskdispatcher.task.TaskRunnable
import com.brivitro.taskdispatcher.thread.TaskExecutor

/**
 * Runs start-up tasks in dependency order: a task starts once every task it depends on has run.
 * Synchronous tasks run on the calling thread, asynchronous ones on the shared CPU pool.
 */
class TaskDispatcher {
    private val tasks = ArrayList<Task>()

    /**
     * For each task class, the tasks that depend on it; TaskRunnable counts their latches down.
     */
    val dependentTasks = HashMap<Class<out Task>, MutableList<Task>>()

    fun addTask(task: Task): TaskDispatcher {
        tasks.add(task)
        // A task with no depends gets no entries; each class it names maps to a list holding it,
        // and adding the same task twice lists it twice.
        task.getDepends()?.forEach { dependentTasks.getOrPut(it) { ArrayList() }.add(task) }
        return this
    }

    fun start() {
        for (task in sorted()) {
            task.started = true
            val runnable = TaskRunnable(task, this)
            // A synchronous task runs to its end before the next one in order is looked at; an
            // asynchronous one is only queued, and the loop goes on at once.
            if (task.isAsync()) TaskExecutor.mCPUThreadPoolExecutor.execute(runnable) else runnable.run()
        }
    }

    /**
     * Depth-first topological order, so a synchronous task never waits on one that has not started.
     */
    private fun sorted(): List<Task> {
        // Keyed by runtime class: if two added tasks share a class, the later one wins, and a
        // dependency naming a class with no added task is left out of the ordering.
        val byClass = tasks.associateBy { it.javaClass }
        val done = LinkedHashSet<Task>()
        fun visit(task: Task, path: Set<Class<*>>) {
            if (task in done) return
            // path holds the classes on the current chain. Example: if A depends on B and B on A,
            // visit(A) calls visit(B, {A}), which calls visit(A, {A, B}), and that throws
            // IllegalStateException.
            check(task.javaClass !in path) { "Task dependency cycle at ${task.javaClass.simpleName}" }
            task.getDepends()?.forEach { dep -> byClass[dep]?.let { visit(it, path + task.javaClass) } }
            done.add(task)
        }
        // Tasks are visited in add order, so unrelated tasks keep that order and each dependency
        // lands before its first dependent.
        tasks.forEach { visit(it, emptySet()) }
        return done.toList()
    }

    companion object {
        /**
         * Reading mContext before it is assigned throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var mContext: Context
    }
}
