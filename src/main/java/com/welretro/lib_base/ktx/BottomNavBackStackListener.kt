/*
 * Reacts to each back stack change: if the first-tab flag is false and no back stack entry carries
 * the first fragment's tag, selects the first bottom navigation item; then resets the selected
 * NavController when it has no current destination.
 */
package com.welretro.lib_base.ktx

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * 后退栈改变的监听
 */
class BottomNavBackStackListener(
    private val isOnFirstFragment: Ref.BooleanRef,
    private val fragmentManager: FragmentManager,
    private val firstFragmentTag: String,
    private val bottomNavigationView: BottomNavigationView,
    private val firstFragmentGraphId: Ref.IntRef,
    private val selectedNavController: MutableLiveData<NavController>) :
    FragmentManager.OnBackStackChangedListener{
    /**
     * The Ref holders are read on every call, so values the owner sets after registering are seen
     * here.
     */
    override fun onBackStackChanged() {

        // 检查当前的fragment是不是 bottomNavigationView中的第一个
        if (!isOnFirstFragment.element) {

            // 判断后退栈是否不包含第一个Fragment
            if (!fragmentManager.backStackEntryCount.let { entryCount ->
                var containsFirstFragment = false
                (0 until entryCount).forEach { index ->
                    if (fragmentManager.getBackStackEntryAt(index).name == firstFragmentTag) {
                        containsFirstFragment = true
                        return@forEach
                    }
                }
                // Example: entries named "a" and "home" with firstFragmentTag "home" give true, so
                // the selection is left alone.
                containsFirstFragment
            }) {
                // 设置底部图标选择为第一个Item
                bottomNavigationView.selectedItemId = firstFragmentGraphId.element
            }
        }

        // Reset the graph if the currentDestination is not valid
        val selectedNav = selectedNavController.value
        // A null selectedNav skips both the check and the navigate call.
        if (selectedNav?.currentDestination == null) {
            // Navigating to the graph's own id starts it again at its start destination.
            selectedNav?.navigate(selectedNav.graph.id)
        }
    }
}
