/*
 * An asynchronous start-up task whose run body is empty; it starts nothing.
 */
package app.init

import com.brivitro.taskdispatcher.task.AsyncTask2

/**
 * APM start-up: the monitoring agent here is a stand-in that reports nothing, so there is nothing to
 * start.
 */
class NbsAgentInitTask : AsyncTask2() {
    override fun run() {
    }
}
