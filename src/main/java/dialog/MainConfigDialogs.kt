/*
 * Opens the save-confirmation dialog over a fragment through DialogHelper.
 */
package dialog

import androidx.fragment.app.Fragment
import com.welretro.common.widget.NormalDialog

/** The "save your changes?" dialog of the main configuration screen. */
object MainConfigDialogs {

    /**
     * setup takes the dialog as a parameter; Kotlin accepts this where DialogHelper expects a
     * block with a NormalDialog receiver.
     */
    @JvmStatic
    fun showSaveConfirmDialog(fragment: Fragment, setup: (NormalDialog) -> Unit): NormalDialog =
        DialogHelper.showNormalDialog(fragment, setup)
}
