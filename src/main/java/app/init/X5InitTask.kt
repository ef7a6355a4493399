/*
 * A start-up task whose only step tells QbSdk to render through the platform's system web view
 * instead of its own core.
 */
package app.init

import com.brivitro.taskdispatcher.task.Task
import com.tencent.smtt.sdk.QbSdk

/**
 * The X5 web core is downloaded from Tencent's servers, which this machine may not reach: the X5
 * web views run on the system web view.
 */
class X5InitTask : Task() {
    override fun run() {
        QbSdk.forceSysWebView()
    }
}
