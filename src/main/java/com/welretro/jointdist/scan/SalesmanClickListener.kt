/*
 * Routes clicks on SalesmanListFragment. Kind 0 passes the view to onConfirmClick, and any other
 * kind triggers the activity's back handling.
 */
package com.welretro.jointdist.scan

import android.view.View
import androidx.fragment.app.Fragment

class SalesmanClickListener : View.OnClickListener {

    private val fragment: SalesmanListFragment
    private val kind: Int


    constructor(fragment: SalesmanListFragment, kind: Int) {
        this.fragment = fragment
        this.kind = kind
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                SalesmanListFragment.onConfirmClick(fragment, view)
            }
            else -> {
                val host: Fragment = fragment
                // requireActivity throws IllegalStateException when the fragment is detached.
                host.requireActivity().onBackPressed()
            }
        }
    }
}
