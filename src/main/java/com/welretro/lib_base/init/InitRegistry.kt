/*
 * Ties one result launcher to each FragmentActivity for that activity's lifetime. The lifecycle
 * callback builds a tag, writes it into the activity's own intent and keys the launcher by it. On
 * destroy, the tag is read back from the intent and the entry is removed, so the map holds only
 * live activities.
 */
package com.welretro.lib_base.init

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import app.router.ActivityLauncher

/**
 * The activity-result launchers of the live activities, by the tag each activity's intent carries
 * under "activityResultApi" (DispatchTask launches routes for a result through them). [register]
 * gives every FragmentActivity one while it is created, as the Activity Result API requires.
 */
object InitRegistry {
    @JvmField
    val launchers = HashMap<String, ActivityLauncher<*, *>>()

    @JvmStatic
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Other activities get no tag, so onActivityDestroyed finds no extra for them and
                // removes nothing.
                if (activity is FragmentActivity) {
                    // The class name plus the decimal identity hash, such as
                    // "…MainActivity@123456789", so two live instances of one class get different
                    // keys.
                    val tag = activity.javaClass.name + "@" + System.identityHashCode(activity)
                    activity.intent.putExtra("activityResultApi", tag)
                    launchers[tag] = ActivityLauncher(activity, ActivityResultContracts.StartActivityForResult())
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                activity.intent?.getStringExtra("activityResultApi")?.let { launchers.remove(it) }
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
