/*
 * Single unit of work that each Task implements through run.
 */
package com.brivitro.taskdispatcher.task

interface TaskAction {
    fun run()
}
