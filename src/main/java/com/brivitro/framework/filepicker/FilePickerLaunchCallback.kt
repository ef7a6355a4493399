/*
 * Runs once the storage permission request finishes. Only when every permission is granted does it
 * store any callback in FilePickerState. It then starts the picker screen with the config passed
 * as JSON under the key filePickerConfig.
 */
package com.brivitro.framework.filepicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.picker2.PermissionRequester
import app.util2.GsonUtils2
import com.brivitro.router.R
import java.lang.ref.WeakReference

class FilePickerLaunchCallback(
    private val callback: FilePickerSelectCallback?,
    private val activity: Activity,
    private val config: FilePickerConfig
) : PermissionRequester.PermissionResultListener {
    override fun onPermissionResult(grantedAll: Boolean) {
        if (grantedAll) {
            callback?.let {
                FilePickerState.callbackRef = WeakReference(it)
                FilePickerState.pending = it
            }
            val intent = Intent(activity, FilePickerActivity::class.java)
            val bundle = Bundle()
            bundle.putString("filePickerConfig", GsonUtils2.toJson(config))
            intent.putExtras(bundle)
            activity.startActivity(intent)
            // The custom enter and exit animation applies only in present mode and must follow
            // startActivity directly.
            if (config.present) {
                activity.overridePendingTransition(
                    R.anim.anim_zmas_transition_enter,
                    R.anim.anim_zmas_transition_exit
                )
            }
        }
    }
}
