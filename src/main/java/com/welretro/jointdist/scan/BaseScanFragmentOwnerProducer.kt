/*
 * Returns the same wrapped fragment on every call, as a zero-argument function.
 */
package com.welretro.jointdist.scan

import androidx.fragment.app.Fragment

class BaseScanFragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
