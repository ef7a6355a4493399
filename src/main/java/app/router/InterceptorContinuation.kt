/*
 * Resumes a route request after ARouter's interceptor chain. It keeps the activity, postcard and
 * result callback given to navigateWithInterceptors. When the chain passes the request, it
 * navigates with them; when the chain stops it, the navigation callback, if present, is told.
 */
package app.router

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.callback.NavigationCallback

class InterceptorContinuation : InterceptorCallback {
    val activity: FragmentActivity
    val postcard: Postcard
    val resultCallback: ActivityResultCallback<ActivityResult>?

    val navigationCallback: NavigationCallback?

    constructor(
        activity: FragmentActivity,
        postcard: Postcard,
        callback: ActivityResultCallback<ActivityResult>?,
        navigationCallback: NavigationCallback?
    ) {
        this.activity = activity
        this.postcard = postcard
        this.resultCallback = callback
        this.navigationCallback = navigationCallback
    }

    override fun onContinue(postcard: Postcard) {
        // Uses the stored postcard rather than the argument and goes straight to navigate, so the
        // interceptors do not run again.
        RouteNavigator.navigate(activity, this.postcard, resultCallback)
    }

    override fun onInterrupt(exception: Throwable?) {
        if (null != navigationCallback) {
            navigationCallback.onInterrupt(postcard)
        }
    }
}
