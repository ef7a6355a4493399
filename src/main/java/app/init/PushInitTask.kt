package app.init

import android.app.Application
import com.brivitro.framework.push.PushManager
import com.brivitro.taskdispatcher.task.Task

/**
 * Starts the push framework (notification channel, badge, foreground and network watchers). Its
 * MQTT channel stays off: the push broker can't be reached from here.
 */
class PushInitTask : Task() {
    override fun run() {
        PushManager.instance.init(context as Application, false, false)
    }
}
