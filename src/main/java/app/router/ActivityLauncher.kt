/*
 * Registers an ActivityResult launcher when constructed. Each result goes to whichever
 * resultCallback is set when the result arrives, so callers set the callback just before
 * launching.
 */
package app.router

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/**
 * 注册 ActivityResult 启动器，结果转发给当前设置的 resultCallback
 */
class ActivityLauncher<I : Any?, O> constructor(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<I, O>
) {
    var resultCallback: ActivityResultCallback<O>? = null
    val launcher: ActivityResultLauncher<I>


    init {
        this.launcher = caller.registerForActivityResult(contract) { result ->
            val callback = resultCallback
            // With no callback set, the result is dropped.
            if (resultCallback != null) {
                callback!!.onActivityResult(result as O)
            }
        }
    }
}
