/*
 * Handles a bottom-navigation tap by swapping which tab's NavHostFragment is attached, then writes
 * the outcome into the refs and LiveData the host passed in. The host reads and writes those refs
 * too, so both sides share one current tag and one on-first flag. selectedNavController lets
 * observers follow the active graph.
 */
package com.welretro.lib_base.ktx

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * Switches the bottom tabs: each tab keeps its own NavHostFragment; the selected one is attached
 * and made primary, the others detached. Leaving the first tab puts it on the back stack, so back
 * returns there.
 */
class NavItemSelectedListener(
    private val fragmentManager: FragmentManager,
    private val graphIdToTagMap: SparseArray<String>,
    private val currentFragmentTag: Ref.ObjectRef<String?>,
    private val firstFragmentTag: String,
    private val isOnFirstFragment: Ref.BooleanRef,
    private val selectedNavController: MutableLiveData<NavController>,
) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // A fragment transaction can't be committed after the state is saved. Returning false also
        // keeps the menu from showing the item as selected.
        if (fragmentManager.isStateSaved) return false
        val newlySelectedItemTag = graphIdToTagMap[item.itemId] ?: return false
        if (currentFragmentTag.element == newlySelectedItemTag) return false
        // Pop everything above the first tab, then show the selected one.
        fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Requires that every tag in graphIdToTagMap already has a NavHostFragment in this
        // manager; otherwise this cast throws.
        val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
        // For the first tab, the pop has already undone the transaction that detached it, so
        // nothing more is committed.
        if (firstFragmentTag != newlySelectedItemTag) {
            val transaction = fragmentManager.beginTransaction()
                .attach(selectedFragment)
                .setPrimaryNavigationFragment(selectedFragment)
            for (i in 0 until graphIdToTagMap.size()) {
                val tag = graphIdToTagMap.valueAt(i)
                if (tag != newlySelectedItemTag) {
                    fragmentManager.findFragmentByTag(tag)?.let { transaction.detach(it) }
                }
            }
            // Naming the entry after the first tab lets the next switch pop it inclusively, so the
            // stack holds at most one such entry. With tabs A, B, C, going A→B→C leaves one entry,
            // and back returns to A.
            transaction.addToBackStack(firstFragmentTag)
                .setReorderingAllowed(true)
                .commit()
        }
        currentFragmentTag.element = newlySelectedItemTag
        isOnFirstFragment.element = newlySelectedItemTag == firstFragmentTag
        selectedNavController.value = selectedFragment.navController
        return true
    }
}
