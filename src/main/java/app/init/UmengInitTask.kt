/*
 * An empty start-up task: when the dispatcher runs it, run returns at once and nothing is set up.
 */
package app.init

import com.brivitro.taskdispatcher.task.AsyncTask2

/**
 * Analytics start-up: the analytics SDK here is a stand-in that reports nothing, so there is nothing
 * to start.
 */
class UmengInitTask : AsyncTask2() {
    override fun run() {
    }
}
