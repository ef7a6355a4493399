/*
 * Starts push with one init call on PushManager's shared instance, passing the application and two
 * flags, false then true.
 */
package app.init

import android.app.Application
import com.brivitro.framework.push.PushManager
import com.brivitro.taskdispatcher.task.Task

/**
 * Starts the push framework (notification channel, badge, foreground and network watchers) with its
 * MQTT channel on: it connects once the user's device is registered with the push server.
 */
class PushInitTask : Task() {
    override fun run() {
        PushManager.instance.init(context as Application, false, true)
    }
}
