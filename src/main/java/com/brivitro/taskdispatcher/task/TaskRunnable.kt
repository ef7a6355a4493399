/*
 * Runs one Task on a pool thread. It blocks on the task's dependency latch, runs the task, and
 * logs wait and run times. Then it counts down the latch of every task registered as depending on
 * it, so those can start.
 */
package com.brivitro.taskdispatcher.task

import android.os.Looper
import android.os.Process

import androidx.core.os.TraceCompat

import app.tasks.TaskDispatcher
import monitor.TaskSituation
import util.AppUtils2

/**
 * 线程Runnable
 */
class TaskRunnable internal constructor(private val task: Task, private val dispatcher: TaskDispatcher) : Runnable {
    override fun run() {
        //设置trace时候的名称
        TraceCompat.beginSection(task.javaClass.simpleName)
        AppUtils2.logDebug("${task.javaClass.simpleName} begin run  Situation  ")
        //设置线程优先级
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        //开始运行时间
        val startTime = System.currentTimeMillis()
        //等待依赖关系处理完成
        try {
            // If this wait is interrupted, the stack trace is printed and the task runs anyway.
            task.mDepends.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        //等待时间
        val waitTime = System.currentTimeMillis() - startTime

        val runStartTime = System.currentTimeMillis()
        try {
            task.run()
            val runTime = System.currentTimeMillis() - runStartTime
            AppUtils2.logDebug("${task.javaClass.simpleName} ---> threadId:${Thread.currentThread().id}  threadName:${Thread.currentThread().name} " +
                    " isMain:${Looper.getMainLooper() == Looper.myLooper()}  needWait:${Looper.getMainLooper() == Looper.myLooper()}" +
                    "  wait:${waitTime}ms  run:${runTime}ms  situation:"
            )
            // Counted only when run returns without throwing.
            TaskSituation.taskDoneCount.getAndIncrement()
        } finally {
            //通知依赖当前任务的任务
            val dependents = dispatcher.dependentTasks[task.javaClass]
            if (dependents != null) {
                for (dependent in dependents) {
                    dependent.mDepends.countDown()
                }
            }
            task.isAsync()
            AppUtils2.logDebug("${task.javaClass.simpleName} finish")
            //任务结束
            TraceCompat.endSection()
        }
    }
}
