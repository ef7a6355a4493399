/*
 * Turns a routed Postcard into its target. navigateWithInterceptors runs ARouter's pretreatment,
 * route completion and interceptors in that order, and any of them can stop the request before
 * navigate runs. navigate then opens an activity, returns a provider or builds a fragment,
 * according to the route type. Activity launches are posted to the UI thread as a DispatchTask,
 * which delivers the result to the given callback.
 */
package app.router

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.service.DegradeService
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.facade.service.PretreatmentService

/**
 * 路由跳转类
 */
object RouteNavigator {
    /**
     * Returns the provider or fragment for those route types, or Unit when the fragment cannot be
     * built. It returns null for activities, which open later on the UI thread, and for any other
     * type.
     */
    fun navigate(activity: FragmentActivity, postcard: Postcard, callback: ActivityResultCallback<ActivityResult>?): Any? {
        when (postcard.type) {
            RouteType.ACTIVITY -> {
                // Build intent
                val intent = Intent(activity, postcard.destination)
                val bundle = postcard.extras
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
                // Set flags.
                val flags = postcard.flags
                // A flags value of -1 is skipped, so the intent keeps its default flags.
                if (-1 != flags) {
                    intent.flags = flags
                }

                // Set Action
                val action = postcard.action
                if (action != null) {
                    intent.action = action
                }

                // Navigation in main looper.
                activity.runOnUiThread(DispatchTask(postcard, activity, intent, callback))
            }

            RouteType.PROVIDER -> return postcard.provider
            RouteType.FRAGMENT -> {
                val fragmentMeta = postcard.destination
                try {
                    // The destination class needs a public no-argument constructor; an instance
                    // that is not a Fragment is returned without arguments.
                    val instance = fragmentMeta!!.getConstructor().newInstance()
                    if (instance is Fragment) {
                        instance.setArguments(postcard.extras)
                    }

                    return instance
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    return Unit
                }
            }

            else -> return null
        }
        return null
    }

    fun navigateWithInterceptors(postcard: Postcard, activity: FragmentActivity?, callback: ActivityResultCallback<ActivityResult>?): Any? {
        if (activity == null) {
            return null
        }

        val pretreatmentService = RouterHelper.getInstance().navigation<PretreatmentService>(PretreatmentService::class.java)
        if (pretreatmentService != null && !pretreatmentService.onPretreatment(activity, postcard)) {
            // Pretreatment failed, navigation canceled.
            return null
        }

        try {
            // Completion fills in the destination and type that navigate relies on, so it must
            // come first. An unknown path is handed to DegradeService instead.
            LogisticsCenter.completion(postcard)
        } catch (ex: NoRouteFoundException) {
            val degradeService: DegradeService? = RouterHelper.getInstance().navigation<DegradeService>(DegradeService::class.java)
            if (degradeService != null) {
                degradeService.onLost(activity, postcard)
            }

            return null
        }

        val interceptorService: InterceptorService? = RouterHelper.getInstance().navigation<InterceptorService>(InterceptorService::class.java)

        // Green-channel postcards skip the interceptors. Otherwise this returns null at once and
        // navigation continues in InterceptorContinuation, where an interruption goes unreported
        // because no navigation callback is passed.
        if (!postcard.isGreenChannel && interceptorService != null) {
            interceptorService.doInterceptions(postcard, InterceptorContinuation(activity, postcard, callback, null))
            return null
        } else {
            return navigate(activity, postcard, callback)
        }
    }
}
