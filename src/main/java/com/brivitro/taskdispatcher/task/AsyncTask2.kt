/*
 * Base for tasks the dispatcher treats as asynchronous; isAsync is always true.
 */
package com.brivitro.taskdispatcher.task

/**
 * @description: 异步任务的基类
 *
 */
abstract class AsyncTask2 : Task() {

    override final fun isAsync(): Boolean {
        return true
    }
}
