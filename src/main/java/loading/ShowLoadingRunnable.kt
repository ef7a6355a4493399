/*
 * Runnable that shows a loading message on the helper's shared dialog.
 */
package loading

import dialog.LoadingDialog

/** Shows the helper's loading dialog with the given message, making the dialog on first use. */
class ShowLoadingRunnable(
    private val helper: LoadingDialogHelper,
    private val message: String?,
    private val cancelable: Boolean,
) : Runnable {
    override fun run() {
        // cancelable matters only when the dialog is first made; later runs reuse that dialog with
        // its original setting.
        val dialog = helper.loadingDialog ?: LoadingDialog(helper.activity, cancelable).also { helper.loadingDialog = it }
        dialog.showLoading(helper.activity, message)
    }
}
