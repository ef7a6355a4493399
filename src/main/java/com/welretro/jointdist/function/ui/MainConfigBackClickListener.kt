package com.welretro.jointdist.function.ui

import android.view.View
import dialog.MainConfigDialogs

/**
 * kind 0 saves; any other kind acts as back, asking to save only when settings changed.
 */
class MainConfigBackClickListener(val fragment: MainConfigFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                MainConfigFragmentListener.onSaveClick(fragment, view)
            }
            else -> {
                if (fragment.isChanged) {
                    MainConfigDialogs.showSaveConfirmDialog(
                        fragment,
                        MainConfigFragmentListener(fragment)
                    )
                } else {
                    fragment.requireActivity().onBackPressed()
                }
            }
        }
    }
}
