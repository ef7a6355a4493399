/*
 * Holds one activity's loading dialog, created on first show so later shows reuse it;
 * dismissLoading does nothing before the first show.
 */
package loading

import android.app.Activity
import dialog.LoadingDialog

/** The loading dialog of one activity, shown through ShowLoadingRunnable and closed by dismissLoading. */
class LoadingDialogHelper(val activity: Activity) {

    var loadingDialog: LoadingDialog? = null

    fun dismissLoading() {
        loadingDialog?.dialog?.dismiss()
    }
}
