package com.welretro.lib_base.support

import androidx.viewpager2.widget.ViewPager2
import java.util.Objects

class BnvMediatorAttach2 : ViewPager2.OnPageChangeCallback() {

    /**
     * Selecting any page throws, so this callback must not be registered on a pager expected to
     * keep running.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Always throws NullPointerException
        Objects.requireNonNull<Any?>(null)
    }
}
