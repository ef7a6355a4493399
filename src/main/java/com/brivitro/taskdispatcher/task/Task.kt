/*
 * Base for dispatcher tasks: subclasses declare dependencies, and a latch sized to them holds the
 * task until each dependency finishes.
 */
package com.brivitro.taskdispatcher.task

import android.content.Context

import app.tasks.TaskDispatcher

import java.util.concurrent.CountDownLatch

/**
 * @description: 抽象类，代表一个执行的任务,所有的任务必须继承它，执行一个任务
 *
 */
abstract class Task : TaskAction {
    @Volatile
    var started = false

    /**
     * 设置该任务的依赖是哪些
     * @return List 返回依赖的任务集合 默认返回空
     */
    open fun getDepends(): List<Class<out Task>>? {
        return null
    }

    /**
     * Zero when getDepends returns null, so await passes immediately.
     */
    val mDepends: CountDownLatch by lazy {
        CountDownLatch(getDepends()?.size ?: 0)
    }

    /**
     * Read once, when the task is constructed.
     */
    val context: Context = TaskDispatcher.mContext

    /**
     * 返回当前Task是否为异步任务，默认返回false
     */
    open fun isAsync(): Boolean {
        return false
    }
}
