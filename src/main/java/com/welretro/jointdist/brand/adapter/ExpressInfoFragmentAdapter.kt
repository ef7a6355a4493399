/*
 * Declares a fragment state pager adapter with a protected constructor. Its page lookup and count
 * both throw NullPointerException.
 */
package com.welretro.jointdist.brand.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

class ExpressInfoFragmentAdapter protected constructor() :
    FragmentStatePagerAdapter(null!!) {

    override fun getItem(position: Int): Fragment {
        throw NullPointerException()
    }

    override fun getCount(): Int {
        throw NullPointerException()
    }

}
