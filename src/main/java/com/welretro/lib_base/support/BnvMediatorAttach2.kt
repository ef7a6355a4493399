package com.welretro.lib_base.support

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView

class BnvMediatorAttach2(private val bnv: BottomNavigationView) : ViewPager2.OnPageChangeCallback() {

    /**
     * Selects the bottom navigation item at the selected page's position, so the bar follows the
     * pager.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        bnv.selectedItemId = bnv.menu.getItem(position).itemId
    }
}
