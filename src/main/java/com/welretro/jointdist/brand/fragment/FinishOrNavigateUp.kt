/*
 * navigateUp returns false when there is no destination to go up to; the host activity is then
 * finished instead.
 */
package com.welretro.jointdist.brand.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** Back from a brand screen: up the brand graph, or out of the activity from its first screen. */
fun finishOrNavigateUp(fragment: Fragment) {
    if (!NavHostFragment.findNavController(fragment).navigateUp()) {
        fragment.requireActivity().finish()
    }
}
