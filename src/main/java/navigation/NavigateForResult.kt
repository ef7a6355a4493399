/*
 * Top-level function that launches an ARouter destination through the activity result registry and
 * delivers its result at most once.
 */
package navigation

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import java.util.concurrent.atomic.AtomicInteger

/**
 * Gives every registration a distinct key, so calls that overlap do not replace each other's
 * callbacks.
 */
private val requestKeys = AtomicInteger()

/**
 * Opens the activity of an ARouter postcard and hands its result to [onResult] once it closes.
 * The route must name an activity.
 */
fun navigateForResult(postcard: Postcard, activity: ComponentActivity?, onResult: (ActivityResult) -> Unit) {
    // Without an activity nothing is launched and onResult is never called.
    activity ?: return
    // Resolves the route so that destination and extras are filled in before the intent is built.
    LogisticsCenter.completion(postcard)
    val intent = Intent(activity, postcard.destination).putExtras(postcard.extras)
    // A flags value of zero leaves the intent's default flags untouched.
    if (postcard.flags != 0) intent.flags = postcard.flags
    var launcher: ActivityResultLauncher<Intent>? = null
    // Registering on the registry directly, rather than through registerForActivityResult, allows
    // this call after the activity has started.
    launcher = activity.activityResultRegistry.register(
        "navigateForResult#" + requestKeys.incrementAndGet(),
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        launcher?.unregister()
        // The launcher has already unregistered itself, so this callback runs at most once per
        // call.
        onResult(result)
    }
    launcher.launch(intent)
}
