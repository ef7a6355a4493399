/*
 * Supplies the fragment given at construction each time it is invoked.
 */
package com.welretro.jointdist.scan

import androidx.fragment.app.Fragment

class MergedFragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
  override fun invoke(): Fragment {
    return fragment
  }
}
